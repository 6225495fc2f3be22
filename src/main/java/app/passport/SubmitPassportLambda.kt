/*
 * Submits a passport request through the view model's use case. It feeds each emission of the
 * returned flow to a StateCollector built with 10, the view model and the transaction ids.
 */
package app.passport

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM

// === FEATURE: Submit Passport Request ===



class SubmitPassportLambda(
    val vm: PassportFragmentVM,
    val body: ShayradSubmitRequestBody,
    val transActionIds: ArrayList<String>
) {
    /**
     * Returns only once the flow completes, since collect suspends for the whole stream.
     */
    suspend operator fun invoke() {

        vm.shayradUseCase.submitPassport(body)
            .collect(
                StateCollector(10, vm, transActionIds)
            )
    }
}
