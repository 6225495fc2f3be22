/*
 * Forwards each received value to a downstream collector after mapping it by mode: a shop state
 * becomes its shopItem, a profile becomes its attributes, and any other mode passes the profile
 * itself.
 */
package app.navigation.actions

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector برای map کردن MainShopState به shopItems و ProfileEntity به attributes
 */
internal class ProfileMappingCollector(
    private val downstream: FlowCollector<kotlin.Any?>,
    private val mode: Int, // 0 = shopItems, 1 = attributes, other = profile
) : FlowCollector<kotlin.Any?> {
    /**
     * The casts are unchecked until this point, so a value of the wrong type for the mode throws
     * ClassCastException and nothing is emitted downstream.
     */
    override suspend fun emit(value: kotlin.Any?) {
        when (mode) {
            0 -> {
                val state = value as MainShopState
                downstream.emit(state.shopItem)
            }
            1 -> {
                val profile = value as ProfileEntity
                downstream.emit(profile.attributes)
            }
            else -> {
                downstream.emit(value as ProfileEntity)
            }
        }
    }
}
