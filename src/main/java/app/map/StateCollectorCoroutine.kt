/*
 * Collects the view model's UI state for the map fragment and hands each emission to
 * MapStateCollectorLambda with mode 0.
 */
package app.map

import com.telnorio.ewano.ui.fragments.map.MapFragment
import kotlinx.coroutines.CoroutineScope

class StateCollectorCoroutine(
    val fragment: MapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collect(MapStateCollectorLambda(fragment, 0))
    }
}
