package app.passport

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM

// === FEATURE: Passport Inquiry ===
// Handles submitting inquiry request to the Shayrad service


class InquiryPassportLambda(
    val vm: PassportFragmentVM,
    val passportNumber: String,
) {
    suspend operator fun invoke() {
        // Emissions are routed through AddPlateEventCollector with case 10 on the same view model.
        vm.shayradUseCase.inquiryPassport(

            passportNumber
        )
            .collect(
                AddPlateEventCollector(vm, 10)
            )

    }
}
