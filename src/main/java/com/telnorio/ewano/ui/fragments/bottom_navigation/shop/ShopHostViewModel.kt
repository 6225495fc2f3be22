/*
 * Loads the shop tab's data as soon as the view model is made and holds it for the fragment. The
 * configuration loads in its own coroutine through configurationDeferred, which the fragment
 * awaits before opening a service. A single init coroutine loads the information dialog, then the
 * shop sections, then emits the chat bot service, in that order. The results are held in the flows
 * below for the fragment to collect.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.actions.ChatBotServiceEmitter
import app.navigation.actions.MainShopState
import app.navigation.actions.loadConfiguration
import app.navigation.actions.loadInformationDialog
import app.navigation.actions.loadShopSections
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.new_shop.home.ShopHomeUseCase
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import com.telnorio.ewano.data.usecase.new_shop.main.ProvideBannerFirstLoginUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of the shop tab: its sections, the shop banners of the configuration, the shop's
 * information dialog and the chat bot service that the help icon opens.
 */
@HiltViewModel
class ShopHostViewModel @Inject constructor(
    val configSharedUseCase: ConfigSharedUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val thirdPartyUseCase: ThirdPartyUseCase,
    val provideBannerFirstLoginUseCase: ProvideBannerFirstLoginUseCase,
    val shopHomeUseCase: ShopHomeUseCase,
    val sharedConfigUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val className: String = ShopHostViewModel::class.java.simpleName

    /** Set by the configuration loader once the configuration has arrived. */
    var configuration: NewConfigurationEntity? = null

    /**
     * A getter, so each read asks configSharedUseCase again instead of keeping a copy.
     */
    val config get() = configSharedUseCase.getConfigFromMemoryOrLocal()

    /**
     * Computed on first read, in the fragment's onViewCreated, and kept for the view model's life.
     */
    val shopEntities: List<ShopEntity> by lazy { configSharedUseCase.getShopBannersFromConfig() }

    /**
     * replay = 1 keeps the last dialog for a collector that subscribes after it was emitted, such
     * as a recreated view.
     */
    val informationDialog = MutableSharedFlow<InformationDialogEntity>(replay = 1)

    val shopState = MutableStateFlow(MainShopState())

    /**
     * Read-only view of shopState; the fragment submits its shopItem list on every change.
     */
    val shopStateFlow = shopState.asStateFlow()

    val refreshEvents = MutableSharedFlow<WebViewServicesEntity>(replay = 1)

    val refreshFlow = refreshEvents.asSharedFlow()

    /**
     * Started when the view model is built, so the load runs once and a tap that comes earlier
     * waits in await.
     */
    val configurationDeferred = viewModelScope.async { loadConfiguration() }

    /**
     * Placed after the flows because Kotlin runs property initializers and init blocks in
     * declaration order, so the flows exist when the loaders run.
     */
    init {
        viewModelScope.launch {
            loadInformationDialog()
            loadShopSections()
            ChatBotServiceEmitter(this@ShopHostViewModel).emit()
        }
    }
}
