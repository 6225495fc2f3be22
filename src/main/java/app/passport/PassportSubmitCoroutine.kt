/*
 * Collects submitState into PassportInquiryErrorCollector, which navigates to the report screen
 * with a null inquiry on error.
 */
package app.passport

import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

class PassportSubmitCoroutine(private val fragment: PassportFragment) {
    suspend fun collect() {
        fragment.apply {
            viewModel.submitState.collect(PassportInquiryErrorCollector(this))
        }
    }
}
