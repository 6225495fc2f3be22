/*
 * Sends the given history entries as a profile attribute update. Each entry becomes a map of
 * keyword and createdts, and the list is stored under shopsHistory. The returned flow is collected
 * to completion, so this job lasts until the update finishes. Any throwable from the mapping or
 * the call is caught and discarded, so the launching scope never sees a failure.
 */
package app.shopsearch

import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class UpdateShopHistoryJob(
    private val entities: List<ShopsHistoryEntity>,
    private val viewModel: ShopSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payload = entities.map { entity ->
                mapOf(
                    "keyword" to entity.keyword,
                    "createdts" to entity.createdts
                )
            }
            val params: MutableMap<String, Any> = mutableMapOf("shopsHistory" to payload)
            viewModel.profileUpdateUseCase.updateProfileAttributes(params).collect()
        } catch (t: Throwable) {
            t.message
        }
    }
}
