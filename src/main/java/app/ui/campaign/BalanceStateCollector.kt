/*
 * Turns each ResponseState it receives into changes on the banner fragment. Loading shows the
 * loading indicator. Error hides it and hands the local exception to the fragment. Success hides
 * it and opens a dialog built from the active gift balance. Both dialogs get a
 * BannerCallbackLambda as their action, with index 1 or 2, and in that class either index calls
 * fetchBalanceFromAPI on the fragment.
 */
package app.ui.campaign

import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.ActiveGiftBalanceEntity
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference

class BalanceStateCollector(private val fragment: CampaignBalanceBannerFragment) :
    FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        value.let { response ->
            when (response) {
                is ResponseState.Success -> {
                    response.data.toString()
                    fragment.setLoadingVisibility(false)
                    // The data must be an ActiveGiftBalanceEntity or null. A null or empty
                    // imageUrl picks the simple dialog, and a non-empty one picks the offer card.
                    // When data is null, every field falls back to "", so the simple dialog opens
                    // with an empty header and message.
                    if ((response.data as ActiveGiftBalanceEntity?)?.imageUrl.isNullOrEmpty())
                        // requireContext throws if the fragment is not attached, so Success must
                        // arrive while the fragment has a context.
                        DialogHelper.showSimpleDialog(
                            context = WeakReference(fragment.requireContext()),
                            dialogHeader = (response.data as ActiveGiftBalanceEntity?)?.title
                                ?: "",
                            dialogMessage = (response.data as ActiveGiftBalanceEntity?)?.message
                                ?: "",
                            firstAction = fragment.requireContext()
                                .getString(R.string.str_dialog_ok),
                            secondAction = BannerCallbackLambda(fragment, 1)
                        )
                    else
                        DialogHelper.showOfferCardDialog(
                            context = WeakReference(fragment.requireContext()),
                            title = (response.data as ActiveGiftBalanceEntity?)?.title
                                ?: "",
                            subtitle = (response.data as ActiveGiftBalanceEntity?)?.subtitle
                                ?: "",
                            message = (response.data as ActiveGiftBalanceEntity?)?.message
                                ?: "",
                            description = (response.data as ActiveGiftBalanceEntity?)?.description
                                ?: "",
                            imageUrl = (response.data as ActiveGiftBalanceEntity?)
                                ?.imageUrl ?: "",
                            imageUtils = fragment.imageUtil,
                            isCancelable = true,
                            primaryBtnText = fragment.requireContext().getString(R.string.str_dialog_ok),
                            callback = BannerCallbackLambda(fragment, 2)
                        )
                }
                is ResponseState.Error -> {
                    response.localException
                    // The exception is shown first, and then the loading indicator is hidden.
                    fragment.showLocalException(response.localException)
                    fragment.setLoadingVisibility(false)
                }
                // Loading is a single object matched by equality. Any state not listed reaches the
                // else branch and changes nothing.
                ResponseState.Loading -> {
                    fragment.setLoadingVisibility(true)
                }
                else -> {
                    //nothing here
                }
            }
        }
    }
}
