package com.telnorio.ewano.data.usecase

import com.telnorio.ewano.core.data.repository.charity.CharityRepository
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.charity.CharityUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

import com.telnorio.ewano.core.data.BaseState as Flow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

class CharityUseCaseImpl(
    val charityRepository: CharityRepository,
    val configSharedUseCase: ConfigSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    private val getProfileFromRemoteUseCase: GetProfileFromRemoteUseCase
) : CharityUseCase {


    /**
     * Emits nothing at all when the repository has no user, so collectors see an empty flow.
     */
    override suspend fun getAllCharities() = flow {
        charityRepository.apply {
            getUser()?.let { userEntity ->
                val localList = getCharities()?.list?.toInternalData()?.toMutableList()?.apply {
                    // Ordering rule: pinned entries by key, then a synthetic pinned entry with an
                    // empty key, then unpinned entries by key.
                    val pinnedItems = filter { it.isPinned }.sortedBy { it.key }
                    val unpinnedItems = filterNot { it.isPinned }.sortedBy { it.key }
                    val result = mutableListOf<AllCharitiesEntity>()
                    result.addAll(pinnedItems)
                    // Synthetic "all" entry with an empty key and no list; it always sits between
                    // pinned and unpinned items.
                    result.add(AllCharitiesEntity(key = "", list = null, title = "Ù‡Ù…Ù‡", isPinned = true))
                    result.addAll(unpinnedItems)
                    clear()
                    addAll(result)
                } ?: emptyList()
                // The ETag key is scoped per customer, so switching users does not reuse another
                // user's cached tag.
                val lastEtagValue =
                    getLastETagValue(etagKey = "${userEntity.customerId}-GET_ALL_CHARITIES_ETAG")
                // Cached data goes out first as Loading, so the UI can show it before the network
                // answers.
                emit(
                    Flow.Loading(
                        "GET_ALL_CHARITIES",
                        data = localList
                    )
                )
                // Sends the stored ETag so the server can report whether the list changed.
                getETagValue(
                    etag = lastEtagValue,
                    path = ServicePathUtil.GET_ALL_CHARITIES
                )
                    .collect { resultFlow ->
                        when (resultFlow) {
                            is Flow.Loading<*> -> {
                                emit(resultFlow)
                            }

                            is Flow.Success<*> -> {
                                // The same ordering as the cached list is applied, so both
                                // emissions have an identical layout.
                                val newList =
                                    resultFlow.data.list?.toMutableList()?.apply {
                                        val pinnedItems = filter { it.isPinned }.sortedBy { it.key }
                                        val unpinnedItems = filterNot { it.isPinned }.sortedBy { it.key }
                                        val result = mutableListOf<AllCharitiesEntity>()
                                        result.addAll(pinnedItems)
                                        result.add(AllCharitiesEntity(key = "", list = null, title = "Ù‡Ù…Ù‡", isPinned = true))
                                        result.addAll(unpinnedItems)
                                        clear()
                                        addAll(result)
                                    }?.toMutableList()
                                newList?.let {
                                    // The sorted list, including the synthetic entry, is written
                                    // back to the cache.
                                    insertAllCharities(it)
                                    // A second Loading is emitted only when the tag changed or the
                                    // server list is null or empty; otherwise the cached list
                                    // already shown stays current.
                                    if (!lastEtagValue.equals(resultFlow.data.eTag, ignoreCase = true)
                                        || resultFlow.data.list.isNullOrEmpty()
                                    ) {
                                        emit(Flow.Loading("GET_ALL_CHARITIES", data = it))
                                        // The new tag is stored only after the fresh list is
                                        // emitted.
                                        insertETag(etagKey = "${userEntity.customerId}-GET_ALL_CHARITIES_ETAG",
                                            etag = resultFlow.data.eTag)
                                    }
                                }
                                // Success is emitted even when newList is null, carrying null
                                // data.
                                emit(Flow.Success("GET_ALL_CHARITIES", data = newList))
                            }

                            else -> emit(Flow.Error(message = EwanoErrorUtil.SOMETHING_WENT_WRONG))
                        }
                    }
            }
        }
    }

    override suspend fun getCharityCategory(id: String) = flow {
        emit(Flow.Loading("CharityCategory"))
        // Sorting and the synthetic "all" entry are applied per emission, matching
        // getAllCharities.
        charityRepository.getCharityCategory(id).mapNotNull {
            val list = it.data.map { item -> item.toInternalData() }.toMutableList().apply {
                val pinnedItems = filter { it.isPinned }.sortedBy { it.key }
                val unpinnedItems = filterNot { it.isPinned }.sortedBy { it.key }
                val result = mutableListOf<AllCharitiesEntity>()
                result.addAll(pinnedItems)
                // The "all" entry here sets no list argument, unlike the cached-list version.
                result.add(AllCharitiesEntity(key = "", title = "Ù‡Ù…Ù‡", isPinned = true))
                result.addAll(unpinnedItems)
                clear()
                addAll(result)
            }
            list
        }
            .catch { error ->
                emit(Flow.Error("CharityCategory", error.message.orEmpty()))
            }.collect { result ->
                emit(Flow.Success("CharityCategory", result))
            }
    }

    /**
     * Loading responses without data are dropped, so only usable config emissions reach the check
     * below.
     */
    override suspend fun getCharityStepAmounts() = flow {
        configSharedUseCase.apply {
            emit(Flow.Loading("DEFAULT"))
            // Each config emission yields either Success with the step amounts or an Error when
            // they are absent.
            configurationCollect().mapNotNull { response ->
                if (response is Flow.Loading<*> && response.data == null) null else response
            }.collect { configEntity ->
                if (configEntity.data?.charityStepAmounts == null)
                    emit(Flow.Error("", "Ù…Ø¨Ø§Ù„Øº Ù¾ÛŒØ´Ù†Ù‡Ø§Ø¯ÛŒ Ø®ÛŒØ±ÛŒÙ‡ Ù‡Ø§ Ø¯Ø± Ø¯Ø³ØªØ±Ø³ Ù†ÛŒØ³Øª."))
                else
                    emit(Flow.Success("charityStepAmounts", configEntity.data.charityStepAmounts))
            }
        }
    }

    /**
     * Null results are skipped; repository exceptions become a single Error emission.
     */
    override suspend fun getParticipateTransactionInfo(charityId: String, transactionId: String) =
        flow {
            emit(Flow.Loading("CharityTransactionInfo"))
            charityRepository.getParticipateTransactionInfo(charityId, transactionId)
                .mapNotNull { it }
                .catch { error ->
                    emit(Flow.Error("CharityTransactionInfo", error.message.orEmpty()))
                }.collect { result ->
                    emit(Flow.Success("CharityTransactionInfo", result))
                }
        }

    /**
     * Null results are skipped, and each result is folded into Success or Error.
     */
    override suspend fun participate(
        id: String, charityParticipateReq: CharityParticipateReq,
        usedBalances: ArrayList<String>
    ) = flow {
        emit(Flow.Loading("CharityParticipate"))
        charityRepository.participate(id, charityParticipateReq, usedBalances)
            .mapNotNull { it }.collect { result ->
                result.fold(ifSuccess = {
                    emit(Flow.Success("CharityParticipate", it))
                }, ifError = {
                    emit(Flow.Error("CharityParticipate", it))
                })
            }
    }

    /**
     * A true saveOrNot saves favorites into the local profile; false deletes them remotely by id.
     */
    override suspend fun updateFavorites(favorites: CharityFavoriteEntity, saveOrNot: Boolean) =
        flow {
            val resultFlow =
                if (saveOrNot) profileUpdateUseCase.saveToLocalProfile(favorites = favorites)
                else getProfileFromRemoteUseCase.deleteFavorites(favoriteId = favorites.id)
            // Emissions with null data are dropped, so Loading states without data never reach the
            // caller.
            resultFlow.mapNotNull {
                if (it.data != null)
                    it else null
            }.collect {
                emit(it)
            }
        }
}
