/*
 * Collects the view model's selected coordinates for the map fragment and hands each emission to
 * MapStateCollectorLambda with mode 1.
 */
package app.map

import com.telnorio.ewano.ui.fragments.map.MapFragment
import kotlinx.coroutines.CoroutineScope

class AddressCollectorCoroutine(
    val fragment: MapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.selectedLatLng.collect(MapStateCollectorLambda(fragment, 1))
    }
}
