package mivabex.ui

import android.view.View
import com.telnorio.ewano.databinding.FragmentMivaBexParentBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function wrapper over the static bind of the parent binding, matching the descriptor string.
 */
class MivaBexBindingFunction : FunctionReferenceImpl(
    1,
    FragmentMivaBexParentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentMivaBexParentBinding;",
    0,
), (View) -> FragmentMivaBexParentBinding {
    override fun invoke(p0: View): FragmentMivaBexParentBinding =
        FragmentMivaBexParentBinding.bind(p0)

    companion object {
        @JvmField
        val INSTANCE = MivaBexBindingFunction()
    }
}
