/*
 * Creates the fragment for one step of an activation flow, and each call returns a new instance.
 * The companion keeps one shared factory per step and exposes the same four again as first to
 * fourth steps. This lets callers pass them as () -> Fragment creators to code that builds pages
 * on demand.
 */
package mivabex.ui

import androidx.fragment.app.Fragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ActivationStepFactory : Function0<Fragment>{
    override fun invoke(): Fragment {
        // Modes 0 to 2 map to their own steps, while 3 and any other value fall through to
        // ActivationResultFragment.
        return when (mode) {
            0 -> PaymentConfigurationFragment()
            1 -> AuthorizeFragment()
            2 -> ResultFragment()
            else -> ActivationResultFragment()
        }
    }

    private val mode: Int

    companion object {
        val paymentConfigFactory = ActivationStepFactory(0)

        val authorizeFactory = ActivationStepFactory(1)

        val resultFactory = ActivationStepFactory(2)

        val activationResultFactory = ActivationStepFactory(3)

        /** The steps under the names the parent screen lists them by. */
        val firstStep get() = paymentConfigFactory
        val secondStep get() = authorizeFactory
        val thirdStep get() = resultFactory
        val fourthStep get() = activationResultFactory
    }

    constructor(mode: Int) {
        this.mode = mode
    }
}
