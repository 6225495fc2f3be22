/*
 * Reacts to values from the view model's flows, where the kind given at construction picks the
 * branch and the type each value is cast to. Kind 0 toggles the confirm button and kind 1 sets up
 * the toolbar info icon. Kind 2 handles the submit response by starting submitShayradSubmitId.
 * Kind 3 and every other kind handle the inquiry response and navigate to the report screen on
 * both success and error, with a flag telling which.
 */
package app.drivinglicense.callbacks

import android.view.View
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmittedIdEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentDirections
import app.dispatch.ActionClickListener
import kotlinx.coroutines.flow.FlowCollector

class DrivingLicenseStateCollector(
    private val fragment: DrivingLicenseFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Boolean
                fragment.tag
                // The Boolean maps straight onto whether the confirm button is enabled.
                fragment.binding.confirmBtn.setLbIsEnable(it)
            }
            1 -> {
                val entity = value as InformationDialogEntity
                val imgInfo = fragment.binding.toolbar.btnInfo
                // A null or empty title hides the info icon but keeps its layout space, since
                // INVISIBLE is used rather than GONE.
                if (!entity.title.isNullOrEmpty()) {
                    imgInfo.visibility = View.VISIBLE
                    // ActionClickListener with kind 9 receives the dialog entity, so the click can
                    // act on it.
                    imgInfo.setOnClickListener(ActionClickListener(9, fragment, entity))
                } else {
                    imgInfo.visibility = View.INVISIBLE
                }
            }

            2 -> {
                val response = value as ResponseState<*>

                if (response is ResponseState.Success) {
                    response.toString()
                    val viewModel: DrivingLicenseFragmentVM = fragment.viewModel

                    // The success data must be a ShayradSubmittedIdEntity with a non-null id, or
                    // !! throws NullPointerException. The used balances come from
                    // fragment.cachedItems, which PaymentResultListener stores before it calls
                    // submit.
                    viewModel.submitShayradSubmitId(
                        (response.data as ShayradSubmittedIdEntity?)?.id!!,
                        PaymentConfirmUsedBalances(fragment.cachedItems)
                    )
                } else if (response is ResponseState.Loading) {
                    fragment.setLoadingVisible(true)
                } else if (response is ResponseState.Error) {
                    response.localException?.errorMessage
                    // The string template turns a null error message into the word null followed
                    // by a space.
                    fragment.showMessage(message = "${response.localException?.errorMessage} ")
                    fragment.setLoadingVisible(false)
                }
            }

            3 -> {
                val response = value as ResponseState<*>

                if (response is ResponseState.Success) {
                    response.toString()
                    fragment.setLoadingVisible(false)
                    // On success the report screen gets the inquiry data, the first input value
                    // and true. inputOneState must be non-null here, or !! throws.
                    val action =
                        DrivingLicenseFragmentDirections.actionDrivingLicenseFragmentToDrivingLicenseReportFragment(
                            response.data as DrivingLicenseInquiryEntity?,
                            fragment.viewModel.inputOneState.value!!, true
                        )
                    fragment.navigateTo(action)
                } else if (response is ResponseState.Loading) {
                    fragment.setLoadingVisible(true)
                } else if (response is ResponseState.Error) {
                    response.localException?.errorMessage
                    fragment.showMessage(message = "${response.localException?.errorMessage} ")
                    fragment.setLoadingVisible(false)


                    // An error still navigates to the report screen, with null data and false,
                    // after the message is shown and loading is hidden.
                    val action =
                        DrivingLicenseFragmentDirections.actionDrivingLicenseFragmentToDrivingLicenseReportFragment(
                            null, fragment.viewModel.inputOneState.value!!, false
                        )
                    fragment.navigateTo(action)
                }
            }
            else -> {
                val response = value as ResponseState<*>

                if (response is ResponseState.Success) {
                    response.toString()
                    fragment.setLoadingVisible(false)

                    val action =
                        DrivingLicenseFragmentDirections.actionDrivingLicenseFragmentToDrivingLicenseReportFragment(
                            response.data as DrivingLicenseInquiryEntity?,
                            fragment.viewModel.inputOneState.value!!, true
                        )
                    fragment.navigateTo(action)
                } else if (response is ResponseState.Loading) {
                    fragment.setLoadingVisible(true)
                } else if (response is ResponseState.Error) {
                    response.localException?.errorMessage
                    // This branch matches kind 3, except that a null error message is shown as an
                    // empty string instead of going through the template.
                    fragment.showMessage(message = response.localException?.errorMessage ?: "")
                    fragment.setLoadingVisible(false)

                    val action =
                        DrivingLicenseFragmentDirections.actionDrivingLicenseFragmentToDrivingLicenseReportFragment(
                            null, fragment.viewModel.inputOneState.value!!, false
                        )
                    fragment.navigateTo(action)
                }
            }
        }
    }
}
