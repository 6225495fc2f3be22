/*
 * Handles emitted pairs of an image response state and the violation status it was requested for,
 * and on success shows the violation photo in a dialog. Loading turns the fragment's loading
 * indicator on. Success, error and results for a different status turn it off, and errors are also
 * passed to the fragment's exception display.
 */
package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ViolationImageEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationPhotoItem
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoDialog
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import kotlinx.coroutines.flow.FlowCollector

class ViolationImageCollector(private val fragment: LastInquiryViolationDetailsFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // A non-Pair value throws ClassCastException here, while the type of the second element
        // goes unchecked because of erasure.
        value as Pair<*, ViolationPaymentStatus>
        value.toString()

        val viewModelStateModel: ResponseState<ViolationImageEntity> =
            value.first as ResponseState<ViolationImageEntity>
        val model = viewModelStateModel.data

        // A result meant for another status tab only clears the loading state
        if (value.second != fragment.violationStatus && value.first !is ResponseState.Loading) {
            fragment.violationStatus.toString()
            model.toString()
            fragment.toggleLoading(false)
            return
        }
        // Loading states for any status reach this point, because the check above returns only for
        // results that are not loading.
        when (viewModelStateModel) {
            is ResponseState.Success -> {
                try {
                    model?.violationItem.toString()

                    val inputStream = model?.inputStream

                    // Missing item fields become empty strings, and the input stream may be null.
                    val updatedData = ViolationPhotoItem(
                        inputStream,
                        model?.violationItem?.violationType ?: "",
                        model?.violationItem?.violationAddress ?: "",
                        model?.violationItem?.violationOccurDate ?: ""
                    )
                    // Any exception while building or showing the dialog is swallowed, and loading
                    // is still switched off afterwards.
                    ViolationPhotoDialog(updatedData).show(fragment.childFragmentManager, "")
                } catch (_: Exception) {

                }
                fragment.toggleLoading(false)
            }

            is ResponseState.Error -> {
                viewModelStateModel.localException
                fragment.toggleLoading(false)
                fragment.showLocalException(viewModelStateModel.localException)
            }

            ResponseState.Loading -> {
                fragment.toggleLoading(true)
            }

            else -> {}
        }
    }
}
