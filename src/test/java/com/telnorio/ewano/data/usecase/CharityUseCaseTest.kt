/*
 * Tests CharityUseCaseImpl's ordering of favourite charities and that the remote charity model
 * with its campaign is Java-serializable. The repository is an anonymous object with fixed flows,
 * and the use case's other dependencies are proxies that throw on any call, so the test fails
 * loudly if this path touches them. getAllCharities is collected with runBlocking, so each emitted
 * state can be checked in order.
 */
package com.telnorio.ewano.data.usecase

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.charity.CharityRepository
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.AllCharitiesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityCampaignRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Proxy

class CharityUseCaseTest {

    /**
     * Any method call on the returned proxy throws UnsupportedOperationException; reified T lets
     * its class be read at runtime, and T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

    /**
     * Only id varies, and it is reused as the title; every other field is null or false.
     */
    private fun charity(id: String) = AllCharitiesEntity(
        cities = null, cityBased = false, clientId = null, expts = null, createdts = null, creator = null,
        id = id, bannerUrl = null, imageUrl = null, priority = null, status = null, title = id, campaign = null
    )

    @Test
    fun charitiesSavedAsFavoritesArePinnedAndComeFirst() {
        // Worked example: loaded a, b, c with favourite c is expected to come out as c, a, b, with
        // only c pinned.
        val loaded = arrayListOf(charity("a"), charity("b"), charity("c"))
        val repository = object : CharityRepository {
            // Loading then Success; both are expected to pass through in that order.
            override suspend fun getAllCharities(): Flow<*> = flowOf(ResponseState.Loading, ResponseState.Success(loaded))
            override suspend fun getCharityCategory(id: String): Flow<*> = flowOf<Any>()
            // Favourites are matched by id; only c is one.
            override fun getCharityFavorites() = arrayListOf(CharityFavoriteEntity("c"))
            override suspend fun getParticipateTransactionInfo(charityId: String, transactionId: String): Flow<*> = flowOf<Any>()
            override suspend fun participate(
                id: String, charityParticipateReq: CharityParticipateReq, usedBalances: ArrayList<String>
            ): Flow<*> = flowOf<Any>()
        }
        // Only the repository is used here; the three proxies throw if called.
        val useCase = CharityUseCaseImpl(repository, unused<ConfigSharedUseCase>(), unused<ProfileUpdateUseCase>(), unused<GetProfileFromRemoteUseCase>())

        val states = runBlocking { useCase.getAllCharities().toList() }

        assertEquals(ResponseState.Loading, states[0])
        @Suppress("UNCHECKED_CAST")
        val list = (states[1] as ResponseState.Success<*>).data as List<AllCharitiesEntity>
        // c moves to the front, while a and b keep their original relative order.
        assertEquals(listOf("c", "a", "b"), list.map { it.id })
        assertEquals(listOf(true, false, false), list.map { it.isPinned })
    }

    @Test
    fun aCharityWithACampaignCanBeSerialized() {
        val campaign = CharityCampaignRemoteResponse(maxAmount = 100, parentId = null, title = "Winter", usedAmount = 10)
        val charity = AllCharitiesRemoteResponse(
            cities = null, cityBased = false, clientId = null, expts = null, createdts = null, creator = null, iconUrl = null,
            id = "a", bannerUrl = null, imageUrl = null, priority = null, status = null, title = "a", campaign = campaign
        )
        // writeObject throws if the charity or its nested campaign is not Serializable, so the
        // test passes just when no exception is raised.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(charity)
    }
}
