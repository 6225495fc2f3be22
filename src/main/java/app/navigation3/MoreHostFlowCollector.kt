/*
 * Reacts to values emitted by profile view model flows for MoreHostFragment, where the index
 * chosen at construction tells which kind of value arrives. One branch expects a web view services
 * entity and turns its status into the icon and click handling of the deactive image. The other
 * expects a response state. On success it builds the credit card management URL from config, the
 * token id and the theme code, then navigates to the credit web view with the configured timeout.
 * Errors go to the fragment's exception display, and loading states are ignored.
 */
package app.navigation3

import app.helpers.setDebouncedClickListener
import app.topup.MultiActionLambda
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import app.di.AppComponent
import kotlinx.coroutines.flow.FlowCollector
import dagger.hilt.android.EntryPointAccessors
import android.view.View

/**
 * Flow collectors used by MoreHostFragment, selected by [caseIndex].
 *
 * - [IPG_LINK_COLLECTOR]: shows the web view service status icon and its click handling.
 * - [LOGOUT_COLLECTOR]: on a generated token, opens the credit card management page.
 */
class MoreHostFlowCollector(val fragment: MoreHostFragment, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = fragment
        when (caseIndex) {
            IPG_LINK_COLLECTOR -> {
                // A value of any other type makes the cast throw out of emit, which ends the
                // collect call that delivered it.
                val data = value as WebViewServicesEntity
                data.status
                val drawable =
                    if (data.status == "ACTIVE") R.drawable.ic_active_files_checked else R.drawable.ic_active_files
                val deactiveImage = fragment.getBinding().deactiveImage
                // Throws NullPointerException when b is null.
                val image = deactiveImage.b!!
                image.visibility = View.VISIBLE
                // Clearing the color filter makes the drawable show in its own colors.
                image.clearColorFilter()
                image.setImageDrawable(fragment.requireContext().getDrawable(drawable))
                image.setDebouncedClickListener(MultiActionLambda(29, fragment, data))
                Unit
            }
            else -> {
                val responseState = value as ResponseState<*>
                if (responseState is ResponseState.Success) {
                    // The trailing slash is dropped before the query part is appended.
                    var creditCardUrl = fragment.profileViewModel.configSharedUseCase.getCreditCardManagementUrl()
                        .removeSuffix("/")
                    val called = creditCardUrl.contains("?")
                    creditCardUrl += if (called) "&" else "?"
                    // A null token entity yields the literal text id=null in the URL.
                    val data = responseState.data as ThirdPartyGenerationTokenEntity?
                    creditCardUrl += "id=" + data?.id
                    creditCardUrl += "&hasDarkMode="
                    EntryPointAccessors.fromApplication(fragment.requireContext(), AppComponent::class.java)
                        .let { it as AppComponent }.let {
                            // The flag is appended as Kotlin's Boolean text and is true only when
                            // the code equals 2.
                            val themeCode = it.themeConfigUseCase.getThemeCode()
                            it.themeConfigUseCase.getThemeCode()
                            creditCardUrl += (themeCode == 2)
                            Unit
                        }
                    // The timer handed to the web view comes from the basic configuration section,
                    // not from the token response.
                    val webViewTimeout =
                        fragment.profileViewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.webViewTimeOut

                    fragment.navigateTo(app.navigation3.CreditWebViewAction(creditCardUrl, webViewTimeout))
                } else if (responseState is ResponseState.Error) {
                    // On error no navigation happens, and the local exception is passed to the
                    // fragment to display.
                    fragment.showLocalException(responseState.localException)
                } else {
                    val loading = responseState is ResponseState.Loading
                }
            }
        }
    }

    companion object {
        const val IPG_LINK_COLLECTOR: Int = 0
        const val LOGOUT_COLLECTOR: Int = 1
    }
}
