/*
 * Wraps the static RecyclerSimpleBinding.bind as a View-to-binding function. It is exposed as one
 * shared INSTANCE that also carries function-reference metadata: arity 1, the owner class, the
 * name and a signature string.
 */
package ui.binding

import android.view.View
import app.ui.binding.RecyclerSimpleBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class CreditSupportBinder(arity: Int, owner: Class<*>, name: String, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, RecyclerSimpleBinding> {

    companion object {
        @JvmField
        val INSTANCE: CreditSupportBinder =
            CreditSupportBinder(
                1,
                RecyclerSimpleBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentCreditSupportBinding;",
                0
            )
    }

    /**
     * Delegates each call straight to bind and keeps no state between calls.
     */
    override fun invoke(p0: View): RecyclerSimpleBinding {
        return RecyclerSimpleBinding.bind(p0)
    }
}
