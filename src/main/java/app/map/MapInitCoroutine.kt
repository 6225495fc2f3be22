/*
 * Coroutine body that requests the map from SupportMapFragment asynchronously; MapReadyHandler
 * finishes setting up MapFragment once the map is ready.
 */
package app.map

import com.telnorio.ewano.ui.fragments.map.MapFragment
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope

class MapInitCoroutine(
    val mapFragment: SupportMapFragment,
    val fragment: MapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mapFragment.getMapAsync(MapReadyHandler(fragment))
    }
}
