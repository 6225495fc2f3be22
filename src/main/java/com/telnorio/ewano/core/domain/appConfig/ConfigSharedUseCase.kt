/*
 * Declares the shared configuration contract. A set of prepare methods each take a loaded
 * configuration entity. Argument-free getters return the pieces as lists, single objects or
 * primitive values. Two loaders return flows of BaseState. The configurationEntity property
 * forwards to one of those loaders through a default getter.
 */
package com.telnorio.ewano.core.domain.appConfig

import com.telnorio.ewano.core.data.BaseState
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceCategoryCodeEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import kotlinx.coroutines.flow.Flow

interface ConfigSharedUseCase
{
    fun isConfigOrContentOrErrorMessageNull(): Boolean
    // This method and prepareOnlineShops suspend, so they need a coroutine, while the other
    // prepare methods are plain calls.
    suspend fun prepareServicesAndFilter(configuration: NewConfigEntity)
    fun prepareShortcuts(configuration: NewConfigEntity)
    fun prepareBanners(configuration: NewConfigEntity)
    // Takes a NewConfigurationEntity, not the NewConfigEntity that the other prepare methods
    // receive.
    suspend fun prepareOnlineShops(configurationEntity: NewConfigurationEntity)
    fun prepareValuePropositions(configuration: NewConfigEntity)
    fun getErrorMessage(code: String): String
    // Collectors get the BaseState wrapper, not the bare entity, so they must unwrap each
    // emission.
    fun getConfigFromLocalAsync(): Flow<BaseState<NewConfigEntity>>
    fun getConfigurationAsync(): Flow<BaseState<NewConfigurationEntity>>
    /** The configuration as it loads, the same flow as getConfigurationAsync. */
    val configurationEntity: Flow<BaseState<NewConfigurationEntity>> get() = getConfigurationAsync()
    // Synchronous and non-null, unlike the two flow loaders.
    fun getConfigFromMemoryOrLocal(): NewConfigEntity
    fun getOnlineShops(): OnlineShopEntity
    fun getVat(): Int
    fun getServicesPageFromLocal(): List<ServicesPageEntity>
    fun getShopBannersFromConfig(): List<ShopEntity>
    fun getServiceWithCategoryCode(): List<ServiceCategoryCodeEntity>
    fun getServiceFilters(): List<String>
    fun getHomeBanners(): List<HomeBannerEntity>
    fun getShortcuts(): List<HomePageShortcutEntity>
    fun getValuePropositions(): List<HomePageValuePropositionEntity>
    // Unlike the list getters, this returns null when absent, and so does the URL getter below it.
    fun getCardManagementObject(): CardManagementEntity?
    fun getCreditCardManagementUrl(): String?
    fun getBaseUrl(): String
}
