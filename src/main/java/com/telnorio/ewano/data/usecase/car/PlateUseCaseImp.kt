/*
 * Implements plate handling for the car domain: converting between a plate's four parts and its
 * 8-character number, mapping plate letters to codes, and exposing repository flows. Mutations
 * return the repository flow with a per-emission hook attached, so the hook runs only as the
 * caller collects; getOtp is passed through unchanged. The read flow is wrapped in PlateItemsFlow,
 * whose collector calls back into breakPlateToArray and TAG.
 */
package com.telnorio.ewano.data.usecase.car

import android.util.Log
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.car.PlateRepository
import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest
import com.telnorio.ewano.core.domain.car.PlateUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Plate operations over the repository; each successful mutation is also written into the local
 * profile's plates through profileSharedUseCase (saveAsync picks an asynchronous save).
 */
class PlateUseCaseImp(
    private val plateRepository: PlateRepository,
    val profileSharedUseCase: ProfileSharedUseCase,
): PlateUseCase {
    /**
     * Public because PlateItemsFlowCollector logs under it through its owner reference.
     */
    val TAG = PlateUseCaseImp::class.java.simpleName

    override fun convertPlateToPlateNumber(plate: Plate?): String {

        Log.e(TAG, "convertPlateToPlateNumber: $plate")
        // A null plate yields an empty string; otherwise the parts are joined in the same order
        // breakPlateToArray splits them.
        if(plate == null) return ""
        return plate.prefix+plate.letter+plate.postFix+plate.cityCode
    }

    override fun breakPlateToArray(plateNumber: String): List<String> {
        // Only 8-character plate numbers can be split into their four parts
        if (plateNumber.isEmpty() || plateNumber.length != 8) return listOf("", "", "", "")
        // Fixed cut points of 2, 1, 3 and 2 characters, so "12A34567" gives ["12", "A", "345",
        // "67"].
        var index = 0
        val result = arrayOf("", "", "", "")
        result[index++] = plateNumber.substring(0, 2)
        result[index++] = plateNumber.substring(2, 3)
        result[index++] = plateNumber.substring(3, 6)
        result[index] = plateNumber.substring(6)
        return result.toList()
    }

    override fun convertLetterToNumber(letter: String): String {
        val convertSigns = plateSigns
        // Letters missing from the table map to an empty string instead of throwing.
        return convertSigns[letter] ?: ""
    }

    override fun convertNumberToLetter(number: String): String {
        val convertSigns = plateSigns
        // Inverts the table; every value is distinct, so no entry is lost when keys and values
        // swap.
        val convertNumbers = convertSigns.entries.associateBy({ it.value }, { it.key })
        Log.e(TAG, "convertNumbers: $convertNumbers")
        return convertNumbers[number] ?: ""
    }

    /**
     * A getter, so a new map is built on every access, including each conversion call.
     */
    override val plateSigns: Map<String, String>
        get() = mapOf(
            "الف" to "A",
            "ب" to "B",
            "پ" to "C",
            "ت" to "D",
            "ث" to "E",
            "ج" to "F",
            "د" to "G",
            "ز" to "H",
            "س" to "I",
            "ش" to "J",
            "ص" to "K",
            "ط" to "L",
            "ع" to "M",
            "ف" to "N",
            "ق" to "O",
            "ک" to "P",
            "گ" to "Q",
            "ل" to "R",
            "م" to "S",
            "ن" to "T",
            "و" to "U",
            "ه" to "V",
            "ی" to "W",
            "ژ" to "X",
            "D" to "Y",
            "S" to "Z"
        )

    override suspend fun getPlateItems(): Flow<List<PlateItem>> {
        // Only the repository flow is obtained here; mapping happens per emission once the result
        // is collected.
        val getPlatesFLow = plateRepository.getPlates()
        Log.e(TAG, "getPlateItems: $getPlatesFLow")

        return PlateItemsFlow(getPlatesFLow, this)
    }

    override suspend fun addPlate(
        plateRequest: AddPlateRequest,
        saveAsync: Boolean

    ): Flow<*> {
        Log.e(TAG, "addPlate: $plateRequest")
        val saveResult = AddPlateResultLambda(this, plateRequest, saveAsync)
        // Every emission, not just the first, is passed to the hook; one that is not a
        // ResponseState makes the cast throw and fails the flow.
        return plateRepository.addPlate(plateRequest).onEach { saveResult(it as ResponseState<*>) }
    }

    override suspend fun deletePlate(plateId: String, saveAsync: Boolean): Flow<*> {
        val saveResult = DeletePlateResultLambda(this, saveAsync, plateId)
        // Same pattern as addPlate, with the plate id handed to the hook along with saveAsync.
        return plateRepository.removePlate(plateId).onEach { saveResult(it as ResponseState<*>) }
    }

    override suspend fun updatePlate(
        updatePlateRequest: UpdatePlateRequest,
        plateId: String,
        saveAsync: Boolean
    ): Flow<*> {
        Log.e(TAG, "updatePlate: $updatePlateRequest")
        val saveResult = UpdatePlateResultLambda(this, updatePlateRequest, saveAsync, plateId)
        // The update hook receives both the request and the plate id, so it has the new values and
        // the target.
        return plateRepository.updatePlate(updatePlateRequest, plateId).onEach { saveResult(it as ResponseState<*>) }
    }

    override suspend fun getOtp(otpRequest: OtpRequest): Flow<*> {
        // No hook here: OTP responses are returned without touching the local profile.
        return plateRepository.getOtp(otpRequest)
    }


}
