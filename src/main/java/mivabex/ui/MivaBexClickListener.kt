/*
 * Handles taps on the parent activation screen, and mode picks the behaviour. Mode 0 works as a
 * back button for the step pager. Every other mode opens a confirmation dialog whose answer goes
 * to a callback bound to the parent fragment.
 */
package mivabex.ui

import cylavan.nav.UiActionLambda
import android.view.View
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import java.lang.ref.WeakReference

class MivaBexClickListener(
    private val parentFragment: MivaBexParentFragment,
    private val mode: Int,
) : View.OnClickListener{
    override fun onClick(view: View?) {
        with(parentFragment)
        {
            when (mode) {
                0 -> {
                    // This is the previous page index, and on page 0 it becomes -1, so the
                    // fragment leaves the flow instead of moving the pager.
                    val currentIt = binding.pager.currentItem - 1
                    if (currentIt >= 0) {
                        goToStep(index = currentIt)
                    } else {
                        navigateBack()
                    }
                }

                else -> {
                    val titleText = getString(2132017337)
                    val messageText = getString(2132017527)
                    val cancelText = getString(2132018166)
                    val confirmText = getString(2132018768)
                    // The activity is wrapped in a WeakReference so the dialog helper holds no
                    // strong reference to it, and the dialog's Boolean answer goes to the
                    // callback.
                    DialogHelper.showConfirmDialog(
                        WeakReference(activity),
                        titleText,
                        messageText,
                        confirmText,
                        cancelText,
                        false,
                        (UiActionLambda(this, 16) as (Boolean) -> Unit),
                    )
                }
            }
        }

    }

}
