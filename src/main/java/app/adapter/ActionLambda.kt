/*
 * One function object serves two callbacks, chosen by kind. Kind 0 passes a balance filter row's
 * check change to the adapter's source as an updated item. Any other kind handles a failure: it
 * passes the throwable on, closes a channel with it and drains that channel.
 */
package app.adapter

import cylavan.nav.UiActionLambda

import app.filter.BalanceFilterItem

import app.work.AllCharitiesItemBinding

import callback.ActionCallback

import channel.BufferedChannel
import channel.FailedResult

import app.feedback.CreditSupportAction

import kotlin.jvm.internal.Lambda

class ActionLambda(val receiver: Any?, val payload: Any?, val extra: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val checked = arg as Boolean
                // The update is dropped when the holder no longer has an adapter position (-1).
                if ((extra as BalanceViewHolder).bindingAdapterPosition != -1) {
                    val updated = (payload as BalanceFilterItem).withChecked(checked)
                    (receiver as MultiTypeAdapter).let { adapter ->
                        (adapter.source as (Any?) -> Any?).invoke(updated)
                    }
                }
                Unit
            }
            else -> {
                val throwable = arg as Throwable
                (receiver as CreditSupportAction).invoke(throwable)
                (payload as AllCharitiesItemBinding).let { holder ->
                    (holder.channel as BufferedChannel).close(throwable, false)
                    // Hand every element that is still queued to the callback
                    do {
                        var element: Any? = (holder.channel as BufferedChannel).poll()
                        // Draining ends at the first null or FailedResult from poll, and each
                        // other element goes to the callback together with the throwable.
                        if (element is FailedResult) {
                            element = null
                        }
                        val delivered = element != null
                        if (element != null) {
                            (extra as ActionCallback).invoke(element, throwable)
                        }
                    } while (delivered)
                }
                Unit
            }
        }
}
