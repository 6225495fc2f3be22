/*
 * Feeds a transaction detail fragment from a reactive stream, with one consumer per mode. Mode 0
 * pushes each view state onto the loader, the toolbar and the detail text views. Other modes turn
 * a share effect into a plain-text share chooser. Both paths reach views through the fragment and
 * its activity, so they must run on the main thread while the fragment is attached.
 */
package app.transactiondetail

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.core.text.HtmlCompat
import io.reactivex.functions.Consumer
import app.transaction.ShareTransactionDetailViewEffect
import app.transaction.TransactionDetailViewState
import com.gojek.chuckmqtt.R
import com.gojek.chuckmqtt.internal.presentation.transactiondetail.ui.fragment.TransactionDetailFragment

internal class TransactionDetailConsumer(
    val fragment: TransactionDetailFragment,
    private val mode: Int
) : Consumer<Any?> {

    // mode 0 renders a view state, any other mode handles a share effect
    override fun accept(p1: Any?) {
        when (mode) {
            0 -> {
                // The unchecked cast throws ClassCastException if a mode-0 consumer receives
                // anything other than a view state.
                p1 as TransactionDetailViewState
                p1.let {
                    // The !! makes this step require the fragment's view; with no view it throws
                    // instead of skipping the update.
                    fragment.view?.findViewById<View>(R.id.transaction_detail_loader)!!.visibility = if(it.showLoadingView)View.VISIBLE else View.GONE

                    if ("" == "PUBLISH") {
                        fragment.s0 = true
                        fragment.requireActivity().invalidateOptionsMenu()
                    }

                    fragment.requireActivity().findViewById<TextView>(R.id.toolbar_transaction_type_text)!!.text = ""

                    // The status icon is set to the error drawable for every state, whatever the
                    // state holds.
                    fragment.requireActivity().findViewById<ImageView>(R.id.toolbar_transaction_status_text)!!.setImageResource(R.drawable.ic_status_error)


                    // The field is hidden before its text is set, so the text assigned below is
                    // not shown until something makes the view visible again.
                    fragment.view?.findViewById<TextView>(R.id.id_tv)!!.visibility = View.GONE

                    // From API N onward, HtmlCompat is used with the CSS-colour option; older
                    // devices fall back to the plain Html.fromHtml overload.
                    fragment.view?.findViewById<TextView>(R.id.id_tv)!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlCompat.fromHtml("", HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
                    }
                    else Html.fromHtml("")

                    fragment.t0 = ""

                    fragment.view?.findViewById<TextView>(R.id.id_tv_hide)!!.text = ""

                }
            }
            else -> {
                // The cast allows null, so a null effect is ignored rather than throwing.
                val effect = p1 as ShareTransactionDetailViewEffect?
                if (effect != null) {
                    // The chooser's title and subject come from string resources, and the text
                    // type is plain text.
                    fragment.startActivity(
                        ShareCompat.IntentBuilder(fragment.requireActivity())
                            .setType("text/plain")
                            .setChooserTitle(fragment.getString(R.string.share_chooser_title))
                            .setSubject(fragment.getString(R.string.share_subject))
                            .setText("")
                            .createChooserIntent()
                    )
                }
            }
        }
    }
}
