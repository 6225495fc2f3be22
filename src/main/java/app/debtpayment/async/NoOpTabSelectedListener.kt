/*
 * Implements all three tab selection callbacks with empty bodies, so attaching it makes tab events
 * do nothing.
 */
package app.debtpayment.async

import com.google.android.material.tabs.TabLayout

class NoOpTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
