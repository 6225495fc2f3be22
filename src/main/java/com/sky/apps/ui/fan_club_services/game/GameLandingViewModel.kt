/*
 * Supplies the game landing screen with data. The game list comes from app configuration, the name
 * from the stored profile and the phone number from SharedPref. It also exposes two token-state
 * shared flows read-only through asSharedFlow.
 */
package com.sky.apps.ui.fan_club_services.game

import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.GameModel
import com.sky.apps.data.apiDataModel.product.ProductGeneratedTokenResp
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class GameLandingViewModel @Inject constructor(private val sharedPref: SharedPref,private val productRepository: ProductRepository) :ViewModel(){

    /**
     * With default settings MutableSharedFlow keeps no replay, so a collector only sees values
     * emitted after it subscribes.
     */
    private val tokenGenerationState = MutableSharedFlow<ResponseState<ProductGenerationTokenResp>>()
    val tokenGenerationFlow = tokenGenerationState.asSharedFlow()

    private val generatedTokenState = MutableSharedFlow<ResponseState<ProductGeneratedTokenResp>>()
    val generatedTokenFlow = generatedTokenState.asSharedFlow()

    /**
     * Returns a new empty list when config or its games are null, so callers never get null.
     */
    fun getGameList(): ArrayList<GameModel> = AppConfig.appConfig?.games ?: ArrayList()

    /**
     * Reads the stored profile once per name part; first "Sam" and last "Roe" gives "Sam Roe "
     * with a trailing space.
     */
    fun getFullName(): String =
        "${ProfileRes.getFromStorage().firstName} ${ProfileRes.getFromStorage().lastName} "

    fun getMobileNumber() = sharedPref.mobileNumber
}
