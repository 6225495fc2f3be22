/*
 * Turns an inflated view into the card style screen's generated binding, usable as a plain (View)
 * -> binding function.
 */
package card.style.flow

import android.view.View
import com.telnorio.ewano.databinding.FragmentCardIssuanceStyleBinding

object CardStyleBindingFactory : (View) -> FragmentCardIssuanceStyleBinding {
    override fun invoke(view: View): FragmentCardIssuanceStyleBinding =
        FragmentCardIssuanceStyleBinding.bind(view)
}
