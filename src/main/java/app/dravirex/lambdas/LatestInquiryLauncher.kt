/*
 * Collects the view model's inquiry state and maps each emission to the loading indicator, an
 * error message, or navigation to the last-inquiry screen for the current plate. It must be called
 * from a coroutine and suspends until the flow completes or the coroutine is cancelled.
 */
package app.dravirex.lambdas

import androidx.navigation.fragment.findNavController
import app.helpers.navigateWithDirection
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment

class LatestInquiryLauncher(private val fragment: DraviRexFragment) {
    suspend fun collectLatestInquiry() {

        fragment.viewModel.inquiryStateFlow
            .collect { response ->

                when (response) {
                    is ResponseState.Success<*> -> {
                        fragment.showLoading(false)
                        fragment.findNavController().navigateWithDirection(
                            DraviRexFragmentDirections.toLastInquiryArgs(fragment.viewModel.plateItem, null)
                        )

                    }
                    is ResponseState.Error<*> -> {
                        fragment.showLoading(false)
                        // The indicator is hidden first on errors too, so a failure never leaves
                        // it spinning.
                        fragment.showLocalException(response.localException)
                    }
                    ResponseState.Loading -> {
                        fragment.showLoading(true)
                    }
                }
            }
    }
}
