/*
 * Produces a map from home wallet tag to the buttons shown under it, and sends a new copy of that
 * map after each successful user detail result. load first reads the configuration and the saved
 * drag order. It then launches two coroutines in scope: the first waits for the first successful
 * button list, and the second joins it, groups the buttons by tag and keeps collecting user
 * details. After the launches, customButtonMap and concatenatedList are written only by the second
 * coroutine, and only after the first has finished.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.wallet.HomeHostWalletBalanceAggregatorUseCaseImp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Builds the home screen's button groups, one entry per home wallet tag, with buttons filled in
 * from the remote button list and pinning from the saved drag order; the groups are sent to scope
 * after each user detail success.
 */
class HomeConfigLoader(private val useCase: HomeHostWalletBalanceAggregatorUseCaseImp) {

    suspend fun load(scope: ProducerScope<Map<String, List<CustomHomeButtonEntity>?>>) {
        useCase.TAG
        // Keys are inserted in the order of the configuration's home tags, so every sent map keeps
        // that key order; a null value means the tag has no buttons yet.
        val customButtonMap = LinkedHashMap<String, List<CustomHomeButtonEntity>?>()
        val concatenatedList = ArrayList<Pair<String, CustomHomeButtonEntity?>>()
        // Only the first configuration emission is used, and load suspends here until one arrives.
        val configFlow = useCase.sharedUseCase.getConfigurationAsync().first()
        configFlow.basic.walletTags.home.forEach {
            customButtonMap[it.key] = null
            useCase.TAG
            it.key
        }
        // With no saved entries, no button's priority or pinning is changed.
        val draggedButton =
            useCase.sharedUseCase.getConfigFromMemoryOrLocal().prileRaEntity?.homeButtonEntity
                ?: emptyList()

        // Set by the first job, read by the second one after that job has finished
        var homeButtons: List<CustomHomeButtonEntity>? = null

        val buttonsJob = scope.launch {
            useCase.sharedUseCase.getButtonsFromMemoryOrRemoteForHome(useCase.TAG)
                .collect {
                    if (it is ResponseState.Success<*>) {
                        homeButtons = it.data?.map { res -> res.toCustomHomeButtonEntity }
                        // Cancels this launched coroutine, so collection stops after the first
                        // success; if the flow ends without a success, homeButtons stays null and
                        // is treated as an empty list.
                        cancel()
                    }
                }
        }

        scope.launch {
            // Joining buttonsJob makes its write to homeButtons visible before the value is read
            // here.
            buttonsJob.join()
            concatenatedList.addAll(homeButtons.orEmpty().map { button ->
                Pair(button.fuckId, button)
            })
            // Only existing keys are reassigned inside forEach, which does not change the
            // LinkedHashMap's structure; adding a new key here would break the iteration.
            customButtonMap.forEach {
                val x = concatenatedList.filter { r -> r.first == it.key }
                customButtonMap[it.key] = x.mapNotNull { r ->
                    val button = r.second
                    // A saved entry with the same path overrides priority and isPinned. For
                    // example, a saved entry with priority 3 that is pinned replaces the values
                    // the remote button carried.
                    val dragged = draggedButton.find { p -> p.path == button?.path }
                    if (dragged != null) button?.copy(
                        priority = dragged.priority,
                        isPinned = dragged.isPinned
                    ) else button
                }
            }

            // Each user detail success rebuilds every group from concatenatedList, applying the
            // dragged priority and pinning again.
            useCase.sharedUseCase.getUserDetailUseCase().collect {
                when (it) {
                    is ResponseState.Success<*> -> {
                        // Each pass rebuilds from concatenatedList, so filtering done for an
                        // earlier user detail result never removes buttons for later results.
                        customButtonMap.forEach { map ->
                            val newList = getNewList(concatenatedList, map.key).map { button ->
                                val dragged = draggedButton.find { p -> p.path == button.path }
                                if (dragged != null) button.copy(
                                    priority = dragged.priority,
                                    isPinned = dragged.isPinned
                                ) else button
                            }
                            val isMyKycNeed = map.key == WalletTags.myKycNeed
                            // The myKycNeed group is filtered only when cifNo is present; without
                            // a cifNo it falls through to the last branch and keeps newList
                            // unfiltered.
                            if (isMyKycNeed && it.data?.customerDetail?.cifNo.isNullOrEmpty().not()) {
                                customButtonMap[map.key] =
                                    newList.filter { p -> p.series?.any { s -> s.isDisplay == true } == true }
                            } else if (!isMyKycNeed &&
                                (it.data?.customerDetail?.kycLevel == KycLevel.FULL_KYC ||
                                        it.data?.customerDetail?.kycLevel == KycLevel.EXTENDED_KYC)
                            ) {
                                // For full or extended KYC, a button is kept only if
                                // isVisibleForFullKYC is true and at least one of its series is
                                // displayed; otherwise the filter returns false and the button is
                                // dropped.
                                customButtonMap[map.key] =
                                    newList.filter { p ->
                                        if (p.isVisibleForFullKYC) p.series?.any { s -> s.isDisplay == true } == true
                                        else p.isVisibleForFullKYC
                                    }
                            } else
                                customButtonMap[map.key] = newList
                        }
                        // toMap sends a snapshot, so later rebuilds of customButtonMap do not
                        // change maps that were already sent.
                        scope.send(customButtonMap.toMap())
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Returns the non-null buttons tagged with type, each copied with only its displayed series;
     * for the pairs ("a", b1) and ("b", b2) with type "a", it returns b1 alone.
     */
    private fun getNewList(
        buttons: List<Pair<String, CustomHomeButtonEntity?>>,
        type: String
    ): List<CustomHomeButtonEntity> {

        val originalWalletItems = buttons.filter { p -> p.first == type }

        return (originalWalletItems.mapNotNull {
            it.second?.copy(series = it.second?.series?.filter { p -> p.isDisplay })
        })
    }
}
