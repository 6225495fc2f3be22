package app.faq

import android.view.View
import com.telnorio.ewano.databinding.FragmentFaqBinding
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName", "LocalVariableName")
internal class FaqBindingFunction : FunctionReferenceImpl(
    1,
    FragmentFaqBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentFaqBinding;",
    0
), Function1<View, FragmentFaqBinding> {

    companion object {
        /**
         * One shared instance, so callers can reuse it instead of creating a binder per view.
         */
        val BINDING = FaqBindingFunction()
    }

    override fun invoke(p0: View): FragmentFaqBinding = FragmentFaqBinding.bind(p0)
}
