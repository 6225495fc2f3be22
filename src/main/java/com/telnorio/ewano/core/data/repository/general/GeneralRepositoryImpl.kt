/*
 * Serves general requests from two sources. Network calls are wrapped in flow builders that hand
 * this repository, and so its service, to imported flow classes. Profile fields are read from
 * DataStoreHelper on every property access, with no caching. Most string properties turn a missing
 * stored value into an empty string.
 */
package com.telnorio.ewano.core.data.repository.general

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.data.source.remote.webService.GeneralWebService
import generalflows.ServerTimeFlow
import generalflows.SpecialBannerListFlow
import kotlinx.coroutines.flow.flow

class GeneralRepositoryImpl(
    val service: GeneralWebService,
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), GeneralRepository {
    /**
     * This is a cold flow: nothing runs until it is collected, and each collection builds a new
     * SpecialBannerListFlow and invokes it with that collector.
     */
    override suspend fun getSpecialBannerList() = flow { SpecialBannerListFlow(this@GeneralRepositoryImpl)(this) }


    val TAG: String = GeneralRepositoryImpl::class.java.name

    override val birthDay: String
        get() = dataStoreHelper.getBirthDay() ?: ""

    override val address: String
        get() = dataStoreHelper.getAddress() ?: ""

    override val postalCode: String?
        get() = dataStoreHelper.getPostalCode() ?: ""
    /**
     * Joins the first and last name with one space; unlike its neighbours, no empty-string
     * fallback is applied here.
     */
    override val name: String?
        get() = dataStoreHelper.getProfile().let { profile ->
            "${profile.firstName} ${profile.lastName}"
        }

    override val nationalCode: String?
        get() = dataStoreHelper.nationalCode ?: ""

    /**
     * When no mobile number is stored, a fixed literal is returned instead, so this value is never
     * null.
     */
    override val phoneNumber: String
        get() = dataStoreHelper.mobileNumber?: "09120000000"



    /**
     * Gives an empty list when the profile, its attributes or its history is null.
     */
    override val topUpHistory: List<TopUpHistoryEntity>
        get() = dataStoreHelper.getProfile()?.attributes?.history ?: listOf()


    override suspend fun getServerTime() = flow { ServerTimeFlow(this@GeneralRepositoryImpl)(this) }

    override val sharedSecretKey: String
        get() = dataStoreHelper.getSharedSecretKey() ?: ""
}
