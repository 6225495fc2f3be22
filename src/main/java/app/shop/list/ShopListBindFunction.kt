/*
 * Turns an inflated View into a ShopListBinding through ShopListBinding.bind, and binder is one
 * shared instance for callers.
 */
package app.shop.list

import android.view.View
import com.telnorio.ewano.databinding.ShopListBinding

class ShopListBindFunction : (View) -> ShopListBinding {
    companion object {
        val binder = ShopListBindFunction()
    }
    override fun invoke(p1: View): ShopListBinding {
        return ShopListBinding.bind(p1)
    }
}
