package app.prilera.activation

import android.view.View
import com.telnorio.ewano.databinding.FragmentActivationResultBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentActivationResultBinding.bind].
 */
object ActivationResultBindingFunction :
    FunctionReferenceImpl(1, FragmentActivationResultBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentActivationResultBinding;", 0),
    Function1<View, FragmentActivationResultBinding> {
    /**
     * Calls bind on an inflated view. bind throws if the view does not match the layout.
     */
    override fun invoke(p0: View): FragmentActivationResultBinding = FragmentActivationResultBinding.bind(p0)
}
