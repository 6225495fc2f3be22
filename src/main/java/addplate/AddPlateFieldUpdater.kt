/*
 * Routes one emitted value into the add-plate screen by a mode fixed at construction. Mode 0
 * rewires the submit button, modes 1 and 2 set the two text fields, and any other mode sets the
 * flag.
 */
package addplate

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import kotlin.jvm.internal.Lambda

class AddPlateFieldUpdater(
    private val fragment: AddPlateFragment,
    private val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    // mode picks which field of the screen the emitted value goes to
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                value as Boolean
                BaseFragment.setupViewListener(fragment.binding.submit)
            }

            // The cast and !! throw on null or a non-String value, so nothing is assigned in that
            // case.
            1 -> fragment.viewModelAdd.firstFieldText.value = (value as String?)!!

            2 -> fragment.viewModelAdd.secondFieldText.value = (value as String?)!!

            else -> fragment.viewModelAdd.fieldFlag.value = (value as Boolean?)!!
        }
    }
}
