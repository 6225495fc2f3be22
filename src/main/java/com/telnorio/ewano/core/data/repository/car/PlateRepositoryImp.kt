/*
 * Keeps plates inside the stored profile's attributes and sends plate changes to the remote
 * service. getPlates maps the profile flow into a list. savePlate collects that list, appends a
 * plate and calls savePlatesList, which reads the profile again, replaces its plates and saves it.
 * The remote methods are cold flows that either collect a flow object or call a helper with this
 * repository.
 */
package com.telnorio.ewano.core.data.repository.car

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService
import kotlinx.coroutines.flow.map

class PlateRepositoryImp (
    private val dataStoreHelper: DataStoreHelper,
    val service: CarWebService
): BaseRepository(), PlateRepository {

    /**
     * A null profile or null attributes give an empty list rather than null, so collectors always
     * get a list.
     */
    override suspend fun getPlates() = dataStoreHelper.getProfileAsync()
            .map { it?.attributes?.plates.orEmpty() }

    override suspend fun savePlate(plateBody: PlateBodyForAttr) = getPlates().collect {
        // Appends without checking for duplicates: a stored list of [A, B] plus C saves [A, B, C],
        // and adding B again saves B twice.
        val updatedList = it.plus(plateBody)
        savePlatesList(updatedList)
    }

    override suspend fun savePlatesList(platesBody: List<PlateBodyForAttr>) =
            dataStoreHelper.getProfileAsync().collect { profileEntity ->
                val mutableProfile = profileEntity?.copy() ?: return@collect
                // Stores its own ArrayList copy of the list, so later changes to the caller's list
                // do not reach the saved profile.
                mutableProfile.attributes.plates = ArrayList(platesBody)
                dataStoreHelper.saveProfile(mutableProfile)
            }

    override suspend fun addPlate(addPlateRequest: AddPlateRequest) = flow { AddPlateFlow(this@PlateRepositoryImp, addPlateRequest).collect(this) }

    override suspend fun updatePlate(updatePlateRequest: UpdatePlateRequest, plateId: String) = flow<ResponseState<Any?>> {
        // This three-argument updatePlate is a separate function from the two-argument override,
        // so the call does not recurse.
        updatePlate(this@PlateRepositoryImp, updatePlateRequest, plateId)
    }

    override suspend fun removePlate(plateId: String) = flow<ResponseState<Any?>> {
        // deletePlate is given this repository and the plate id and runs only once the flow is
        // collected.
        deletePlate(this@PlateRepositoryImp, plateId)
    }

    override suspend fun getOtp(otpRequest: OtpRequest) = flow { GetOtpFlow(this@PlateRepositoryImp, otpRequest).collect(this) }

}
