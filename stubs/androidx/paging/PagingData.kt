// Stand-in for androidx.paging (not served here): Pager, PagingData, cachedIn and map. Pager really
// pages: it loads the first page, then the next one each time a reader comes near the end.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/** What a reader sees: the items loaded so far and the load states. */
internal class Snapshot<T : Any>(val items: List<T>, val states: CombinedLoadStates)

/** What a reader tells the loader back. */
internal interface Hints {
    fun access(index: Int)
    fun retry()
    fun refresh()
}

class PagingData<T : Any> internal constructor(
    internal val snapshots: Flow<Snapshot<T>>,
    internal val hints: Hints,
) {
    companion object {
        private val NONE = object : Hints {
            override fun access(index: Int) {}
            override fun retry() {}
            override fun refresh() {}
        }

        fun <T : Any> empty(): PagingData<T> {
            val done = LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true))
            return PagingData(flowOf(Snapshot(emptyList(), CombinedLoadStates(done))), NONE)
        }
    }
}

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(snapshots.map { s -> Snapshot(s.items.map { transform(it) }, s.states) }, hints)

/** Shares the latest PagingData, with its loaded pages, with every collector in [scope]. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    // This flow sends a single PagingData and calls pagingSourceFactory just once. In the library,
    // a refresh or an invalidated source builds a new PagingSource from the factory and sends a
    // new PagingData.
    val flow: Flow<PagingData<Value>> = channelFlow {
        val generation = Generation(config, initialKey, pagingSourceFactory())
        launch { generation.run() }
        send(PagingData(generation.state, generation))
    }
}

/** One PagingSource's pages, loaded on demand. */
private class Generation<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key?,
    val source: PagingSource<Key, Value>,
) : Hints {
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private val wake = Channel<Unit>(Channel.CONFLATED)
    private var states = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
    private val mutableState = MutableStateFlow(Snapshot<Value>(emptyList(), CombinedLoadStates(states)))
    val state: StateFlow<Snapshot<Value>> = mutableState

    @Volatile
    private var lastAccess = -1

    @Volatile
    private var retrying = false

    @Volatile
    private var refreshing = false

    override fun access(index: Int) {
        lastAccess = maxOf(lastAccess, index)
        wake.trySend(Unit)
    }

    override fun retry() {
        retrying = true
        wake.trySend(Unit)
    }

    override fun refresh() {
        refreshing = true
        wake.trySend(Unit)
    }

    suspend fun run() {
        load(initialKey, config.initialLoadSize, refresh = true)
        for (signal in wake) {
            // A refresh drops the loaded pages and loads the first page again.
            if (refreshing) {
                // A refresh here reloads from initialKey on the same source. The library instead
                // asks the source's getRefreshKey for the key, which this stub never calls.
                refreshing = false
                retrying = false
                pages.clear()
                lastAccess = -1
                load(initialKey, config.initialLoadSize, refresh = true)
                continue
            }
            // After a failed load only retry() loads again, as with the library.
            if (!retrying && (states.refresh is LoadState.Error || states.append is LoadState.Error)) continue
            retrying = false
            // Only appends load here. A page's prevKey only sets whether prepend counts as ended,
            // while the library also loads earlier pages when a reader nears the start.
            while (wantsMore()) {
                val first = pages.isEmpty()
                val next = if (first) initialKey else pages.last().nextKey
                if (!load(next, if (first) config.initialLoadSize else config.pageSize, refresh = first)) break
            }
        }
    }

    private fun wantsMore(): Boolean {
        val size = pages.sumOf { it.data.size }
        val more = pages.isEmpty() || pages.last().nextKey != null
        return more && lastAccess >= size - config.prefetchDistance
    }

    private suspend fun load(key: Key?, size: Int, refresh: Boolean): Boolean {
        publish(if (refresh) states.copy(refresh = LoadState.Loading) else states.copy(append = LoadState.Loading))
        val result = source.load(PagingSource.LoadParams(key, size))
        return when (result) {
            is PagingSource.LoadResult.Page -> {
                pages.add(result)
                val appended = LoadState.NotLoading(result.nextKey == null)
                publish(
                    if (refresh) LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(result.prevKey == null), appended)
                    else states.copy(append = appended)
                )
                true
            }
            is PagingSource.LoadResult.Error -> {
                val error = LoadState.Error(result.throwable)
                publish(if (refresh) states.copy(refresh = error) else states.copy(append = error))
                false
            }
        }
    }

    private fun publish(newStates: LoadStates) {
        states = newStates
        mutableState.value = Snapshot(pages.flatMap { it.data }, CombinedLoadStates(newStates))
    }
}
