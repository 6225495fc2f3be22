/*
 * One clickable span serves four screens, and kind picks both its click behaviour and its drawing.
 * Kind 0 opens the configured rulUrl from the login fragment. Kind 1 clears the text selection and
 * runs a caller-supplied action. The other kinds open the phone dialer from a credit activation
 * fragment. Every kind is drawn underlined, and the kinds differ only in colour.
 */
package app.login.otp

import android.content.Intent
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexResultFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import app.ui.dialog.DateUtils.openUrl

// kind selects which screen's link this span serves
class LinkClickSpan(
    private val target: Any,
    private val kind: Int,
) : ClickableSpan() {
    /**
     * The type of target depends on kind: 0 the login fragment, 1 a Pair whose second item is the
     * action run on the span, 2 the credit activation fragment, otherwise the result fragment; a mismatch
     * throws ClassCastException.
     */
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val fragment = target as LoginEnterMobileNumberFragment
                // The configuration is read at click time, so the URL opened is whatever the
                // configuration holds at that moment.
                val rulUrl = fragment.viewModel.sharedUseCase.getConfigFromMemoryOrLocal()
                    .configuration.basic.rulUrl
                val activity = fragment.requireActivity()
                openUrl(rulUrl, activity)
            }
            1 -> {
                val text = (widget as TextView).text
                // Putting the selection at offset 0 collapses any highlight the tap left behind,
                // and invalidate redraws the view without it. The widget's text must be Spannable,
                // or the cast throws.
                Selection.setSelection(text as Spannable, 0)
                widget.invalidate()
                @Suppress("UNCHECKED_CAST")
                ((target as Pair<*, *>).second as LinkClickSpan.() -> Unit).invoke(this)
            }
            2 -> {
                val fragment = target as MivaBexFragment
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call.
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:12345")
                fragment.startActivity(intent)
            }
            else -> {
                val fragment = target as MivaBexResultFragment
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:12345")
                fragment.startActivity(intent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // Default drawing runs first, then its colour is replaced with a resource colour.
                // requireContext throws if the fragment is detached.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    (target as LoginEnterMobileNumberFragment).requireContext(),
                    2131099816,
                )
                ds.isUnderlineText = true
            }
            1 -> {
                // Kind 1 skips super and sets both the link colour and the underline itself.
                ds.color = ds.linkColor
                ds.isUnderlineText = true
            }
            2 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
    }
}
