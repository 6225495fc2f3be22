/*
 * Updates the screen from each state of the profile request: an error layout on failure, and on
 * success the details of the first direct debit contract. setViewVisibility receives true only for
 * Loading and false for Error and Success. On success, the first contract's expiry duration, daily
 * limit, bank code and id are copied into the view model, and its id also goes into
 * fragment.selectedId. Its amount and expiry are formatted into the text views. When the screen
 * was opened from an activation, a success message is also shown, chosen from the callback model's
 * contract detail.
 */
package app.directdebit.contract

import android.view.View
import app.helpers.formatPersianNumber
import app.helpers.toPersianShortDate
import common.toWords
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ProfileStateCollector(
    private val fragment: ManageVellaRelFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any emission that is not a ResponseState throws ClassCastException here. A state that is
        // none of the three handled kinds falls through the when and changes nothing.
        val responseState = value as ResponseState<*>
        when (responseState) {
                is ResponseState.Error<*> -> {
                    val ex = responseState.localException
                    ex?.errorMessage
                    ManageVellaRelFragment.setViewVisibility(fragment, false)
                    // On error the content and the toolbar end icon are hidden, so of these three
                    // views only the error layout stays visible.
                    fragment.binding.errorLayout.visibility = View.VISIBLE
                    fragment.binding.toolbar.endIcon.visibility = View.GONE
                    fragment.binding.contentLayout.visibility = View.GONE
                }
                is ResponseState.Loading -> {
                    ManageVellaRelFragment.setViewVisibility(fragment, true)
                }
                is ResponseState.Success<*> -> {
                    ManageVellaRelFragment.setViewVisibility(fragment, false)
                    // Data is cast to a nullable ProfileEntity. Null data takes the final else
                    // branch, while data of any other type throws.
                    val profileEntity = responseState.data as ProfileEntity?
                    if (profileEntity != null) {
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        fragment.binding.errorLayout.visibility = View.GONE
                        fragment.binding.toolbar.endIcon.visibility = View.VISIBLE
                        val profile = responseState.data as ProfileEntity?
                        val directDebits = profile?.attributes?.directDebits
                        directDebits.toString()
                        var contractFound = false
                        if (directDebits != null) {
                            // Only the first contract is used and later ones are ignored. An empty
                            // list yields null and skips the copying.
                            val contract = directDebits.firstOrNull()
                            if (contract != null) {
                                fragment.viewModel.expiryDuration.value = contract.expiryDuration
                                fragment.viewModel.maxDailyAmount.value = contract.maxDailyAmount
                                fragment.viewModel.bankCode.value = contract.bankCode
                                fragment.viewModel.contractId.value = contract.id
                                contract.toString()
                                fragment.selectedId = contract.id
                                // The same amount feeds two views. For example, a maxDailyAmount
                                // of 500000 is shown as digits reformatted by formatPersianNumber
                                // here and spelled out by toWords in the letters view.
                                fragment.binding.maxAmountTv.text = contract.maxDailyAmount.toString().formatPersianNumber()
                                val requireContext = fragment.requireContext()
                                fragment.binding.maxAmountLettersTv.text = toWords(requireContext, contract.maxDailyAmount)
                                fragment.binding.expiryDateTv.text = contract.expiry.toPersianShortDate()
                                contractFound = true
                            }
                            // When no contract was found, this re-applies the visibilities set
                            // above. An empty list therefore leaves the content visible without
                            // any contract details filled in.
                            if (!contractFound) {
                                fragment.binding.contentLayout.visibility = View.VISIBLE
                                fragment.binding.errorLayout.visibility = View.GONE
                                fragment.binding.toolbar.endIcon.visibility = View.VISIBLE
                            }
                            contractFound = true
                        }
                        if (!contractFound) {
                            fragment.binding.contentLayout.visibility = View.VISIBLE
                            fragment.binding.errorLayout.visibility = View.GONE
                            fragment.binding.toolbar.endIcon.visibility = View.VISIBLE
                        }
                        // This runs for any successful non-null profile, whether or not a contract
                        // was found.
                        if (fragment.navArgs.isFromActivation) {
                            fragment.navArgs.vellarelCallbackModel.toString()
                            val gson = Gson()
                            val callbackModel = fragment.navArgs.vellarelCallbackModel?.model
                            // Gson returns null for a null JSON string, and a null detail selects
                            // the add message below. Malformed JSON throws JsonSyntaxException out
                            // of emit.
                            val contractDetail = gson.fromJson(callbackModel, ContractDetailEntity::class.java)
                            // Renewal is checked first; an edit detail gets the edit message, and
                            // a detail that is neither renew nor edit, or a null detail, gets the
                            // add message.
                            if (contractDetail != null && contractDetail.isRenew) {
                                fragment.showMessageWithIcon(R.drawable.ic_renewal, fragment.getString(R.string.msg_renewal_vellarel_succeed))
                            } else if (contractDetail != null && contractDetail.isEdit) {
                                fragment.showMessageWithIcon(R.drawable.ic_renewal, fragment.getString(R.string.msg_edit_vellarel_succeed))
                            } else {
                                fragment.showMessageWithIcon(R.drawable.ic_renewal, fragment.getString(R.string.msg_add_vellarel_successfully))
                            }
                        }
                    } else {
                        // Null profile data still shows the content and the toolbar icon, but it
                        // fills no contract fields and shows no activation message.
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        fragment.binding.errorLayout.visibility = View.GONE
                        fragment.binding.toolbar.endIcon.visibility = View.VISIBLE
                    }
                }
            }
    }
}
