/*
 * Wraps FragmentOperatorBillBinding.bind as a (View) -> binding function, and keeps one shared
 * instance in the companion for callers that need a function value.
 */
package app.bill

import android.view.View
import com.telnorio.ewano.databinding.FragmentOperatorBillBinding

/**
 * This is a function reference to FragmentOperatorBillBinding.bind, with one argument.
 */
class OperatorBillBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (View) -> FragmentOperatorBillBinding {
    companion object {
        @JvmField
        val bindingFactory = OperatorBillBindingFactory(1, FragmentOperatorBillBinding::class.java,
            "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentOperatorBillBinding;", 0)
    }

    /**
     * Binds to an already inflated view and inflates nothing itself.
     */
    override fun invoke(v: View): FragmentOperatorBillBinding = FragmentOperatorBillBinding.bind(v)

}
