/*
 * On a successful update result, it changes the title of the plate with plateId and keeps the
 * plate at its position in a copy of the local list. It then passes the profile with that list to
 * updateProfileLocal. Only the title is taken from the request.
 */
package com.telnorio.ewano.data.usecase.car

import android.util.Log
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest

internal class UpdatePlateResultLambda(
    private val useCase: PlateUseCaseImp,
    private val request: UpdatePlateRequest,
    private val saveLocal: Boolean,
    private val plateId: String
) : suspend (ResponseState<*>) -> Unit {

    override suspend fun invoke(result: ResponseState<*>) {
        if (result is ResponseState.Success<*>) {

            val profile = useCase.profileSharedUseCase.profileAttributeFromLocal
            val listPlate = profile.plates.toMutableList()
            // An empty list returns early, skipping updateProfileLocal.
            if (listPlate.isEmpty()) return

            val plateFind: PlateBodyForAttr? = listPlate.find { it.id == plateId }
            val indexFind: Int = listPlate.indexOfFirst { it.id == plateId }
            // With no match, indexFind is -1 and plateFind is null, so nothing is removed or
            // reinserted and the list is saved unchanged.
            if (indexFind != -1) listPlate.removeAt(indexFind)
            plateFind?.title = request.title
            if (plateFind != null) {
                // Reinserting at the old index keeps the order. With [A, B, C] and plateId of B,
                // the result is [A, B, C] where B now carries the new title.
                listPlate.add(indexFind, plateFind)
            }
            Log.d(useCase.TAG, plateFind.toString())

            val p = useCase.profileSharedUseCase.profileFromLocal
            p.attributes.plates = listPlate

            useCase.profileSharedUseCase.updateProfileLocal(
                p,
                saveLocal
            )
        }
    }
}
