/*
 * Declares the configuration data contract used by the rest of the app. Remote calls return flows
 * of ResponseState with a star-projected payload, so collectors must check the payload type
 * themselves. Hashed data instead comes back as a flow of a nullable entity. Local members read
 * and write home page pieces, shops, filters and stored config synchronously, with a save method
 * paired to each getter.
 */
package com.telnorio.ewano.core.data.repository.config

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    // remote - config and content
    fun getConfig(): Flow<ResponseState<*>>
    fun getContent() : Flow<ResponseState<*>>
    suspend fun getContentFromRemote() : Flow<ResponseState<*>>

    suspend fun getErrorMessagesFromRemote() : Flow<ResponseState<*>>

    fun getErrors(): Flow<ResponseState<*>>
    // shop
    suspend fun getShopConfigFromRemote() : Flow<ResponseState<*>>

    // local - hashed data
    suspend fun getHashedDataFromRemote() : Flow<HashedConfigEntity?>

    /**
     * Accepts null, so callers may store an absent hash entity.
     */
    fun saveHashedDataInLocal(hashedConfigEntity: HashedConfigEntity?)

    fun getHashedDataFromLocal() : HashedConfigEntity?


    // local - banners
    val homeBanners: List<HomeBannerEntity>
    fun saveBanners(bannersArray: List<HomeBannerEntity>)

    //  shortcuts
    val shortcuts: List<HomePageShortcutEntity>
    val shortcutsAsync: List<HomePageShortcutEntity>
    fun saveShortcuts(shortcuts: List<HomePageShortcutEntity>)


    // value propositions
    val valuePropositions: List<HomePageValuePropositionEntity>
    fun saveValuePropositions(valuePropositionList: List<HomePageValuePropositionEntity>)

    // service pages
    fun getServicePages() : List<ServicesPageEntity>
    fun saveServicePages(serviceList: List<ServicesPageEntity>)

    // online shops
    fun getOnlineShops() : OnlineShopEntity
    fun saveOnlineShops(onlineShopEntity: OnlineShopEntity)

    // service filters
    fun getServiceFilters() : List<String>
    fun saveServiceFilters(filterList: List<String>)



    // get config/content from dataStore
    fun getConfigFromLocal(): NewConfigEntity
    fun getContentFromLocal(): ConfigContentEntity
    /**
     * These variants return flows that may emit null, unlike the synchronous getters above, which
     * return non-null entities.
     */
    fun getConfigFromLocalAsync(): Flow<NewConfigEntity?>
    fun getConfigurationAsync(): Flow<NewConfigurationEntity?>

    val hashConfig: String

    val hashedContent: String

    val hashedErrorMessages : String

    val appVersionCode: String

    val baseUrl: String

    /**
     * A single check callers can use to see whether stored config is incomplete; implementations
     * decide which stored items count.
     */
    val isConfigOrContentOrErrorMessageNull : Boolean
}
