/*
 * Turns values from two view-model flows into updates of an InvoiceFragment, with all state kept
 * on the fragment and its view model. A single emit branches on kind. With kind 0, each value is a
 * ResponseState. Success normalises the status, then drives buttons, details, tracking, alerts and
 * banners in that order. Error tracks the failure and shows the exception, and Loading shows
 * progress. With any other kind, each value is a Pair. Its Boolean chooses between opening a
 * configured browser service's URL and passing a banner key back through a fragment result before
 * navigating.
 */
package app.invoice

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import com.telnorio.ewano.data.enums.InvoiceStatusEnum
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import app.ui.dialog.DateUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

// kind 0 collects transaction detail responses, any other kind collects banner clicks
internal class InvoiceCollector(
    private val fragment: InvoiceFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The value must be a ResponseState (or null) for kind 0 and a Pair for any other kind,
     * because the casts below are unchecked against the flow's real type.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val responseState = value as ResponseState<*>?
                if (responseState is ResponseState.Success<*>) {
                    val data = responseState.data as WalletTransactionDetailsEntity?
                    // Statuses that InvoiceStatusEnum does not know are shown as UNKNOWN
                    val safeStatus = data?.status?.let { status ->
                        try {
                            // A status matches only when it equals an entry's name exactly, case
                            // included, so "completed" does not match COMPLETED; a null data or
                            // null status also counts as no match.
                            InvoiceStatusEnum.entries.any { it.name == status }
                        } catch (_: Exception) {
                            false
                        }
                    } ?: false
                    if (!safeStatus) {
                        // Rewriting the entity in place means the alert check and valueOf further
                        // down see UNKNOWN instead of an unrecognised string; with null data
                        // nothing is written.
                        data?.status = "UNKNOWN"
                    }
                    fragment.binding.loadingButton.setLoading(false)
                    fragment.updateLoadingState(false)
                    fragment.updateCreditViews(false)
                    // The redeem state is turned on only when gift card details exist and redeem
                    // is exactly true, and only then are the details stored on the view model;
                    // otherwise any earlier view-model value is left untouched.
                    if (data?.giftCardDetails != null) {
                        if (data.giftCardDetails?.extraDetails?.redeem == true) {
                            fragment.viewModel.giftCardDetails = data.giftCardDetails
                            fragment.updateButtons(true)
                        } else {
                            fragment.updateButtons(false)
                        }
                    } else {
                        fragment.updateButtons(false)
                    }
                    if (data != null) {
                        // A null shareContent is stored as an empty string.
                        fragment.viewModel.transactionIdState.value = data.shareContent ?: ""
                        fragment.bindTransactionDetails(data)
                    }
                    // With null data or a null invoiceDataEntity, null is passed to submitList.
                    fragment.detailsAdapter.submitList(data?.invoiceDataEntity as List<Any>?)
                    val transactionName = fragment.args.invoiceTypeName
                    // Screen and receipt tracking run only when the fragment's invoiceTypeName
                    // argument is non-empty.
                    if (transactionName.isNotEmpty()) {
                        val statusText = fragment.resolveStatusText(
                            fragment.mapStatusLabel(data?.status)
                        )
                        // Example: an invoiceTypeName of "TopUp" is lowercased with the root
                        // locale to "topup", giving buildTagKey's prefix + "topup_" + the resolved
                        // status text; notifyMainEvent gets the same tag with "sc_" in front.
                        val screenTag =
                            InvoiceFragment.buildTagKey(fragment) + transactionName.lowercase(Locale.ROOT) + "_" + statusText
                        fragment.trackScreen(screenTag)
                        fragment.notifyMainEvent("sc_$screenTag")
                        val createdts = data?.createdts
                        if (data != null && createdts != null) {
                            // The receipt event needs both a creation timestamp and an invoice row
                            // of type PRICE, whose value becomes the amount.
                            val priceInvoice =
                                data.invoiceDataEntity?.firstOrNull { it?.type == "PRICE" }
                            if (priceInvoice != null) {
                                val statusText2 =
                                    fragment.resolveStatusText(fragment.mapStatusLabel(data.status))
                                // transactionDate keeps only the text before the first 'T', so a
                                // timestamp shaped like yyyy-MM-ddTHH:mm yields yyyy-MM-dd.
                                fragment.recordInTrackEvent(
                                    "${statusText2}_transaction_receipt",
                                    hashMapOf(
                                        "transactionType" to transactionName.lowercase(Locale.ROOT),
                                        "transactionAmount" to priceInvoice.value.toString(),
                                        "transactionDate" to createdts.substring(
                                            0,
                                            createdts.indexOf('T')
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // Because unrecognised statuses were rewritten to UNKNOWN above, this alert
                    // also covers statuses the enum does not list.
                    if (data?.status == "FAILED" || data?.status == "UNKNOWN") {
                        fragment.binding.alertText.makeVisible()
                        fragment.binding.ivInfo.makeVisible()
                    }
                    // Null data falls back to "NONE", and any name valueOf rejects maps to
                    // UNKNOWN, so only an exact COMPLETED reaches the banner block.
                    val status = try {
                        InvoiceStatusEnum.valueOf(data?.status ?: "NONE")
                    } catch (_: Exception) {
                        InvoiceStatusEnum.UNKNOWN
                    }
                    if (status == InvoiceStatusEnum.COMPLETED) {
                        val banner = data?.banner
                        // Banners appear only for a completed transaction with a non-empty banner
                        // list, and in that case the alert text and info icon are hidden.
                        if (banner != null && banner.isNotEmpty()) {
                            fragment.items = banner.toMutableList()
                            fragment.binding.bannersContainer.visibility =
                                if (fragment.items.isNotEmpty()) View.VISIBLE else View.GONE
                            val bannerAdapter = fragment.adapter
                            // The adapter gets its own copy of the fragment's list, and
                            // notifyDataSetChanged redraws every row.
                            bannerAdapter.items = fragment.items.toMutableList()
                            bannerAdapter.notifyDataSetChanged()
                            fragment.binding.ivInfo.makeGone()
                            fragment.binding.alertText.makeGone()
                            if (fragment.items.isNotEmpty()) {
                                fragment.binding.bannersContainer.makeVisible()
                                // Any exception from scrolling back to the first banner is
                                // swallowed, so it does not end the flow collection.
                                try {
                                    fragment.binding.bannerRecycler.e0(0)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                } else if (responseState is ResponseState.Error) {
                    val transactionName = fragment.args.invoiceTypeName
                    if (transactionName.isNotEmpty()) {
                        fragment.trackScreen(
                            InvoiceFragment.buildTagKey(fragment) + transactionName.lowercase(
                                Locale.ROOT
                            ) + "_error"
                        )
                    }
                    fragment.binding.loadingButton.setLoading(false)
                    fragment.updateLoadingState(false)
                    // Error passes true here, where Success passes false.
                    fragment.updateCreditViews(true)
                    fragment.showLocalException(responseState.localException)
                } else if (responseState is ResponseState.Loading) {
                    fragment.updateLoadingState(true)
                }
            }
            else -> {
                val pair = value as Pair<*, *>
                // The pair's first item chooses the action and its second is the banner key; both
                // are cast without type checks.
                if (pair.first as Boolean) {
                    // The key is looked up among the configuration's browser services. Only an
                    // ACTIVE match opens its URL, with a null URL passed on as an empty string; a
                    // missing or inactive service shows a message instead.
                    val browserService = DateUtils.findBrowserService(
                        pair.second as String,
                        fragment.viewModel.configurationEntity?.browserServices!!
                    )
                    if (browserService?.status == "ACTIVE") {
                        DateUtils.openUrl(
                            browserService.action.url ?: "",
                            fragment.tempActivity
                        )
                    } else {
                        fragment.showMessage(fragment.getString(2132018460))
                    }
                } else {
                    // The key is set as the invoiceBannerRequestCode fragment result before
                    // navigating, so a listener for that request receives it.
                    val bundle = Bundle()
                    bundle.putString("invoiceBannerKey", pair.second as String?)
                    fragment.setFragmentResult("invoiceBannerRequestCode", bundle)
                    fragment.navigateTo(ActionOnlyNavDirections(R.id.action_invoice_to_invoice))
                }
            }
        }
    }
}

/** The banner list's move back to the first banner. */
private fun androidx.recyclerview.widget.RecyclerView.e0(position: Int) = smoothScrollToPosition(position)
