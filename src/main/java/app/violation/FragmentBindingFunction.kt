package app.violation

import android.view.View
import com.telnorio.ewano.databinding.FragmentViolationDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentViolationDetailsBinding.bind].
 */
object FragmentBindingFunction : FunctionReferenceImpl(1, FragmentViolationDetailsBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentViolationDetailsBinding;", 0), (View) -> FragmentViolationDetailsBinding {
    /**
     * Delegates to the generated binding's bind, which fails if the view lacks the layout's
     * required children.
     */
    override fun invoke(view: View): FragmentViolationDetailsBinding { return FragmentViolationDetailsBinding.bind(view) }
}
