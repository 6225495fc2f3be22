// Stand-in for androidx.paging's internals (not served here) that app.wrapper.TaggedDispatcher's paging
// kinds work on: the differ's load-state tracker, the isolated runner's holders and its cancellation,
// under the names that file uses. Called members only.
package paging

import androidx.paging.LoadState
import androidx.paging.LoadStates
import java.util.concurrent.CopyOnWriteArrayList

/** The three kinds of page load. */
enum class PageLoadType { REFRESH, PREPEND, APPEND }

/** The not-loading state whose end of pagination has not been reached. */
object IdlePageLoadState {
    @JvmField
    val INCOMPLETE: LoadState = LoadState.NotLoading(false)
}

object PageLoadStates {
    /**
     * A copy of [previous] in which the states whose bit is clear in [mask] (1 refresh, 2 prepend,
     * 4 append) are set to [IdlePageLoadState.INCOMPLETE].
     */
    @JvmStatic
    fun copyWith(previous: LoadStates, mask: Int): LoadStates = LoadStates(
        if (mask and 1 != 0) previous.refresh else IdlePageLoadState.INCOMPLETE,
        if (mask and 2 != 0) previous.prepend else IdlePageLoadState.INCOMPLETE,
        if (mask and 4 != 0) previous.append else IdlePageLoadState.INCOMPLETE,
    )
}

/** Holds the differ's load states and tells its listeners when they change. */
class LoadStateTracker {
    @JvmField
    var states: LoadStates? = null

    @JvmField
    var changed: Boolean = false

    @JvmField
    val listeners = CopyOnWriteArrayList<(LoadStates?) -> Unit>()

    fun dispatchChange() {
        val current = states
        for (listener in listeners) {
            listener(current)
        }
    }
}

/** The list update callback the differ sends item changes to ([updateCallback]). */
class DiffUpdater(@JvmField var updateCallback: Any?)

/** The paging differ: its [dispatcher] (whose target is a [DiffUpdater]) and its load-state tracker. */
class PagingDiffer(@JvmField val dispatcher: Any?) {
    @JvmField
    val loadStateTracker = LoadStateTracker()
}

/** The paging controller kind 5 of the dispatcher holds; [disposed] as given at creation. */
class PagingController(@JvmField val owner: Any?, @JvmField var disposed: Boolean)

/** One slot of an isolated runner, owned by [owner]. */
class RunnerHolder(@JvmField val owner: Any?) {
    @Volatile
    @JvmField
    var job: kotlinx.coroutines.Job? = null
}

/** Cancels a run of the isolated runner [owner]; only that runner swallows it. */
class RunnerCancelledException(@JvmField val owner: Any?) : java.util.concurrent.CancellationException("Cancelled isolated runner")

/** Whether a remote mediator refreshes at once when paging starts (app.callbacks.InitialRefreshCollector). */
enum class InitializeAction { LAUNCH_INITIAL_REFRESH, SKIP_INITIAL_REFRESH }

/** Runs one registered invalidation callback (app.callbacks.PendingCallbackQueue). */
typealias CallbackInvoker = (Any?) -> Unit
