/*
 * Adapts FragmentGeneralCardsPlpBinding.bind into a (View) -> binding function, so code that
 * expects a view-binding factory can receive one shared instance.
 */
package app.ui.cardorigins

import android.view.View
import com.telnorio.ewano.databinding.FragmentGeneralCardsPlpBinding

class BindFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentGeneralCardsPlpBinding {
    /**
     * Each call delegates straight to bind with the given view, producing a new binding.
     */
    override fun invoke(view: View): FragmentGeneralCardsPlpBinding = FragmentGeneralCardsPlpBinding.bind(view)

    companion object {
        val instance = BindFunctionReference(
            1,
            FragmentGeneralCardsPlpBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentGeneralCardsPlpBinding;",
            0,
        )
    }
}
