/*
 * Leaves the screen after a payment result: on success it pops back, otherwise it navigates with
 * action_live_to_home.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R

class CreditWebViewResultCoroutine(private val success: Boolean, private val fragment: CreditWebViewFragment) {
    suspend fun run() {
        fragment.apply {
            val actionId = R.id.action_live_to_home

            if (success) navigateBack()
            else navigateTo(ActionOnlyNavDirections(actionId))
        }
    }
}
