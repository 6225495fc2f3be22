/*
 * Reacts to the result of an add-plate call. On success it builds a plate from the request fields
 * and the returned id, appends it to a copy of the local plate list, and passes the profile
 * carrying that list to updateProfileLocal. Any other result is ignored.
 */
package com.telnorio.ewano.data.usecase.car

import android.util.Log
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.AddPlateEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest

internal class AddPlateResultLambda(
    private val useCase: PlateUseCaseImp,
    private val request: AddPlateRequest,
    private val saveLocal: Boolean
) : suspend (ResponseState<*>) -> Unit {

    override suspend fun invoke(result: ResponseState<*>) {
        if (result is ResponseState.Success<*>) {

            val profileCurrent = useCase.profileSharedUseCase.profileAttributeFromLocal

            val listPlate = profileCurrent.plates.toMutableList()
            // The cast accepts a null payload; when data is null, the new plate's id falls back to
            // an empty string.
            val data = result.data as AddPlateEntity?

            val plate = PlateBodyForAttr(
                id = data?.id ?: "",
                plateNumber = request.plateNumber,
                title = request.title,
                msisdn = request.msisdn,
                nationalCode = request.nationalCode
            )

            Log.d(useCase.TAG, plate.toString())
            // The plate goes at the end of the list, and no existing entry with the same number is
            // checked for or replaced.
            listPlate.add(plate)
            val profile = useCase.profileSharedUseCase.profileFromLocal

            // The list is read from profileAttributeFromLocal but written into the attributes of
            // profileFromLocal. That profile is then passed on with the caller's saveLocal flag.
            profile.attributes.plates = listPlate

            useCase.profileSharedUseCase.updateProfileLocal(
                profile,
                saveLocal
            )
        }


    }
}
