/*
 * Builds RxJava-style stream operators whose behaviour is chosen by the integer kind, all sharing
 * one TaskHolder owner. Through transform, kinds 0 and 1 flat-map each action through a new
 * operator of kind 4 or 2, and any other kind wraps the stream in FutureBlockRunnable with a
 * kind-5 operator. Through apply, that kind-5 path splits a shared stream by event type, runs each
 * part through the owner's fetch and remove operators, and merges the results.
 */
package app.actions

import app.rx.sources.FutureBlockRunnable
import app.transaction.FetchEvent
import app.transaction.RemoveEvent
import app.transaction.UpdateResult
import app.work.TaskHolder
import io.reactivex.functions.Function
import reactive.CardRefundEventCollector
import reactive.ControllerHolder

class ActionPipelineOperator(val owner: TaskHolder, val kind: Int) :
    CardRefundEventCollector, Function<Any?, Any?> {
    override fun transform(actions: ControllerHolder): ControllerHolder {
        // Kind 0 pairs with kind 4, which casts items to FetchEvent, and kind 1 pairs with kind 2,
        // which casts to RemoveEvent.
        when (this.kind) {
            0 -> return actions.flatMap(
                ActionPipelineOperator(
                    owner, 4
                )
            )

            1 -> return actions.flatMap(
                ActionPipelineOperator(
                    owner, 2
                )
            )

            else -> {
                // Kind 5 matches neither case in apply, so this instance reaches apply's else
                // branch, which expects a ControllerHolder value.
                val pipeline = ActionPipelineOperator(owner, 5)
                return FutureBlockRunnable(actions, pipeline, 1)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        when (this.kind) {
            2 -> {
                val removeEvent = value as RemoveEvent
                val result = removeEvent.timestamp
                // This action kind yields no mapped result and always fails
                throw NullPointerException()
            }

            4 -> {
                val fetchEvent = value as FetchEvent
                val result = fetchEvent.timestamp
                // This action kind yields no mapped result and always fails
                throw NullPointerException()
            }

            else -> {
                val shared = value as ControllerHolder
                val actions: MutableList<ControllerHolder> = ArrayList()
                // owner.fetchOperator must be an ActionPipelineOperator, or the cast throws
                // ClassCastException; ofType keeps only FetchEvent items before compose.
                actions.add(shared.ofType(FetchEvent::class.java).compose(owner.fetchOperator as ActionPipelineOperator))
                actions.add(
                    shared.ofType(RemoveEvent::class.java).compose(
                        owner.removeOperator as ActionPipelineOperator
                    )
                )
                // The two typed streams are interleaved, and cast requires every emitted item to
                // be an UpdateResult.
                return ControllerHolder.merge(
                    actions
                ).cast(UpdateResult::class.java)
            }
        }
    }
}
