/*
 * Handles a one-argument callback for MoreHostFragment, where the index chosen at construction
 * decides what the argument means. For the header case the value must be a String title. For any
 * other index it must be a Boolean, and true starts an app update, either by downloading from the
 * configured link or by opening the store listing. Both branches return Unit, so callers get no
 * result back.
 */
package app.navigation3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.helpers.clearSavedStateHandle
import app.ui.dialog.AppDownloader
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment

/**
 * Single-argument callbacks used by MoreHostFragment, selected by [caseIndex].
 *
 * - [HEADER_CALLBACK]: clears the "UPDATE_PROFILE" state and sets the header title.
 * - Any other index: when the argument is true, downloads the new version via AppDownloader
 *   or opens the Play Store page.
 */
class MoreHostCallbackLambda(val fragment: MoreHostFragment, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val fragment = fragment
        return when (caseIndex) {
            HEADER_CALLBACK -> {
                // The cast throws if the value is null or is not a String, before any state is
                // touched.
                val title = value as String
                fragment.clearSavedStateHandle("UPDATE_PROFILE")
                fragment.getBinding().title.setText(title)
                Unit
            }
            else -> {
                // A false value does nothing. A null or non-Boolean value makes the cast throw.
                if (value as Boolean) {
                    // The use case picks the route: true downloads from the URL it supplies, false
                    // opens the store page through a VIEW intent.
                    if (fragment.profileViewModel.localConfigNewVersionUseCase.shouldDownloadFromLinkOrNot()) {
                        try {
                            AppDownloader.download(
                                fragment.profileViewModel.localConfigNewVersionUseCase.getDownloadUrl(),
                                fragment.tempActivity,
                            )
                        } catch (e: Exception) {
                            // Any exception from the download lands here and is shown as an info
                            // message instead of propagating.
                            fragment.showMessageWithIcon(
                                R.drawable.info_icon,
                                fragment.getString(R.string.couldnt_open_app),
                            )
                        }
                    } else {
                        try {
                            fragment.tempActivity.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.telnorio.ewano"),
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // Only ActivityNotFoundException is caught here. Other failures from
                            // startActivity propagate to the caller.
                            fragment.showMessageWithIcon(
                                R.drawable.info_icon,
                                fragment.getString(R.string.couldnt_open_play_store),
                            )
                        }
                    }
                }
                Unit
            }
        }
    }

    companion object {
        const val HEADER_CALLBACK: Int = 0
    }
}
