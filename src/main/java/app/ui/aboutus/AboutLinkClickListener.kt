/*
 * Routes about screen clicks by the action code fixed at construction, either to back navigation
 * or to opening a link from the view model's use case.
 */
package app.ui.aboutus

import android.view.View
import com.telnorio.ewano.ui.fragments.other.about.AboutUsFragment

class AboutLinkClickListener(
    private val fragment: AboutUsFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.navigateBack()
            1 -> fragment.openUrl(fragment.viewModel.aboutUseCase.instagramUrl) // Instagram
            2 -> fragment.openUrl(fragment.viewModel.aboutUseCase.linkedinUrl) // LinkedIn
            else -> fragment.openUrl(fragment.viewModel.aboutUseCase.webUrl) // Web
        }
    }
}
