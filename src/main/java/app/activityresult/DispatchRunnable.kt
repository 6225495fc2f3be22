/*
 * Defers one of four actions into a Runnable, where kind picks the branch and fixes how receiver,
 * code and payload are cast, so a wrong type for that kind fails with ClassCastException when run.
 * Kind 0 passes code and payload to a ResultDispatcher, and kind 1 writes a caption into a tab
 * title. Kind 2 hands a wrapped value to a registry entry or stores it, and any other kind sends
 * the registry an Intent carrying an IntentSender.SendIntentException.
 */
package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.widget.TextView
import app.callbacks.ResultHolder
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import java.io.Serializable

// Runs one of several deferred tasks, chosen by kind.
class DispatchRunnable(
    val receiver: Any?,
    val code: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val resultHolder = receiver as ResultHolder
                val dispatcher = resultHolder.dispatcher as ResultDispatcher
                dispatcher.dispatch(code, payload as Serializable?)
            }
            1 -> {
                val fragment = receiver as DebtsFragment
                val caption = payload as String
                // Here code is a tab index; a missing tab, or a tab without a custom view, leaves
                // the text unchanged.
                val tab = fragment.binding.tabLayout.getTabAt(code)
                val customView = tab?.customView
                val textView = if (tab != null && customView != null) {
                    customView.findViewById<TextView>(R.id.tittle)
                } else {
                    null
                }
                textView?.text = caption
            }
            2 -> {
                val wrapper = payload as g.a_2
                val registry = receiver as d.g_2
                val key = registry.a[code] as String?
                if (key != null) {
                    val entry = registry.e[key] as f.d_2?
                    val call = entry?.a
                    val value = wrapper.a
                    if (call == null) {
                        registry.g.remove(key)
                        registry.f_3.put(key, value)
                    } else {
                        if (registry.d.remove(key)) {
                            call.c(value)
                        }
                    }
                }
            }
            else -> {
                val registry = receiver as d.g_2
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException?
                    )
                registry.a(code, 0, intent)
            }
        }
    }
}
