/*
 * Wraps the view binding's bind call as a function object that turns a view into its binding, with
 * one shared instance for callers.
 */
package app.navigation3

import android.view.View
import com.telnorio.ewano.databinding.FragmentServiceHostBinding

/**
 * `FragmentServiceHostBinding.bind(View)` as a `(View) -> FragmentServiceHostBinding` function.
 */
class FragmentServiceHostBinder : (View) -> FragmentServiceHostBinding {

    override fun invoke(view: View): FragmentServiceHostBinding = FragmentServiceHostBinding.bind(view)

    companion object {
        // Holds no state, so this single instance can be reused anywhere.
        val instance: FragmentServiceHostBinder = FragmentServiceHostBinder()
    }
}
