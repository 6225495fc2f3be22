package app.bill

import android.view.View
import app.ui.binding.OperatorBillBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This is a function reference to OperatorBillBinding.bind, with one argument.
 */
class OperatorBillBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> OperatorBillBinding {
    companion object {
        /**
         * A single shared instance is enough because the reference holds no per-call state.
         */
        @JvmField
        val bindingFactory = OperatorBillBindingFactory(1, OperatorBillBinding::class.java,
            "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentOperatorBillBinding;", 0)
    }

    override fun invoke(v: View): OperatorBillBinding = OperatorBillBinding.bind(v)

}
