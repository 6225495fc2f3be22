/*
 * Records the current trimmed query as the newest history keyword in the locally stored profile.
 * It then hands the resulting list to UpdateShopHistoryJob in a separate coroutine on the IO
 * dispatcher. The local write and the tagList update happen before that launch, so the view model
 * holds the new history whatever the later update does.
 */
package app.shopsearch

import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SubmitSearchQueryJob(
    private val viewModel: ShopSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            val query = (queryState.value)
                .query
                .trim()
            // A blank or whitespace-only query leaves the history and the profile untouched.
            if (query.isEmpty()) {
                return
            }

            val profile = profileSharedUseCase.profileAttributeFromLocal
            val history = profile.shopHistoryEntity
            // Removing any keyword that matches while ignoring case, before appending, moves a
            // repeated search to the end instead of duplicating it. For example, history [a, B, c]
            // with query b becomes [a, c, b].
            val updated = history
                .filterNot(predicate = { it.keyword.equals(query, ignoreCase = true) })
                .toMutableList()
                .apply {
                    add(
                        ShopsHistoryEntity(
                            keyword = query,
                            createdts = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                .apply {
                                    // The timestamp always uses this fixed zone, whatever the
                                    // device zone is, and the pattern carries no offset.
                                    timeZone = (TimeZone.getTimeZone("Asia/Tehran"))
                                }
                                .format(Date())
                        )
                    )
                }
            // Only the 8 most recent keywords are kept
            val limited = if (updated.size > 8) updated.takeLast(8) else updated.toList()

            // The list is already capped here: adding a ninth keyword gives nine entries, and
            // takeLast(8) drops the oldest. The profile copy replaces only its history attribute.
            profileSharedUseCase.updateProfileLocal(
                profileEntity = profileSharedUseCase.profileFromLocal
                    .copy(
                        attributes = profile
                            .copy(shopHistoryEntity = limited)
                    )
            )
            tagList = limited

            if (queryState.value.query.isBlank()) {
                clearQuery()
            }
            // The job is launched in the given scope rather than awaited, so this coroutine
            // returns once local state is updated while UpdateShopHistoryJob runs on concurrently.
            scope.launch(
                viewModel.dispatchers.ioDispatchers(),
                block = UpdateShopHistoryJob(limited, viewModel)
            )

        }
    }
}
