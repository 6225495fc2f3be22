/*
 * Dispatches clicks on the password settings screen by kind and ignores the clicked view. Kind 0
 * shows an error-icon message about restoring the password, and kind 1 opens a confirm dialog
 * through DialogHelper. Any other kind opens a PasswordSettingRenewBSH bottom sheet wired back to
 * the fragment through FragmentCallbackAdapter.
 */
package app.session

import android.view.View
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import java.lang.ref.WeakReference
import privoto.FragmentCallbackAdapter

class PasswordSettingClickListener(
    private val fragment: PasswordSettingFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val message = fragment.getString(R.string.lb_restore_password_dialog_message)
                fragment.showMessageWithIcon(R.drawable.ic_baseline_error_24, message)
            }

            1 -> {
                DialogHelper.dialog

                val activityRef = fragment.context
                // fragment.context is null when the fragment is not attached, and the reference
                // handed to the dialog then holds null.
                val dialogContext =
                    WeakReference<android.content.Context>(activityRef)

                val title = fragment.getString(R.string.lb_restore_password_dialog_title)
                val message = fragment.getString(R.string.message_dialog_more_info)
                val negativeButton =
                    fragment.getString(R.string.lb_buttom_more_info)
                val positiveButton =
                    fragment.getString(R.string.lb_buttom_confirm)

                // Kind 3 lands in PasswordSettingLambda's result branch, where a true result
                // clears the saved password and biometric status and navigates back.
                val confirmListener = PasswordSettingLambda(fragment, 3)
                DialogHelper.showConfirmDialog(
                    dialogContext,
                    title,
                    message,
                    negativeButton,
                    positiveButton,
                    false,
                    { confirmListener(it) }
                )
            }

            else -> {
                val bottomSheet = PasswordSettingRenewBSH(
                    FragmentCallbackAdapter(fragment, 9)
                )
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when clicked, and the sheet is added with an empty tag.
                bottomSheet.show(fragment.requireActivity().supportFragmentManager, "")
            }
        }
    }
}
