/*
 * Wraps FragmentFaqBinding.bind as a View-to-binding function, with one shared instance in the
 * companion for reuse.
 */
package app.faq

import android.view.View
import com.telnorio.ewano.databinding.FragmentFaqBinding

@Suppress("FunctionName", "LocalVariableName")
internal class FaqBindingFunction : Function1<View, FragmentFaqBinding> {

    companion object {
        val BINDING = FaqBindingFunction()
    }

    override fun invoke(p0: View): FragmentFaqBinding = FragmentFaqBinding.bind(p0)
}
