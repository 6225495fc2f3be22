/*
 * Declares three profile updates, sent as a JsonObject, an OTP status string or an attribute map,
 * and each returns an untyped flow. It also declares synchronous reads of the credit info, the
 * stored profile and three name and email lock flags.
 */
package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface ProfileUpdateUseCase {

    suspend fun updateProfile(profileJsonObject: JsonObject):Flow<*>

    suspend fun updateProfileCreditOtp(status:String):Flow<*>

    suspend fun updateProfileAttributes(profileData: Map<String, Any?>):Flow<*>

    fun getProfileCreditInfo(): ProfileCreditInfoEntity

    /** The profile as stored on the device. */
    fun getProfileFromMemoryOrLocal(): ProfileEntity

    /** Stores the profile on the device. */
    fun updateProfileLocal(profileEntity: ProfileEntity)

    fun isFirstNameLocked(): Boolean
    fun isLastNameLocked(): Boolean
    fun isEmailLocked(): Boolean
    /**
     * Builds a JsonObject from the three field values; the result has the same type that
     * updateProfile takes.
     */
    fun getProfileUpdateModel(firstName:String, lastName:String, email:String): JsonObject

}
