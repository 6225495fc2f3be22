/*
 * Wraps the generated binding's static bind call as a Function1 object, so code expecting a
 * View-to-binding function can take it.
 */
package app.prilera.activation

import android.view.View
import com.telnorio.ewano.databinding.FragmentActivationResultBinding

/**
 * Function reference to [FragmentActivationResultBinding.bind].
 */
object ActivationResultBindingFunction : Function1<View, FragmentActivationResultBinding> {
    override fun invoke(p0: View): FragmentActivationResultBinding = FragmentActivationResultBinding.bind(p0)
}
