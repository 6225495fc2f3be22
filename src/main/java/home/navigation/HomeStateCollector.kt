/*
 * Routes values from several view-model flows into the home screen. Each flow gets its own
 * collector built with a fixed case index, and emit picks its branch by that index, not by the
 * value's type, so each branch casts the value blindly and a wrong index fails with
 * ClassCastException. Response-state branches turn the loading indicator on or off, report errors
 * through the fragment, and on success open a bottom sheet or navigate. Other branches bind the
 * toolbar icon, adapters and a result listener. The core-service branch relies on a shared
 * StartupState flag so that it acts only once.
 */
package home.navigation

import app.navigation3.FragmentActionLambda
import android.support.v4.media.session.FragmentResults
import androidx.fragment.app.setFragmentResultListener
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.helpers.makeInvisible
import app.helpers.setDebouncedClickListener
import banner.BalanceAdapter
import banner.HomeBannerAdapter
import app.bill2.CancelListener
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPayModel
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCardDetailsEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.data.enums.CoreServiceType
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.GalnoDexConfirmationBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.VoucherBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.delegates.DelegateAdapter
import startup.StartupState

/**
 * caseIndex decides which branch of emit handles every value this collector receives. Indexes 0 to
 * 10 have their own branches, and any other index treats the value as a message string.
 */
