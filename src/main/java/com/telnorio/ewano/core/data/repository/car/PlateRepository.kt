/*
 * Contract for plates: they are read from and written to the local profile, while adding,
 * updating, removing and OTP requests go through remote flows.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest
import kotlinx.coroutines.flow.Flow

interface PlateRepository {
    /**
     * Emits the current plate list as a typed flow, unlike the untyped remote results.
     */
    suspend fun getPlates(): Flow<List<PlateBodyForAttr>>
    /**
     * Intended to append a single plate, where savePlatesList replaces the entire stored list.
     */
    suspend fun savePlate(plateBody: PlateBodyForAttr)
    suspend fun savePlatesList(platesBody: List<PlateBodyForAttr>)
    suspend fun addPlate(addPlateRequest: AddPlateRequest): Flow<*>
    suspend fun updatePlate(updatePlateRequest: UpdatePlateRequest, plateId: String): Flow<*>
    suspend fun removePlate(plateId: String): Flow<*>
    suspend fun getOtp(otpRequest: OtpRequest): Flow<*>
}
