/*
 * On a successful delete result, it removes the plate with plateId from a copy of the local plate
 * list and passes the profile with the shortened list to updateProfileLocal. Other results change
 * nothing.
 */
package com.telnorio.ewano.data.usecase.car

import android.util.Log
import com.telnorio.ewano.core.data.ResponseState

internal class DeletePlateResultLambda(
    private val useCase: PlateUseCaseImp,
    private val saveLocal: Boolean,
    private val plateId: String
) : suspend (ResponseState<*>) -> Unit {

    override suspend fun invoke(result: ResponseState<*>) {
        if (result is ResponseState.Success<*>) {

            val profile = useCase.profileSharedUseCase.profileAttributeFromLocal
            val listPlates = profile.plates.toMutableList()
            // An empty list ends the method without calling updateProfileLocal.
            if (listPlates.isEmpty()) return
            val plateDelete = listPlates.find { it.id == plateId }
            Log.d(useCase.TAG, " indexDelete -->${plateDelete?.id}")
            // Only the first plate with a matching id is removed. If none matches, plateDelete is
            // null, nothing is removed, and the profile is still updated with the unchanged list.
            listPlates.remove(plateDelete)
            val p = useCase.profileSharedUseCase.profileFromLocal
            p.attributes.plates = listPlates

            useCase.profileSharedUseCase.updateProfileLocal(
                p,
                saveLocal
            )
        }


    }
}