class HomeStateCollector(
    private val fragment: HomeHostFragment,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Before the list is refreshed, a pending selected account becomes a deep link: a value
     * containing OCREDIT goes to the web-view handler and one containing CCREDIT to the step
     * handler. OCREDIT is tested first, so a value holding both takes the web-view path, and a
     * value with neither does nothing.
     */
    private suspend fun processBalances(list: List<HomeBalanceEntity>) {
        if (fragment.viewModel.selectedAccount.value != null) {
            fragment.viewModel.selectedAccount.value?.let {
                if (it.contains("OCREDIT")) {
                    fragment.handleWebViewDeepLink(it)
                } else if (it.contains("CCREDIT")) {
                    fragment.handleDeepLinkStep(it)
                }
            }
        }
        // Clearing the account here keeps a later balance emission from repeating the same
        // deep-link navigation.
        fragment.viewModel.selectedAccount.value = null
        // The adapter gets a copy of the emitted list, never the list itself. An empty list simply
        // empties the adapter.
        val stateList = ArrayList<HomeBalanceEntity>()
            .also { stateList ->
                list.forEach { model ->
                    stateList.add(model)
                }
            }
        // Get adapter reference and prepare data
        val adapter = fragment.balancesAdapterDelegate.value as BalanceAdapter
        val dataToShow = stateList.toList()

        // Update adapter
        adapter.items.clear()
        adapter.items.addAll(dataToShow)
        // The items were changed in place without diffing, so the whole list has to be redrawn.
        adapter.notifyDataSetChanged()

        // The shimmer placeholder is stopped and hidden only after the data is bound, and only
        // then is the real list shown.
        fragment.binding.shimmer.stopShimmer()
        fragment.binding.shimmer.hideShimmer()
        fragment.binding.balancesList.isVisible = true
        fragment.binding.shimmer.makeInvisible()
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Loading shows the activity's loading indicator, and error hides it and reports
                // the exception. Success hides it and opens the confirmation sheet, with result
                // handling delegated to HomeQrResultHandler of kind 4.
                val resp = value as ResponseState<*>
                if (resp is ResponseState.Loading) {
                    (fragment.activity as MainActivity).setLoadingVisible(true)
                } else if (resp is ResponseState.Error) {
                    (fragment.activity as MainActivity).setLoadingVisible(false)
                    fragment.showLocalException(resp.localException)
                } else if (resp is ResponseState.Success) {
                    (fragment.activity as MainActivity).setLoadingVisible(false)
                    // galnoDex is the value that branch 8 stores in the view model after a
                    // successful lookup.
                    val bs = fragment.viewModel.galnoDex
                    // A null payload or balance gives 0L, so Success(null) shows a zero balance.
                    val balance = (resp.data as WalletBalanceEntity?)?.balance ?: 0L
                    GalnoDexConfirmationBottomSheet(balance, bs, HomeQrResultHandler(fragment, 4)).show(fragment.childFragmentManager, "tag")
                }
            }

            1 -> {
                // Success and Error both remove the pending IPG callback and hide loading, though
                // in a different order. Success goes to the invoice screen with a single id,
                // marked as an account transaction of the third-party QR kind. Loading changes
                // nothing here.
                val payResult = value as ResponseState<*>
                if (payResult is ResponseState.Success) {
                    fragment.viewModel.ipgCallbackUseCase.removeIpgCallback()
                    fragment.showLoading(false)
                    fragment.navigateTo(
                        FragmentResults.homeToInvoice(
                            arrayOf((payResult.data as GalnoDexPayModel?)?.invoiceId ?: ""),
                            InvoiceTransactionType.ACCOUNT.toString(),
                            InvoiceNameType.THIRD_PARTY_QR.toString()
                        )
                    )
                } else if (payResult is ResponseState.Error) {
                    fragment.showLoading(false)
                    fragment.viewModel.ipgCallbackUseCase.removeIpgCallback()
                    // isNullOrEmpty covers both a null payload and an empty id. For example, Error
                    // with null data shows the exception, while Error whose payload carries id
                    // "42" still opens that invoice.
                    if ((payResult.data as GalnoDexPayModel?)?.invoiceId.isNullOrEmpty()) {
                        fragment.showLocalException(payResult.localException)
                    } else {
                        fragment.navigateTo(
                            FragmentResults.homeToInvoice(
                                arrayOf((payResult.data as GalnoDexPayModel?)?.invoiceId ?: ""),
                                InvoiceTransactionType.ACCOUNT.toString(),
                                InvoiceNameType.THIRD_PARTY_QR.toString()
                            )
                        )
                    }
                } else {
                    val isLoading = payResult is ResponseState.Loading
                }
            }

            2 -> {
                val resp = value as WebViewServicesEntity
                // Only the exact, case-sensitive status ACTIVE picks the first drawable. Any other
                // status, null included, picks the second.
                val iconRes = if (resp.status == "ACTIVE") 2131230955 else 2131230954
                val iconView = fragment.binding.toolbar.actionIcon
                iconView.isVisible = true
                // Any tint left on the toolbar icon is cleared before the new drawable is set.
                iconView.clearColorFilter()
                iconView.setImageDrawable(fragment.requireContext().getDrawable(iconRes))
                // The click action is built around the entity from this emission.
                iconView.setDebouncedClickListener(FragmentActionLambda(4, fragment, resp))
            }

            3 -> {
                val entity = value as NewConfigurationEntity
                // Each configuration emission registers the fragment result listener under
                // invoiceBannerRequestCode again. The Fragment result API keeps only the latest
                // listener for a key, so repeated emissions don't stack listeners.
                fragment.setFragmentResultListener("invoiceBannerRequestCode", HomeResultListener(fragment, 0))
            }

            4 -> {
                // The emitted value is not read. Each emission just triggers a rebinding.
                fragment.bindValuePropositions()
            }

            5 -> {
                with(fragment.gridAdapterDelegate.value as DelegateAdapter) {
                    // reversed() builds a new list, so the cached services keep their order while
                    // the grid shows them last-first.
                    this.submitList(fragment.viewModel.cachedServices?.reversed())
                }
            }

            6 -> {
                val balanceList = value as List<HomeBalanceEntity>
                processBalances(balanceList)
            }

            7 -> {
                val banners = value as List<Any>
                with(fragment.bannersAdapterDelegate.value as HomeBannerAdapter) {
                    // The adapter receives a fresh mutable copy, so its later edits never touch
                    // the emitted list.
                    this.items = banners.toMutableList()
                    this.notifyDataSetChanged()
                }
                // The list scrolls back to the first banner only when there is at least one
                // banner.
                if (banners.isNotEmpty()) {
                    try {
                        fragment.binding.bannersList.scrollToPosition(0)
                    } catch (e: Exception) {
                    }
                }
            }

            8 -> {
                val third = value as ResponseState<*>
                if (third is ResponseState.Success) {
                    fragment.showLoading(false)
                    // A null payload is replaced by a default GalnoDexEntity, so galnoDex is never
                    // null afterwards when branch 0 reads it.
                    fragment.viewModel.galnoDex =
                        third.data as GalnoDexEntity? ?: GalnoDexEntity()

                    // The third-party QR payment is registered with this client id before the
                    // wallet balance is fetched.
                    fragment.viewModel.paymentModelUseCase.setWalletBalanceModel(
                        PaymentType.THIRD_PARTY_QR,
                        fragment.viewModel.galnoDex.clientId
                    )
                    // collectWalletBalance runs in the view model's scope on its default
                    // dispatcher. It is therefore not cancelled when the fragment stops collecting
                    // at STARTED.
                    fragment.viewModel.viewModelScope.launch(
                        fragment.viewModel.coroutineDispatchers.defaultDispatchers(),
                        block = { collectWalletBalance(fragment.viewModel) }
                    )
                } else if (third is ResponseState.Error) {
                    fragment.showLoading(false)
                    fragment.showLocalException(third.localException)
                } else {
                    val isLoading = third is ResponseState.Loading
                }
            }

            9 -> {
                val voucherResult = value as ResponseState<*>
                if (voucherResult is ResponseState.Success) {
                    fragment.showLoading(false)
                    // The gift card details may be null and are passed through as they are. Cancel
                    // handling is delegated to CancelListener of kind 4.
                    VoucherBottomSheet(
                        voucherResult.data as GiftCardDetailsEntity?,
                        CancelListener(
                            fragment,
                            4
                        )
                    ).show(fragment.childFragmentManager, "VoucherBottomSheet")
                } else if (voucherResult is ResponseState.Error) {
                    fragment.showLoading(false)
                    // Errors hide loading and report the exception. Loading states change nothing.
                    fragment.showLocalException(voucherResult.localException)
                } else {
                    val isLoading = voucherResult is ResponseState.Loading
                }
            }

            10 -> {
                val cs = value as CoreServiceType?
                // The core service shortcut is handled only once
                if (StartupState.coreServiceHandled) {
                    return
                }
                // The flag is set before the mapping, so a null or unmapped service also uses up
                // the single chance.
                StartupState.coreServiceHandled = true
                val caseNumber = if (cs == null) -1
                else CoreServiceWhenMappings.`$SwitchMap$com$telnorio$ewano$data$enums$CoreServiceType`[cs.ordinal]
                when (caseNumber) {
                    1 -> {
                        // Each destination gets its title from a string resource. Top-up and
                        // package also pass null as the second argument.
                        fragment.navigateTo(ActionToCardTransferFragment(fragment.getString(2132017377)))
                    }

                    2 -> {
                        fragment.navigateTo(
                            ActionToTopUpFragment(
                                fragment.getString(
                                    2132017316
                                ),
                                null
                            )
                        )
                    }

                    3 -> {
                        fragment.navigateTo(ActionToPackage(fragment.getString(2132017322), null))
                    }
                }
            }

            else -> {
                // Any index outside 0 to 10 expects a String and shows it as a message.
                val message = value as String
                fragment.showMessage(message)
            }
        }
    }
}
