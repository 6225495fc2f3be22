/*
 * Turns an inflated view into the shop FAQ screen's generated binding, as a plain (View) ->
 * binding function.
 */
package ui.shopfaq

import android.view.View
import com.telnorio.ewano.databinding.FragmentShopFaqBinding

object FaqBindingFactory : (View) -> FragmentShopFaqBinding {
    override fun invoke(view: View): FragmentShopFaqBinding = FragmentShopFaqBinding.bind(view)
}
