/*
 * Function object that turns an inflated root View into a LorbeRelAndContractBinding. BINDER is
 * the shared instance to pass wherever a View-to-binding function is expected.
 */
package lorberel

import android.view.View
import com.telnorio.ewano.databinding.LorbeRelAndContractBinding

class LorbeRelBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (View) -> LorbeRelAndContractBinding {
    companion object {
        @JvmField
        val BINDER = LorbeRelBindingFactory(1, LorbeRelAndContractBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentLorbeRelAndContractBinding;",
            0
        )
    }

    /**
     * Delegates to the generated view-binding bind, which looks up the layout's child views by id
     * under p0.
     */
    override fun invoke(p0: View): LorbeRelAndContractBinding {
        return LorbeRelAndContractBinding.bind(p0)
    }
}
