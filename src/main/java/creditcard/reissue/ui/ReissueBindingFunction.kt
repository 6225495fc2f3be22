/*
 * Function object that binds an already inflated view to the reissue result screen's view binding.
 */
package creditcard.reissue.ui

import android.view.View
import com.telnorio.ewano.databinding.FragmentResultCreditCardReissueBinding

object ReissueBindingFunction : (View) -> FragmentResultCreditCardReissueBinding {

    override fun invoke(p1: View): FragmentResultCreditCardReissueBinding {
        return FragmentResultCreditCardReissueBinding.bind(p1)
    }
}
