/*
 * Supplies a function that binds an already inflated view to FragmentAuthorizeBinding, and callers
 * share the binder instance.
 */
package app.prilera.activation

import android.view.View
import com.telnorio.ewano.databinding.FragmentAuthorizeBinding

class AuthorizeBindingFunction(arity: Int, aClass: Class<*>, s1: String, s2: String, i: Int) : (View) -> FragmentAuthorizeBinding {
    override fun invoke(view: View): FragmentAuthorizeBinding {
        return FragmentAuthorizeBinding.bind(view)
    }

    /**
     * One instance is enough, because invoke keeps no state between calls.
     */
    companion object {
        val binder = AuthorizeBindingFunction(
            1,
            FragmentAuthorizeBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentAuthorizeBinding;",
            0
        )
    }
}
