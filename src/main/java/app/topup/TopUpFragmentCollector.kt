package app.topup

import android.graphics.PorterDuff
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperMnoBaseEntity
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.ui.bottom_sheet.topup.TopUpHelpBSH
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import app.ui.dialog.DateUtils
import app.helpers.setDebouncedClickListener
import app.mpg.ActionToInvoiceFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Case 0 — infoDialog
 * Updates:
 *   1. Title color via ColorResolver
 *   2. Back icon tint
 *   3. Action icon: visible + tinted when title non-empty, invisible otherwise
 *   4. Sets debounced click listeners for actionView and backView
 *
 * Case 1 — events
 * Shows TopUpHelpBSH bottom sheet when sectionList is non-empty.
 *
 * Case 2 — submitEvents
 * Handles ConfirmTopUpEntity success → stores history, error → routes to invoice
 * or shows exception.
 *
 * Case 3 — finishEvents
 * On loading sets loading indicator; on success clears loading and navigates to invoice;
 * on error clears loading.
 *
 * Case 4
 * Enables/disables the submit button.
 *
 * Case 5
 * When flag is true: sets the submit button title, then if current
 * selected charge index is not the last item, deselects old & selects last, resubmits list.
 * Otherwise sets the other submit button title.
 *
 * Case 6
 * Sets phone number input text and recomputes isButtonEnabled.
 *
 * Other cases
 * Reloads operatorTypes via loadOperatorTypes().
 */
