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
import f9.r0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfigRepositoryImpl(
    val service: ConfigWebService,
    val shopService : ShopWebService,
    private val coroutineDispatchers: CoroutineDispatchers,
    val dataStoreHelper: DataStoreHelper
) : ConfigRepository, BaseRepository() {

    /**
     * In-memory caches in front of dataStoreHelper. Null means not loaded yet, and the first read
     * fills the cache from storage.
     */
    var config : NewConfigEntity? = null
    var content : ConfigContentEntity? = null
    private var bannersList : List<HomeBannerEntity>? = null
    private var shortcutsList : List<HomePageShortcutEntity>? = null
    private var vpList : List<HomePageValuePropositionEntity>? = null
    private var servicePage : List<ServicesPageEntity>? = null
    private var onlineShops : OnlineShopEntity? = null
    private var serviceFilters : List<String>? = null


    val TAG = "ConfigRepositoryImpl"

    override fun getConfig(): Flow<DataState<NewConfigEntity>> = flow {
        emit(Loading())
        // Only a Success that carries non-null inner data is persisted. The response itself is
        // emitted either way, so collectors can still receive a Success whose payload is null.
        when (val response = getNewConfig(service)) {
            is Success -> {
                if (response.data?.data!=null){
                    saveConfig(response.data.data)
                }
                emit(response)
            }
            is Error -> {
                emit(response)
            }
            else -> emit(
                Error(
                    "",
                    null
                )
            )
        }
    }

    /**
     * Unlike getContentFromRemote, this emits no Loading first, so collectors receive only the
     * final state.
     */
    override fun getContent(): Flow<DataState<ConfigContentEntity>> = flow {
        when (val response = fetchConfigContent(service)) {
            is Success -> {
                if (response.data?.data!=null)
                    saveContent(response.data.data)
                emit(response)
            }
            is Error -> {
                emit(response)
            }
            else -> emit(
                Error(
                    "",
                    null
                )
            )
        }
    }

    override suspend fun getContentFromRemote(): Flow<DataState<ConfigContentEntity>> = flow {
        emit(Loading())
        when (val response = fetchConfigContent(service)) {
            is Success -> {
                if (response.data?.data!=null)
                    saveContent(response.data.data)
                emit(response)
            }
            is Error -> {
                emit(response)
            }
            else -> emit(
                Error(
                    "",
                    null
                )
            )
        }
    }

    override suspend fun getErrorMessagesFromRemote(): Flow<DataState<ErrorMessageEntity>> = flow {
        when (val response = fetchErrorConfig(service)) {
            is Success -> {
                if (response.data?.data!=null)
                    saveErrorMessages(response.data.data)
                emit(response)
            }
            is Error -> {
                emit(response)
            }
            else -> emit(
                Error(
                    "",
                    null
                )
            )
        }
    }

    /**
     *   Error Messages
     * **/

    override fun getErrors(): Flow<DataState<ErrorMessageEntity>> = flow {
        when(val response = fetchErrorConfig2(service)) {
            is Success -> {
                if (response.data?.data!=null)
                    saveErrorMessages(response.data.data)
                // The outer wrapper is dropped and only the inner data is re-wrapped. A Success
                // with null data still reaches collectors as Success(null).
                emit(DataState.Success(response.data?.data)) }
            is Error -> { emit(DataState.Error(response.exception)) }
            else -> { emit(DataState.Error(null)) }
        }

    }


    /**
     *   hashed data
     * **/
    override suspend fun getHashedDataFromRemote(): Flow<DataState<HashedConfigEntity>> = r0_2.h {
        fetchHashedConfig(service)
    }

    override fun saveHashedDataInLocal(hashedConfigEntity: HashedConfigEntity?){
        dataStoreHelper.saveHashedData(hashedConfigEntity)
    }

    override fun getHashedDataFromLocal(): HashedConfigEntity = dataStoreHelper.getHashedData()

    override val homeBanners: List<HomeBannerEntity>
        get() = bannersList ?: dataStoreHelper.getHomeBanners().also { bannersList = it }

    override fun saveBanners(bannersArray: List<HomeBannerEntity>) {
        bannersList = bannersArray
        dataStoreHelper.saveHomeBanners(bannersArray)
    }

    override val shortcuts: List<HomePageShortcutEntity>
        get() = shortcutsList ?: dataStoreHelper.getShortcuts().also { shortcutsList = it }

    /**
     * Unlike shortcuts, this always reads storage and never consults or fills shortcutsList.
     */
    override val shortcutsAsync: List<HomePageShortcutEntity>
        get() = ( dataStoreHelper.getShortcuts())

    override fun saveShortcuts(shortcuts: List<HomePageShortcutEntity>) {
        shortcutsList = shortcuts
        dataStoreHelper.saveShortcuts(shortcuts)
    }

    override val valuePropositions: List<HomePageValuePropositionEntity>
        get() = vpList ?: dataStoreHelper.propositions.also { vpList = it }

    override fun saveValuePropositions(valuePropositionList: List<HomePageValuePropositionEntity>) {
        vpList = valuePropositionList
        dataStoreHelper.savePropositions(valuePropositionList)
    }

    override fun getServicePages(): List<ServicesPageEntity> {
        return servicePage ?: dataStoreHelper.servicePages.also { servicePage = it }
    }

    override fun saveServicePages(serviceList: List<ServicesPageEntity>) {
        servicePage = serviceList
        dataStoreHelper.saveServicePages(serviceList)
    }

    override fun getOnlineShops(): OnlineShopEntity {
        return onlineShops ?: dataStoreHelper.getOnlineShops().also { onlineShops = it }
    }

    override fun saveOnlineShops(onlineShopEntity: OnlineShopEntity) {
        onlineShops = onlineShopEntity
        dataStoreHelper.saveOnlineShops(onlineShopEntity)
    }

    override fun getServiceFilters(): List<String> {
        return serviceFilters ?: dataStoreHelper.serviceFilters.also { serviceFilters = it }
    }

    override fun saveServiceFilters(filterList: List<String>) {
        serviceFilters = filterList
        dataStoreHelper.saveServiceFilters(filterList)
    }


    override fun getConfigFromLocal(): NewConfigEntity =
        config ?: dataStoreHelper.getNewConfig().also { config = it }


    override fun getContentFromLocal(): ConfigContentEntity {
        // Unlike getConfigFromLocal, the stored value is not written back into content, so each
        // call before a cache fill reads storage again.
        return content ?: dataStoreHelper.getNewContent()
    }

    override suspend fun getShopConfigFromRemote(): Flow<DataState<NewConfigEntity>> = flow {
        when (val response = fetchShopConfig(shopService)) {
            is Success -> {
                // When the shop response succeeds with null data, nothing is emitted and the flow
                // completes empty.
                if (response.data?.data != null) {
                    // Shop config overwrites the same stored config that getConfig saves, so
                    // whichever call finishes last wins.
                    saveConfig(response.data.data)
                    emit(Success(response.data.data))
                }
            }
            is Error -> {
                emit(Error(response.exception))
            }
            else -> emit(Error(null))
        }
    }.flowOn(coroutineDispatchers.ioDispatchers())


    override val hashConfig: String
        get() = TODO("Not yet implemented")

    override val hashedContent: String
        get() = TODO("Not yet implemented")

    override val hashedErrorMessages: String
        get() = TODO("Not yet implemented")

    /**
     * The stored version code is converted with toString, so callers always receive it as text.
     */
    override val appVersionCode: String
        get() = dataStoreHelper.appVersionCode.toString()

    override val baseUrl: String
        get() = dataStoreHelper.getBaseUrl()


    override val isConfigOrContentOrErrorMessageNull: Boolean
        get() {

            val configIsNull = dataStoreHelper.getConfigOrNull() == null
            val contentIsNull = dataStoreHelper.getContentOrNull() == null
            val errorMessageIsNull = dataStoreHelper.getErrorMessageOrNull() == null
            val shopConfigIsNull = dataStoreHelper.shopConfigOrNull == null

            return configIsNull || contentIsNull || errorMessageIsNull || shopConfigIsNull
        }

    override fun getConfigFromLocalAsync(): Flow<NewConfigEntity> = dataStoreHelper.getNewConfigAsync()

    override fun getConfigurationAsync(): Flow<Configuration> = dataStoreHelper.getConfiguration()

}
