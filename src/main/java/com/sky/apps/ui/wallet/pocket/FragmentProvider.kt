/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.sky.apps.ui.wallet.pocket

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
