/*
 * Routes a one-argument callback into the fragment, and kind picks the target. Kind 1 registers
 * the confirm button's listener again, kind 2 stores a national code in the view model, and any
 * other kind stores a phone number there.
 */
package cylavan.nav

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import kotlin.jvm.internal.Lambda

internal class CylaVanFieldUpdater(
    private val fragment: CylaVanFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    public override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> arg0 as Boolean
            1 -> {
                arg0 as Boolean
                BaseFragment.setupViewListener(fragment.binding.confirmBtn)
            }
            2 -> {
                // A null argument throws here, at the non-null assertion.
                val nationalCode = arg0 as String?
                fragment.viewModel.nationalCode.value = nationalCode!!
            }
            else -> {
                val phoneNumber = arg0 as String?
                fragment.viewModel.phoneNumber.value = phoneNumber!!
            }
        }
    }
}
