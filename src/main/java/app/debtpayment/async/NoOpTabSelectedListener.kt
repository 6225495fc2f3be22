package app.debtpayment.async

import com.google.android.material.tabs.TabLayout

/**
 * Tab listener whose callbacks all do nothing.
 */
class NoOpTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun a() {}

    override fun b(tab: TabLayout.Tab) {}

    override fun c() {}
}
