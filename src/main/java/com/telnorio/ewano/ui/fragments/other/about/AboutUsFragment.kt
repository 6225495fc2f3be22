/*
 * Shows a fixed about screen whose text and link targets all come from the use case held by
 * AboutViewModel. The text is bound once the view exists. Each contact row, and the header's map
 * icon, passes its own string to openUrl, which sends it out as a view intent and shows an error
 * message if starting it fails.
 */
package com.telnorio.ewano.ui.fragments.other.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.telnorio.ewano.databinding.FragmentAboutUsBinding as AboutUsBinding
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment(R.layout.fragment_about_us) {

    private val binding by viewBinding(AboutUsBinding::bind)
    val viewModel by viewModels<AboutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(AboutUsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values are read from the use case once per view creation and are not observed, so they
        // change only when the view is rebuilt.
        binding.tvDescription.text = viewModel.aboutUseCase.description
        binding.address.text = viewModel.aboutUseCase.locationAddress
        binding.contactLayout.headerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.cool_mid_gray))
        binding.contactLayout.headerImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cool_mid_gray))
        // Here the header image opens the map location, unlike the FAQ screen, where the same
        // header image navigates back.
        binding.contactLayout.headerImage.setOnClickListener { openUrl(viewModel.aboutUseCase.mapLocation) }
        binding.contactLayout.headerTextView.text = getString(R.string.contact_to_us)
        binding.llEmail.setOnClickListener { openUrl(viewModel.aboutUseCase.email) }
        binding.llPhone.setOnClickListener { openUrl(viewModel.aboutUseCase.phone) }
        binding.llWeb.setOnClickListener { openUrl(viewModel.aboutUseCase.webUrl) }
    }

    /**
     * The string is parsed as a URI with no scheme check. If starting the intent throws, for
     * example ActivityNotFoundException when no app handles the URI, the user sees an error
     * message with an icon instead of a crash.
     */
    fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        val u = Uri.parse(url)
        i.data = u
        try {
            startActivity(i)
        } catch (e: Exception) {
            val errorMessage = getString(R.string.error_message_open_url_fail)
            showMessageWithIcon(R.drawable.ic_error_icon_24dp, errorMessage)
        }
    }
}
