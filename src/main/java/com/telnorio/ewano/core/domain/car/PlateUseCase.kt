/*
 * Plate contract: getting an OTP and listing, adding, updating and deleting plates run as
 * suspending Flow calls. Splitting a plate number and converting between numbers and letters are
 * plain synchronous helpers next to the plateSigns map.
 */
package com.telnorio.ewano.core.domain.car

import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest

import kotlinx.coroutines.flow.Flow

interface PlateUseCase {

    suspend fun getOtp(otpRequest: OtpRequest): Flow<*>

    suspend fun getPlateItems(): Flow<*>

    /**
     * saveAsync defaults to true here, and Kotlin does not let an overriding implementation
     * redeclare it, so this default holds for every caller.
     */
    suspend fun addPlate(plateRequest: AddPlateRequest, saveAsync: Boolean = true): Flow<*>

    suspend fun updatePlate(updatePlateRequest: UpdatePlateRequest, plateId: String, saveAsync: Boolean = true): Flow<*>

    suspend fun deletePlate(plateId: String, saveAsync: Boolean = true): Flow<*>
    fun breakPlateToArray(plateNumber: String): List<String>

    fun convertPlateToPlateNumber(plate: Plate?): String

    fun convertNumberToLetter(number: String): String?

    fun convertLetterToNumber(letter: String): String

    val plateSigns: Map<String, String>
}
