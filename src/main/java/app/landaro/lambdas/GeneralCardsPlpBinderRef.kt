/*
 * Exposes FragmentGeneralCardsPlpBinding.bind as one shared (View) -> binding object, usable
 * wherever a binder function is expected.
 */
package app.landaro.lambdas

import android.view.View
import com.telnorio.ewano.databinding.FragmentGeneralCardsPlpBinding

// Function reference to FragmentGeneralCardsPlpBinding.bind(view).
internal object GeneralCardsPlpBinderRef : (View) -> FragmentGeneralCardsPlpBinding {
    override fun invoke(view: View): FragmentGeneralCardsPlpBinding =
        FragmentGeneralCardsPlpBinding.bind(view)
}
