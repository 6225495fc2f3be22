/*
 * Collects flow values for the contract configuration fragment and applies each to its view model
 * and views. An integer kind fixed at construction decides what the value must be: a direct debit
 * state, a contract detail, an error text, an amount text, a selected price, a list of expiry
 * dates, or an information dialog entry. Every value is cast unchecked, so a collector must only
 * be attached to a flow of the matching type. Several branches depend on state the fragment keeps
 * between emissions, namely priceItems and the view model's selectedDays and expiryDates.
 */
package app.directdebit.contract

import android.util.Log
import android.view.View
import android.widget.ImageView

import app.creditTransfer.FragmentLambda
import app.helpers.setDebouncedClickListener

import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.toLongValueOfPrice
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

import kotlinx.coroutines.flow.FlowCollector

class ContractConfigurationCollector(fragment: ContractConfigurationFragment, kind: Int): FlowCollector<Any?> {

    val fragment: ContractConfigurationFragment

    /**
     * Chooses the branch in emit, where any value above 5 expects an InformationDialogEntity.
     */
    val kind : Int

    init {
        this.fragment = fragment
        this.kind = kind
    }

    override suspend fun emit(value: Any?) {
        fragment.let { ccf ->

            when (kind) {

                /*ContractConfiguration*/
                0 -> (value as DirectDebitState?).let { vellarelState ->

                    vellarelState?.directDebitEntity?.let { directDebitEntity ->

                        ccf.viewModel.loadContract(
                            directDebitEntity.expiryDuration,
                            directDebitEntity.bankCode,
                            directDebitEntity.maxAmount
                        )


                        /*
                        * Get saved expire date and days
                        * */
                        ccf.viewModel.expiryDates.value?.forEach { expireDate ->
                            expireDate.isSelected =
                                expireDate.days == directDebitEntity.expiryDuration
                        }

                        ccf.savedBankCode = directDebitEntity.id

                        val savedExpiryDate = directDebitEntity.expiryDuration

                        // Uses the same days match as the selection loop above. A null expiryDates
                        // list, no matching entry or a null title leaves the duration field
                        // unchanged.
                        ccf.viewModel.expiryDates.value?.find {
                            it.days == savedExpiryDate
                        }?.let { expireDate ->
                            expireDate.title?.let { title ->
                                ccf.binding.durationInput.setText(title)
                            }
                        }

                    }
                }

                /*ContractConfigurationDetail*/
                1 -> (value as DirectDebitContractEntity?).let { directDebitContractEntity ->

                    //initRecyclerView
                    directDebitContractEntity?.amountList?.let { priceItems ->
                        ccf.priceItems = priceItems

                        // Prices are converted to longs for the list. priceItems keeps the raw
                        // strings, which the selected-price branch compares against.
                        ccf.setupPriceList(priceItems.map { it.value.toLongValueOfPrice() })
                    }

                    ccf.binding.apply {

                        directDebitContractEntity?.bankTitle?.let { bankTitle ->
                            bankInputView.setText(bankTitle)
                        }

                        // The logo load also runs for a null contract, with an empty url.
                        ccf.imageUtil.load(bankInputView.getBankLogo(), directDebitContractEntity?.imageUrl ?: "")

                        // The chosen duration's title (loadContract set it before the contract);
                        // a null list or no match skips this step.
                        directDebitContractEntity?.expiryDate?.find { it.days == ccf.viewModel.selectedDays.value }?.let { expiryDate ->
                            durationInput.setText(expiryDate.title ?: "")
                        }

                    }


                }

                2 -> {

                    val viewErrorMessage = ccf.binding.contractBankHintLabel

                    // A null value fails this cast. An empty string hides the hint; otherwise
                    // every lowercase x in the error template is replaced with the value, so a
                    // template "limit x" with "500" gives "limit 500".
                    if ((value as String).isNotEmpty()) {
                        viewErrorMessage.visibility = View.VISIBLE

                        viewErrorMessage.text = ccf.getString(R.string.containerPaymentError)
                            .replace("x", value)

                    } else {
                        viewErrorMessage.visibility = View.GONE
                    }
                }

                3 -> {
                    val amountValue = value as String

                    val logTag = ccf.logTag

                }

                /*
                * Selected price
                * */
                4 -> {
                    (value as String).let { selectedPrice ->

                        ccf.viewModel.setAmount(selectedPrice)

                        // Marks only the items whose value equals the selected string and clears
                        // the rest, after the amount is set on the view model. The list is then
                        // rebuilt from the same priceItems.
                        ccf.priceItems.forEach { item ->
                            item.isSelected = item.value == selectedPrice

                        }

                        //initRecyclerView
                        ccf.setupPriceList(ccf.priceItems.map { it.value.toLongValueOfPrice() })
                    }
                }

                /*ExpiryDate*/
                5 -> {
                    (value as List<ExpiryDateEntity>?)?.find {
                        // Matches against the currently selected days, and a null list or no match
                        // only logs.
                        it.days == ccf.viewModel.selectedDays.value
                    }?.let { selectedExpiryDay ->
                        selectedExpiryDay.title
                        // A matching entry with a null title logs the same message as a missed
                        // match.
                        if (selectedExpiryDay.title != null) {

                            selectedExpiryDay.title?.let { title ->
                                ccf.binding.durationInput.setText(title)
                            }

                        } else {
                            Log.d(ccf.logTag, "initObserver: expiryDaysState title not found")
                        }
                    } ?: run {
                        Log.d(ccf.logTag, "initObserver: expiryDaysState title not found")
                    }
                }
                else -> {
                    (value as InformationDialogEntity).let { info ->

                        ccf.binding.contractExpireDate.let { infoDirectDebit ->

                            (infoDirectDebit.infoView as ImageView).apply {
                                // A non-empty title shows the help icon and sets both click
                                // listeners, with the info entity passed to the icon's handler. A
                                // null or empty title makes the icon invisible but keeps its
                                // space, and leaves the back view's listener as it was.
                                if (!info.title.isNullOrEmpty()) {

                                    visibility = View.VISIBLE
                                    setImageDrawable(ccf.requireContext().getDrawable(R.drawable.ic_help))

                                    setDebouncedClickListener(FragmentLambda(3, ccf, info))

                                    (infoDirectDebit.backView as ImageView)
                                        .setDebouncedClickListener(ContractConfigSideEffectLambda(3, ccf))

                                } else {

                                    visibility = View.INVISIBLE
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
