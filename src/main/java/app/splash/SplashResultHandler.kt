/*
 * Acts on a yes/no answer about updating the app. On yes, it either downloads a new build through
 * AppDownloader or opens the app's store page, and it shows an error message when either step
 * fails. Mode 0 ignores a no, while any other mode goes on to the app intro on a no and closes the
 * activity after the download call returns. The view model decides between downloading and the
 * store page and supplies the download URL, using the fragment's context for both.
 */
package app.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.dialog.AppDownloader
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.splash.SplashFragment

class SplashResultHandler(private val fragment: SplashFragment, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(proceed: Boolean) {
        // Example: mode 0 with proceed false does nothing, while mode 1 with proceed false calls
        // handleAppIntro.
        when (mode) {
            0 -> {
                if (proceed) {
                    val shouldDownload = fragment.viewModel.shouldDownloadAppIfConfigIsTrue(fragment.requireContext())
                    if (shouldDownload) {
                        // Any exception thrown while fetching the URL or starting the download is
                        // caught and shown as a download error. This includes requireActivity
                        // throwing when the fragment is detached.
                        try {
                            val url = fragment.viewModel.getDownloadUrl(fragment.requireContext())
                            AppDownloader.download(url, fragment.requireActivity())
                        } catch (e: Exception) {
                            val errorMessage = fragment.getString(R.string.unexpected_error_happened_during_donwload)
                            fragment.showMessageWithIcon(R.drawable.ic_splash_error, errorMessage)
                        }
                    } else {
                        // Only ActivityNotFoundException is caught here, which is raised when no
                        // installed app can open the store link; other failures propagate to the
                        // caller.
                        try {
                            fragment.requireActivity().startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telnorio.ewano"))
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            )
                        } catch (e: ActivityNotFoundException) {
                            val fallbackMessage = fragment.getString(R.string.cant_access_play_store)
                            fragment.showMessageWithIcon(R.drawable.ic_splash_error, fallbackMessage)
                        }
                    }
                }
            }
            else -> {
                if (proceed) {
                    val shouldDownload2 = fragment.viewModel.shouldDownloadAppIfConfigIsTrue(fragment.requireContext())
                    if (shouldDownload2) {
                        try {
                            val downloadUrl = fragment.viewModel.getDownloadUrl(fragment.requireContext())
                            AppDownloader.download(downloadUrl, fragment.requireActivity())
                            // This line runs only when the download call returns without throwing,
                            // so a failed download leaves the activity open behind the error
                            // message.
                            fragment.requireActivity().finish()
                        } catch (e: Exception) {
                            val errorMessage2 = fragment.getString(R.string.unexpected_error_happened_during_donwload)
                            fragment.showMessageWithIcon(R.drawable.ic_splash_error, errorMessage2)
                        }
                    } else {
                        try {
                            fragment.requireActivity().startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telnorio.ewano"))
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            )
                        } catch (e: ActivityNotFoundException) {
                            val fallbackMessage = fragment.getString(R.string.cant_access_play_store)
                            fragment.showMessageWithIcon(R.drawable.ic_splash_error, fallbackMessage)
                        }
                    }
                } else {
                    // Declining in this mode skips the update and carries on with the intro flow.
                    fragment.handleAppIntro()
                }
            }
        }
    }
}
