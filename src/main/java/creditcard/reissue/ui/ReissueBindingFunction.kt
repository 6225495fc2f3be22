package creditcard.reissue.ui

import android.view.View
import com.telnorio.ewano.databinding.FragmentResultCreditCardReissueBinding
import kotlin.jvm.functions.Function1

/**
 * Function reference to the binding's static bind, usable as a (View) -> binding lambda; arity 1
 * matches the single View parameter.
 */
object ReissueBindingFunction : Function1<View, FragmentResultCreditCardReissueBinding> {

    override fun invoke(p1: View): FragmentResultCreditCardReissueBinding {
        // Delegates directly; any failure to find the bound views comes from bind itself.
        return FragmentResultCreditCardReissueBinding.bind(p1)
    }
}
