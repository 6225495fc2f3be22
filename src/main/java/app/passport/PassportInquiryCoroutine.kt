/*
 * Collects the view model's inquiry state, passing every emission to PassportInquiryCollector.
 */
package app.passport

import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

class PassportInquiryCoroutine(private val fragment: PassportFragment) {
    suspend fun collect() {
        fragment.apply {
            viewModel.inquiryState.collect(PassportInquiryCollector(this))
        }
    }
}
