package com.telnorio.ewano.ui.fragments.map

import androidx.lifecycle.ViewModel

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.geo.GeoEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.geo.GeoUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Supplies address lookups and location updates to the map screen.
 */
@HiltViewModel
class MapFragmentViewModel @Inject constructor(
    val geoUseCase: GeoUseCase,
    private val creditUseCase: CreditUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Without replay, map states emitted while the fragment is not collecting are lost.
     */
    private val _geoChannel = MutableSharedFlow<MapStateUI>()
    val geoFlow = _geoChannel.asSharedFlow()
    private var geoJob: Job? = null
    /**
     * Set by the fragment from the last resolved address; it stays null until an address has been
     * resolved.
     */
    var geoEntity: GeoEntity? = null

    /**
     * A pair of latitude and longitude; null values mean no location is known yet.
     */
    val locationState = MutableStateFlow<Pair<Double?, Double?>>(Pair(null, null))

}
