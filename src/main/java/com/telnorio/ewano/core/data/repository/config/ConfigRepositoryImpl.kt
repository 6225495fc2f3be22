/*
 * Serves configuration from remote fetch helpers and from a DataStoreHelper-backed local store,
 * with an in-memory cache in front of the store. Remote getters wrap helper functions in cold
 * flows. They pass this repository so the helpers can reach the web services and store, and the
 * collector so the helpers can emit states. Local list getters read the store once, drop null
 * entries and keep the result in a nullable field. Each save method writes the field and the store
 * together, so later reads return the saved value without going back to the store.
 */
package com.telnorio.ewano.core.data.repository.config

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService
import app.config.fetch.FetchConfigContent
import app.config.fetch.FetchConfigContentRetry
import app.config.fetch.FetchErrorConfig
import app.config.fetch.FetchNewConfig
import app.config.fetch.fetchErrors
import app.config.fetch.fetchHashedConfig
import app.config.fetch.fetchShopConfig
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfigRepositoryImpl(
    val service: ConfigWebService,
    val shopService : ShopWebService,
    private val coroutineDispatchers: CoroutineDispatchers,
    val dataStoreHelper: DataStoreHelper
) : ConfigRepository, BaseRepository() {

    /**
     * Public and mutable, so code holding this instance can replace the cached config;
     * getConfigFromLocal fills it on first read.
     */
    var config : NewConfigEntity? = null
    var content : ConfigContentEntity? = null
    /**
     * Null means not loaded yet; an empty list counts as a loaded value, so an empty store is read
     * only once.
     */
    private var bannersList : List<HomeBannerEntity>? = null
    private var shortcutsList : List<HomePageShortcutEntity>? = null
    private var vpList : List<HomePageValuePropositionEntity>? = null
    private var servicePage : List<ServicesPageEntity>? = null
    private var onlineShops : OnlineShopEntity? = null
    private var serviceFilters : List<String>? = null


    val TAG = "ConfigRepositoryImpl"

    /**
     * Nothing runs until the flow is collected; each collection calls FetchNewConfig anew with
     * this repository and the flow's collector.
     */
    override fun getConfig(): Flow<ResponseState<*>> = flow { FetchNewConfig(this@ConfigRepositoryImpl)(this) }

    override fun getContent(): Flow<ResponseState<*>> = flow { FetchConfigContent(this@ConfigRepositoryImpl)(this) }

    override suspend fun getContentFromRemote(): Flow<ResponseState<*>> =
        flow { FetchConfigContentRetry(this@ConfigRepositoryImpl)(this) }

    override suspend fun getErrorMessagesFromRemote(): Flow<ResponseState<*>> =
        flow { FetchErrorConfig(this@ConfigRepositoryImpl)(this) }

    /**
     *   Error Messages
     * **/

    override fun getErrors(): Flow<ResponseState<*>> = flow { fetchErrors(this) }


    /**
     *   hashed data
     * **/
    override suspend fun getHashedDataFromRemote(): Flow<HashedConfigEntity?> = channelFlow {
        // channelFlow hands fetchHashedConfig a producer scope, which, unlike a plain flow
        // collector, lets it send values from other coroutines it launches.
        fetchHashedConfig(this)
    }

    override fun saveHashedDataInLocal(hashedConfigEntity: HashedConfigEntity?){
        dataStoreHelper.saveHashedData(hashedConfigEntity)
    }

    override fun getHashedDataFromLocal(): HashedConfigEntity? = dataStoreHelper.getHashedData()

    /**
     * For example, a stored list [a, null, b] yields [a, b] on first read, and that list is cached
     * and returned on every later read until saveBanners replaces it.
     */
    override val homeBanners: List<HomeBannerEntity>
        get() = bannersList ?: dataStoreHelper.getHomeBanners().filterNotNull().also { bannersList = it }

    override fun saveBanners(bannersArray: List<HomeBannerEntity>) {
        bannersList = bannersArray
        dataStoreHelper.saveHomeBanners(bannersArray)
    }

    override val shortcuts: List<HomePageShortcutEntity>
        get() = shortcutsList ?: dataStoreHelper.getShortcuts().filterNotNull().also { shortcutsList = it }

    /**
     * Always reads the store and skips shortcutsList, so it reflects the store even when the
     * cached list holds an older value.
     */
    override val shortcutsAsync: List<HomePageShortcutEntity>
        get() = ( dataStoreHelper.getShortcuts().filterNotNull())

    override fun saveShortcuts(shortcuts: List<HomePageShortcutEntity>) {
        shortcutsList = shortcuts
        dataStoreHelper.saveShortcuts(shortcuts)
    }

    override val valuePropositions: List<HomePageValuePropositionEntity>
        get() = vpList ?: dataStoreHelper.propositions.filterNotNull().also { vpList = it }

    override fun saveValuePropositions(valuePropositionList: List<HomePageValuePropositionEntity>) {
        vpList = valuePropositionList
        dataStoreHelper.savePropositions(valuePropositionList)
    }

    override fun getServicePages(): List<ServicesPageEntity> {
        return servicePage ?: dataStoreHelper.servicePages.filterNotNull().also { servicePage = it }
    }

    override fun saveServicePages(serviceList: List<ServicesPageEntity>) {
        servicePage = serviceList
        dataStoreHelper.saveServicePages(serviceList)
    }

    override fun getOnlineShops(): OnlineShopEntity {
        // Unlike the list getters, this applies no filterNotNull; the store's entity is cached as
        // returned.
        return onlineShops ?: dataStoreHelper.getOnlineShops().also { onlineShops = it }
    }

    override fun saveOnlineShops(onlineShopEntity: OnlineShopEntity) {
        onlineShops = onlineShopEntity
        dataStoreHelper.saveOnlineShops(onlineShopEntity)
    }

    override fun getServiceFilters(): List<String> {
        return serviceFilters ?: dataStoreHelper.serviceFilters.filterNotNull().also { serviceFilters = it }
    }

    override fun saveServiceFilters(filterList: List<String>) {
        serviceFilters = filterList
        dataStoreHelper.saveServiceFilters(filterList)
    }


    /**
     * The first call reads the store and caches the result in config; later calls return that
     * cache even if the store changes.
     */
    override fun getConfigFromLocal(): NewConfigEntity =
        config ?: dataStoreHelper.getNewConfig().also { config = it }


    override fun getContentFromLocal(): ConfigContentEntity {
        return content ?: dataStoreHelper.getNewContent()
    }

    /**
     * flowOn runs the fetch on the IO dispatcher; this is the only remote getter here that sets a
     * dispatcher, so the others run in the collector's context.
     */
    override suspend fun getShopConfigFromRemote(): Flow<ResponseState<*>> = flow {
        fetchShopConfig(this)
    }.flowOn(coroutineDispatchers.ioDispatchers())


    override val hashConfig: String
        get() = TODO("Not yet implemented")

    override val hashedContent: String
        get() = TODO("Not yet implemented")

    override val hashedErrorMessages: String
        get() = TODO("Not yet implemented")

    override val appVersionCode: String
        get() = dataStoreHelper.appVersionCode.toString()

    /**
     * A missing base URL becomes an empty string rather than null.
     */
    override val baseUrl: String
        get() = dataStoreHelper.getBaseUrl().orEmpty()


    override val isConfigOrContentOrErrorMessageNull: Boolean
        get() {

            val configIsNull = dataStoreHelper.getConfigOrNull() == null
            val contentIsNull = dataStoreHelper.getContentOrNull() == null
            val errorMessageIsNull = dataStoreHelper.getErrorMessageOrNull() == null
            val shopConfigIsNull = dataStoreHelper.shopConfigOrNull == null

            // True when any one of four stored items is absent, shop config included: config,
            // content and error messages all present but no shop config still gives true. Each
            // check reads the store, not the in-memory fields.
            return configIsNull || contentIsNull || errorMessageIsNull || shopConfigIsNull
        }

    /**
     * Passes the store's flow through without caching, so collectors receive whatever the store
     * emits.
     */
    override fun getConfigFromLocalAsync(): Flow<NewConfigEntity?> = dataStoreHelper.getNewConfigAsync()

    override fun getConfigurationAsync(): Flow<NewConfigurationEntity?> = dataStoreHelper.getConfiguration()

}
