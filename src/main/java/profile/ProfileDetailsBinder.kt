/*
 * Adapts FragmentProfileDetailsBinding.bind into a function from View to binding, with one shared
 * BINDER instance for callers to reuse.
 */
package profile

import android.view.View
import com.telnorio.ewano.databinding.FragmentProfileDetailsBinding

class ProfileDetailsBinder : (View) -> FragmentProfileDetailsBinding {
    override fun invoke(view: View): FragmentProfileDetailsBinding {
        return FragmentProfileDetailsBinding.bind(view)
    }
    companion object {
        val BINDER = ProfileDetailsBinder()
    }
}
