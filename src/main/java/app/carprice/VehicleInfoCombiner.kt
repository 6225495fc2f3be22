/*
 * Serves as the transform for five combined selection flows: only when all five results are
 * CarSelectionEntry does it collect the view model's carModelInfo flow into a
 * CarModelInfoCollector; any other mix does nothing.
 */
package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment

class VehicleInfoCombiner(private val fragment: VehicleInfoFragment):
    suspend (FieldValidationResult, FieldValidationResult, FieldValidationResult, FieldValidationResult, FieldValidationResult) -> Unit {
    override suspend fun invoke(
        p1: FieldValidationResult,
        p2: FieldValidationResult,
        p3: FieldValidationResult,
        p4: FieldValidationResult,
        p5: FieldValidationResult
    ) {
        if ((p1 is CarSelectionEntry)) {
            if ((p2 is CarSelectionEntry)) {
                if ((p3 is CarSelectionEntry)) {
                    if ((p4 is CarSelectionEntry)) {
                        if ((p5 is CarSelectionEntry)) {
                            p1.toString()
                            // Entries go to the collector in the order p4, p5, fragment, p3, p1,
                            // p2, not p1 to p5; this call suspends the transform while
                            // carModelInfo is collected.
                            fragment.viewModel.carModelInfo.collect(CarModelInfoCollector(p4, p5, fragment, p3, p1, p2))
                        }
                    }
                }
            }
        }
    }
}
