/*
 * A shared (Boolean) -> Unit function that ignores its argument entirely.
 */
package com.sky.apps.ui.wallet.pocket

object BooleanObserver : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
