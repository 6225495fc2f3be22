/*
 * Backs the profile contract with a remote web service and a local DataStoreHelper store. Remote
 * update and fetch work is handed to helper objects from app.profile.coroutines, each built inside
 * a flow builder with that flow's collector and this repository. Local reads go straight to the
 * store. updateProfileCreditOtp routes a local read through CreditOtpUpdateCollector, which saves
 * the changed profile through updateProfileLocal. The locked-field checks feed
 * getProfileUpdateModel, which leaves out any field the stored profile lists as locked.
 */
package com.telnorio.ewano.core.data.repository.profile

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService
import com.google.gson.JsonObject
import com.telnorio.ewano.core.data.ResponseState
import app.profile.coroutines.UpdateProfileAttributesFlow
import app.profile.coroutines.UpdateProfileFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileRepositoryImpl(
    val service: ProfileWebService,
    val dataStoreHelper: DataStoreHelper
) : BaseRepository(), ProfileRepository {
    private val TAG: String = ProfileRepositoryImpl::class.java.name

    override suspend fun updateProfile(profileJsonObject: JsonObject): Flow<Any?> {
        // Flow<ResponseState<Any>> can be returned as Flow<Any?> because Flow is covariant. What
        // gets emitted is up to UpdateProfileFlow, which is built here with the collector.
        return flow<ResponseState<Any>> {
            UpdateProfileFlow(this, this@ProfileRepositoryImpl, profileJsonObject)
        }
    }

    override suspend fun updateProfileAttributes(profileData: Map<String, Any?>): Flow<Any?> {
        return flow<ResponseState<Any>> {
            // The unchecked cast drops no null values, so entries mapped to null reach
            // UpdateProfileAttributesFlow as null.
            @Suppress("UNCHECKED_CAST")
            UpdateProfileAttributesFlow(this, this@ProfileRepositoryImpl, profileData as Map<String, Any>)
        }
    }

    override fun getProfileFromLocalSync(): ProfileEntity {
        return dataStoreHelper.getProfile()
    }

    override fun getProfileCreditInfo(): ProfileCreditInfoEntity {
        return dataStoreHelper.getProfileCreditInfo()
    }

    /**
     * Reads the store again on each collection and emits exactly one profile.
     */
    override fun getProfileFromLocal(): Flow<ProfileEntity> {
        return flow {
            emit(dataStoreHelper.getProfile())
        }
    }


    override suspend fun getProfileAttributeFromLocal(): Flow<ProfileAttributeEntity> {
        return flow {
            emit(dataStoreHelper.getProfile().attributes)
        }
    }

    override suspend fun updateProfileCreditOtp(status:String): Flow<Any?> {
        return flow {
            // After saving, the collector emits one Success into this outer flow, so each
            // collection yields one value or throws.
            getProfileFromLocal().collect(CreditOtpUpdateCollector(status, this@ProfileRepositoryImpl, this))
        }
    }

    override fun updateProfileLocal(profileEntity: ProfileEntity, async: Boolean) {
        // true goes to saveProfile and false to saveProfileSync. The interface default is true.
        if (async){
            dataStoreHelper.saveProfile(profileEntity)
        }else{
            dataStoreHelper.saveProfileSync(profileEntity)
        }

    }

    override fun isFirstNameLocked(): Boolean {
        var f = false
        val lockedFields = dataStoreHelper.getProfile().attributes.lockedFields
        lockedFields?.forEach {
            // This is a substring match, so any locked entry containing firstname counts. A null
            // list means unlocked.
            if (it.contains("firstname")) {
                f = true
            }
        }
        lockedFields?.joinToString()

        return f
    }

    override fun isLastNameLocked(): Boolean {
        var f = false
        dataStoreHelper.getProfile().attributes.lockedFields?.forEach {
            if (it.contains("lastname")) {
                f = true
            }
        }
        return f
    }

    override fun isEmailLocked(): Boolean {
        var f = false
        dataStoreHelper.getProfile().attributes.lockedFields?.forEach {
            if (it.contains("email")) {
                f = true
            }
        }
        return f
    }

    override fun getUserIsLogin(): Boolean {
        // A missing stored flag reads as false.
        return dataStoreHelper.getUserIsLogin() ?: false
    }

    override fun setUserIsLogin(userIsLogin: Boolean) {
        dataStoreHelper.setUserIsLogin(userIsLogin)

    }

    override fun setUserHasNationalCode(userIsLogin: Boolean) {
        dataStoreHelper.setUserHasNationalCode(userIsLogin)
    }

    override fun getUserHasNationalCode(): Boolean {
        return dataStoreHelper.getUserHasNationalCode() ?: false
    }

    override fun setNationalCode(nationalCode: String) {
        dataStoreHelper.setNationalCode(nationalCode)
    }
    override  fun getProfileUpdateModel( firstName: String,  lastName: String,  email: String):JsonObject {
        // Each locked check reads the stored profile again. For example, lockedFields ["email"]
        // with inputs A, B, C gives {"firstname":"A","lastname":"B"}. With all three locked, the
        // object is empty.
        val result = JsonObject()
        if (!isFirstNameLocked()) {
            result.addProperty("firstname", firstName)
        }

        if (!isLastNameLocked()) {
            result.addProperty("lastname",lastName)
        }

        if (!isEmailLocked()) {
            result.addProperty("email",email)
        }
        return result
    }

    override fun saveLastTimeGetUserProfile(value: String) {
        dataStoreHelper.saveLastTimeGetUserProfile(value)
    }

    override fun getVellaRel(): List<DirectDebitAttrEntity> {
        // A null list becomes an empty one, so callers never get null.
        return dataStoreHelper.vellaRel.orEmpty()
    }
    override suspend fun getProfileFromRemote(): Flow<Any?> {
        return flow {
            // The helper is built with this flow's collector and this repository, and any values
            // come from it.
            app.profile.coroutines.FetchProfileFlow(this, this@ProfileRepositoryImpl)
        }
    }
}
