/*
 * Handles values from the charity detail screen's flows according to a mode fixed at construction.
 * Mode 0 shows the intention text, 1 loads the intention list, 2 toggles the submit button, 3
 * handles the participate response and opens the invoice, and any other mode applies a charity
 * config. Each value arrives as Any? and is cast to the type its mode expects, so a collector
 * built with the wrong mode for its flow throws on the first emission. Response modes 1 and 3 turn
 * the spinner on for Loading, and turn it off for both Success and Error.
 */
package app.charity

import android.view.View
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.charity.CharityConfigModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityIntentionModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityParticipateEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class CharityPDPStateCollector(private val fragment: CharityPDPFragment, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null emission throws here, because the cast is to a non-null type.
                val data = value as CharityIntentionModel
                Objects.toString(data)
                fragment.binding.intentionTv.text = data.intention
            }
            1 -> {
                val result = value as ResponseState<*>
                // Success, Error and Loading are tested in turn; a state that is none of these is
                // ignored.
                when (result is ResponseState.Success) {
                    true -> {
                        fragment.setLoading(false)
                        val data = result.data as Collection<*>?
                        if (data != null && !data.isEmpty()) {
                            // The list is replaced, so a second Success emission (a rebuilt view's
                            // reload) adds no duplicates.
                            fragment.intentionItems.clear()
                            fragment.intentionItems.addAll((result.data as List<CharityParticipateEntity>?) ?: emptyList())
                            fragment.intentionItems.size
                            // The title and the card are made visible only once there are items to
                            // show.
                            fragment.binding.intentionTittleTv.visibility = View.VISIBLE
                            fragment.binding.intentionCv.visibility = View.VISIBLE
                            // Each successful non-empty load resets the selection to
                            // CardSelectionNone(null).
                            fragment.viewModel.selectionState.value = CardSelectionNone(null)
                        }
                    }
                    else -> {
                        when (result is ResponseState.Error) {
                            true -> {
                                fragment.setLoading(false)
                                fragment.showLocalException(result.localException)
                            }
                            else -> {
                                when (result is ResponseState.Loading) {
                                    true -> {
                                        fragment.setLoading(true)
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Mode 2 carries the enabled flag for the submit button.
                val data = value as Boolean
                fragment.binding.submitBtn.setLbIsEnable(data)
            }
            3 -> {
                val result = value as ResponseState<*>
                when (result is ResponseState.Success) {
                    true -> {
                        fragment.setLoading(false)
                        // A null data value or null id becomes an empty string, which is still
                        // sent as the single invoice id.
                        val data = (result.data as CharityParticipateEntity?)?.id ?: ""
                        fragment.navigateTo(
                            com.bumptech.glide.InputChecks.charityToInvoice(
                                arrayOf(data),
                                InvoiceTransactionType.CHARITY.toString(),
                                InvoiceNameType.CHARITY.toString()
                            )
                        )
                    }
                    else -> {
                        when (result is ResponseState.Error) {
                            true -> {
                                fragment.setLoading(false)
                                fragment.showLocalException(result.localException)
                            }
                            else -> {
                                when (result is ResponseState.Loading) {
                                    true -> {
                                        fragment.setLoading(true)
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Fallback mode: every mode other than 0 to 3 treats the value as a
                // CharityConfigModel.
                val data = value as CharityConfigModel
                fragment.charityConfig = data
                // Amount models are replaced, so repeated config emissions keep the rows the
                // adapter shows.
                fragment.amountModels.clear()
                fragment.amountModels.addAll(data.charityAmountModel)
                // toList hands the adapter its own list copy, separate from amountModels.
                fragment.amountAdapter.setItems(data.charityAmountModel.toList())
                // The input is prefilled with the first selected amount; if no row is selected,
                // null is passed to setText.
                fragment.binding.amountInput.textInput.setText(data.charityAmountModel.firstOrNull { it.isSelected }?.amount)
            }
        }
    }
}
