package shop.order.details

import android.view.View
import com.telnorio.ewano.databinding.FragmentStoreOrderListBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentStoreOrderListBinding.bind, taking one argument, for view-binding
 * delegates.
 */
class StoreOrderListBindingFactory : FunctionReferenceImpl(1, FragmentStoreOrderListBinding::class.java, "bind",
    "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentStoreOrderListBinding;", 0),
    Function1<View, FragmentStoreOrderListBinding> {
    override fun invoke(p0: View): FragmentStoreOrderListBinding = FragmentStoreOrderListBinding.bind(p0)

    companion object {
        // A single shared instance; the class holds no state.
        @JvmField
        val instance = StoreOrderListBindingFactory()
    }
}
