/*
 * Backs the map screen. It reverse-geocodes camera positions and saves addresses as profile
 * attributes, reporting both through a single geoFlow of MapStateUI states. Both kinds of work
 * bracket their results with LoadingOfProcess(true) and LoadingOfProcess(false). A successful
 * lookup records geoEntity and geoPoint, which the no-argument updateAddress later sends, so it
 * does nothing until a lookup has succeeded. locationState carries device fixes to the fragment's
 * camera collector.
 */
package com.telnorio.ewano.ui.fragments.map

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.geo.GeoEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.geo.GeoUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapFragmentViewModel @Inject constructor(
    val geoUseCase: GeoUseCase,
    private val creditUseCase: CreditUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val profileUpdateUseCase: ProfileUpdateUseCase
) : ViewModel() {

    /**
     * With no replay and no buffer, emit waits for current collectors and drops the state when
     * none are collecting.
     */
    private val _geoChannel = MutableSharedFlow<MapStateUI>()
    val geoFlow = _geoChannel.asSharedFlow()
    /**
     * Holds only the newest lookup, so starting another one can cancel it.
     */
    private var geoJob: Job? = null
    /**
     * Written by successful lookups and, being public, by the fragment too.
     */
    var geoEntity: GeoEntity? = null
    /**
     * Holds the coordinates of the lookup that produced geoEntity, used as the saved latitude and
     * longitude.
     */
    private var geoPoint = Pair<Double?, Double?>(null, null)

    /**
     * StateFlow skips equal values, so a second fix with the same coordinates does not move the
     * camera again.
     */
    val locationState = MutableStateFlow<Pair<Double?, Double?>>(Pair(null, null))

    /** Moves the map to the device location; the camera idle listener then looks up its address. */
    fun updateLocation(location: Location) {
        locationState.value = Pair(location.latitude, location.longitude)
    }

    /** Looks up the address of a point; a newer lookup cancels the one still running. */
    fun getAddressName(lat: Double, lng: Double) {
        // During fast panning only the last stop's lookup survives. A cancelled lookup never emits
        // its closing LoadingOfProcess(false), but the new one has already sent true.
        geoJob?.cancel()
        geoJob = viewModelScope.launch {
            _geoChannel.emit(MapStateUI.LoadingOfProcess(true))
            // The use case's one value is the repository's flow of lookup states.
            geoUseCase.reverse(lat, lng).collect { lookup -> (lookup as Flow<*>).collect { state ->
                when (state) {
                    is ResponseState.Success<*> -> (state.data as? GeoEntity)?.let {
                        // Data that is not a GeoEntity is ignored, leaving the previous point in
                        // place.
                        geoEntity = it
                        geoPoint = Pair(lat, lng)
                        _geoChannel.emit(MapStateUI.ShowMessage(it.address))
                    }
                    is ResponseState.Error<*> -> _geoChannel.emit(
                        MapStateUI.ShowAlertMessage(state.localException?.errorMessage.orEmpty())
                    )
                    else -> Unit
                }
            } }
            _geoChannel.emit(MapStateUI.LoadingOfProcess(false))
        }
    }

    /** Saves the resolved point as the credit delivery address, then opens the credit inquiry once. */
    fun updateAddress() = geoEntity?.let {
        // Coordinates are sent as strings, for example 12.5 becomes "12.5", and null when no point
        // has been recorded.
        saveAddress(linkedMapOf("creditDeliveryAddress" to it.address,
            "creditDeliveryUserAddressLat" to geoPoint.first?.toString(),
            "creditDeliveryUserAddressLong" to geoPoint.second?.toString()), MapStateUI.CreditUpdatedAddressApi)
    }

    /** Saves a chosen address as the credit delivery address; the screen then hides its button. */
    fun updateAddress(address: AddressDetailsEntity?) = address?.let { saveAddress(linkedMapOf(
        "creditDeliveryCityId" to it.cityId, "creditDeliveryAddress" to it.fullAddress,
        "creditDeliveryPostalcode" to it.postalCode, "creditDeliveryUserAddressLat" to it.latitude,
        "creditDeliveryUserAddressLong" to it.longitude, "creditDeliveryAddressTitle" to it.addressTitle), MapStateUI.UpdateAddressApi) }

    /**
     * Emits the given done state on success and an alert on error. The overlay is closed once the
     * update flow completes, and the returned Job lets a caller cancel the save.
     */
    private fun saveAddress(attributes: Map<String, Any?>, done: MapStateUI) = viewModelScope.launch {
        _geoChannel.emit(MapStateUI.LoadingOfProcess(true))
        profileUpdateUseCase.updateProfileAttributes(attributes).collect { state ->
            when (state) {
                is ResponseState.Success<*> -> _geoChannel.emit(done)
                is ResponseState.Error<*> -> _geoChannel.emit(
                    MapStateUI.ShowAlertMessage(state.localException?.errorMessage.orEmpty())
                )
                else -> Unit
            }
        }
        _geoChannel.emit(MapStateUI.LoadingOfProcess(false))
    }
}
