/*
 * Contract for the user profile: remote updates and fetches returned as flows, plus reads and
 * writes of the locally stored profile, locked-field checks, and login and national-code flags.
 */
package com.telnorio.ewano.core.data.repository.profile

import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    suspend fun updateProfile(profileJsonObject: JsonObject): Flow<Any?>
    suspend fun updateProfileAttributes(profileData: Map<String, Any?>): Flow<Any?>
    fun getProfileFromLocalSync(): ProfileEntity
    fun getProfileCreditInfo(): ProfileCreditInfoEntity
    fun getProfileFromLocal(): Flow<ProfileEntity>
    suspend fun getProfileAttributeFromLocal(): Flow<ProfileAttributeEntity>
    suspend fun updateProfileCreditOtp(status:String): Flow<Any?>
    /**
     * Callers that omit async pass true. The default is declared here and applies to every
     * implementation.
     */
    fun updateProfileLocal(profileEntity: ProfileEntity, async: Boolean = true)
    fun isFirstNameLocked(): Boolean
    fun isLastNameLocked(): Boolean
    fun isEmailLocked(): Boolean
    fun getUserIsLogin(): Boolean
    fun setUserIsLogin(userIsLogin: Boolean)
    fun setUserHasNationalCode(userIsLogin: Boolean)
    fun getUserHasNationalCode(): Boolean
    fun setNationalCode(nationalCode: String)
    /**
     * Builds the JSON body for a name and email update, leaving out locked fields.
     */
    fun getProfileUpdateModel(firstName:String, lastName:String, email: String):JsonObject
    fun saveLastTimeGetUserProfile(value: String)
    fun getVellaRel(): List<DirectDebitAttrEntity>
    suspend fun getProfileFromRemote(): Flow<Any?>
}