public class TopUpFragmentCollector(

    private val fragment: TopUpFragment,

    private val caseIndex: Int,

    ) : FlowCollector<Any?> {
    /**
     * The caseIndex chosen at construction decides how value is cast, so each flow must be paired
     * with the index whose cast matches its emissions; a mismatched pair throws ClassCastException
     * on the first item.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {

            0 -> {
                val infoDialog: InformationDialogEntity = value as InformationDialogEntity

                infoDialog.toString();



                val infoLayout = fragment.binding.infoLayout


                // Title, back icon and action icon all resolve the same color resource, so
                // changing one without the others splits the header's coloring.
                infoLayout.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100455))

                val tintColor: Int = ContextCompat.getColor(fragment.requireContext(), 2131100455)

                infoLayout.backView.setColorFilter(tintColor)



                val title = infoDialog.title

                // A null or empty title hides the action icon with INVISIBLE rather than GONE, so
                // the header keeps its layout width either way.
                if (title.isNullOrEmpty()) {

                    infoLayout.actionView.visibility = View.INVISIBLE

                } else {

                    // The back-click listener is only attached inside this branch, so with an
                    // empty title the back view gets no listener from this collector.
                    val actionIcon = 2131231159

                    infoLayout.actionView.visibility = View.VISIBLE

                    infoLayout.actionView.setColorFilter(

                        ContextCompat.getColor(fragment.requireContext(), 2131100455), PorterDuff.Mode.MULTIPLY

                    )

                    infoLayout.actionView.setImageDrawable(fragment.requireContext().getDrawable(actionIcon))

                    // The debounced listener captures this emission's infoDialog, so a later
                    // emission replaces it with the newer entity.
                    infoLayout.actionView.setDebouncedClickListener { fragment.showInformationDialog(infoDialog) }

                    infoLayout.backView.setDebouncedClickListener { fragment.requireActivity().onBackPressed() }
                }
            }




            1 -> {
                val helperModel: ServiceHelperMnoBaseEntity = value as ServiceHelperMnoBaseEntity

                helperModel.toString();


                // Show bottom sheet only when there are section items

                if (helperModel.sectionList.isNotEmpty()) {

                    // The tag lets the child fragment manager find the sheet by name; each
                    // qualifying event creates and shows a new instance.
                    TopUpHelpBSH(helperModel.title, helperModel.sectionList).show(fragment.childFragmentManager, "topUpHelpBSH")
                }
            }






            2 -> {

                val responseState = value as ResponseState<*>
                when (responseState) {





                    is ResponseState.Loading -> {

                        // Nothing to do while loading

                    }



                    is ResponseState.Success -> {

                        responseState.data.toString();

                        // The cast is nullable, so a Success with null data skips the reference id
                        // and still writes history.
                        val resultData = responseState.data as ConfirmTopUpEntity?;


                        // Remember the confirmed reference id

                        resultData?.referenceId?.let { refId ->

                            fragment.viewModel.lastPhoneNumber = refId
                        }


                        // Build local history entity and persist

                        val historyState = fragment.viewModel.topUpHistoryState

                        historyState.value.size

                        val phoneNumberState = fragment.viewModel.phoneNumberState

                        // History compares numbers without the leading zero, so the state is
                        // normalized before filtering: "09121234567" becomes "9121234567".
                        var number: String = phoneNumberState.value

                        // History keeps the number without its leading zero

                        if (number.startsWith("0")) {

                            number = number.substring(1)
                        }

                        // Writing the stripped number back changes phoneNumberState itself, not
                        // just the history copy.
                        phoneNumberState.value = number

                        // Dropping any existing entry for this msisdn before adding keeps one
                        // entry per number, with the newest amount and date.
                        val candidateEntities = historyState.value.filter { entity ->

                            entity.msisdn != phoneNumberState.value
                        }




                        historyState.value = ArrayList(candidateEntities);

                        historyState.value.size

                        // The pattern has no zone and uses the default locale and time zone, so
                        // the timestamp is device-local time.
                        val currentTimestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())

                        val displayDate = DateUtils.formatDate(currentTimestamp)

                        val topUpHistoryEntity = TopUpHistoryEntity(

                            fragment.viewModel.operatorState.value,

                            amount = fragment.viewModel.amountState.value.toInt(),

                            rechargeType = fragment.viewModel.chargeTypeState.value,

                            msisdn = phoneNumberState.value,

                            ts = displayDate
                        )

                        topUpHistoryEntity.msisdn;

                        val currentList = historyState.value

                        topUpHistoryEntity.toString();

                        // This mutates the list already wrapped in historyState; the next
                        // assignment publishes the trimmed result.
                        currentList.add(topUpHistoryEntity)


                        val historyAccumulator: MutableMap<String, Any?> = LinkedHashMap();

                        // Entries stay in insertion order with the newest last, so takeLast(4)
                        // keeps the four most recent numbers, including the one just added.
                        val limitedHistory = historyState.value.distinctBy { it.msisdn }.takeLast(4)

                        historyState.value = ArrayList(limitedHistory);

                        historyAccumulator["topupHistory"] = historyState.value

                        for (historyItem in historyState.value) {

                            historyItem.msisdn
                        };

                        historyAccumulator["topupHistory"].toString();


                        // Persisting runs on the IO dispatcher in viewModelScope so it outlives
                        // this collector and stays off the main thread.
                        fragment.viewModel.viewModelScope.launch(fragment.viewModel.coroutineDispatchers.ioDispatchers()) {

                            fragment.viewModel.repository.setAccurateHistory(historyAccumulator)
                        }
                    }



                    is ResponseState.Error -> {

                        fragment.setLoading(false)


                        val localException = responseState.localException;

                        localException.toString()

                        // A remembered reference id sends the user to the invoice even on error;
                        // without one the local exception is shown.
                        val lastPhone = fragment.viewModel.lastPhoneNumber;

                        if (!lastPhone.isNullOrEmpty()) {

                            // The invoice screen receives lastPhoneNumber, which the Success
                            // branch fills with the confirmed reference id.
                            val bundle = ActionToInvoiceFragment(arrayOf(fragment.viewModel.lastPhoneNumber), InvoiceTransactionType.TOPUP.toString(), InvoiceNameType.TOPUP.toString())

                            fragment.navigateTo(bundle)

                        } else {

                            fragment.showLocalException(localException)
                        }
                    }
                }
            }





            3 -> {

                val finishState = value as ResponseState<*>
                when (finishState) {

                    is ResponseState.Loading -> {

                        // Loading is turned off on both Success and Error here, so every Loading
                        // emission is balanced by a later one.
                        fragment.setLoading(true)
                    }


                    is ResponseState.Success -> {


                        finishState.data.toString();

                        fragment.setLoading(false)

                        // If lastPhoneNumber was never set, the array passed holds null.
                        val invoiceBundle = ActionToInvoiceFragment(arrayOf(fragment.viewModel.lastPhoneNumber), InvoiceTransactionType.TOPUP.toString(), InvoiceNameType.TOPUP.toString())

                        fragment.navigateTo(invoiceBundle)
                    }




                    is ResponseState.Error -> {

                        val finishException = finishState.localException;

                        finishException.toString()

                        fragment.setLoading(false)
                    }
                }
            }





            4 -> {
                val isEnabled: Boolean = value as Boolean
                fragment.binding.submitButton.setLbIsEnable(isEnabled);
            }



            5 -> {

                val flag = value as Boolean;

                if (flag) {

                    fragment.binding.submitButton.setLbTitle(fragment.getString(2132017504))

                    // If the selected charge is not already the last item, select the last one

                    if (fragment.viewModel.selectedChargeIndex.value as Int != fragment.chargeAmounts!!.size - 1) {

                        val previousCharge = fragment.chargeAmounts?.get(fragment.viewModel.selectedChargeIndex.value as Int)
                        // The old item is cleared before the index moves so exactly one charge
                        // stays selected.
                        previousCharge?.isSelected = false

                        fragment.viewModel.selectedChargeIndex.value = fragment.chargeAmounts!!.size - 1

                        val newCharge = fragment.chargeAmounts?.get(fragment.viewModel.selectedChargeIndex.value as Int)
                        newCharge?.isSelected = true

                        // The same list instance is resubmitted, so whether the adapter redraws
                        // depends on how it diffs changed items.
                        fragment.amountAdapter.submitList(fragment.chargeAmounts)
                    }

                } else {

                    fragment.binding.submitButton.setLbTitle(fragment.getString(2132018254))
                }
            }




            6 -> {
                val phoneNumber: String = value as String

                // The input shows the number with a leading zero restored, while the raw value
                // drives the enabled check.
                fragment.binding.phoneNumberInput.setText(phoneNumber.concatZeroIfNeeded())

                // Enable the button if a phone number is present OR if history has items

                fragment.viewModel.isButtonEnabled.value = !(phoneNumber.isEmpty()) || !(fragment.viewModel.topUpHistoryState.value as Collection<*>).isNullOrEmpty()
            }



            else -> {
                // Any case index above 6 must receive a Boolean; the value itself is otherwise
                // ignored.
                value as Boolean;
                fragment.TAG
                fragment.operatorTypes = fragment.loadOperatorTypes();
            }

        }
    }
}
