/*
 * Wraps FragmentAboutUsBinding.bind in a function object, so it can be passed wherever a
 * View-to-binding function is expected.
 */
package app.ui.aboutus

import android.view.View
import com.telnorio.ewano.databinding.FragmentAboutUsBinding

class AboutUsBindingFactory : (View) -> FragmentAboutUsBinding {
    override fun invoke(view: View): FragmentAboutUsBinding = FragmentAboutUsBinding.bind(view)

    companion object {
        val BINDING_FACTORY = AboutUsBindingFactory()
    }
}
