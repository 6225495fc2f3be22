/*
 * Turns a fetched config into the filtered lists the app shows, stores them through
 * ConfigRepository, and reads stored config pieces back. For each item, the prepare methods pass
 * its code and the configuration section to DateUtils.getServiceType. Shortcuts, banners and
 * service pages keep items typed NATIVE, WEBVIEW or BROWSER, online shops keep only WEBVIEW or
 * BROWSER, and value propositions are saved as given. Getters such as getShortcuts or
 * getServicePages read back what these prepare methods wrote. No state is held here beyond the two
 * repositories, and ErrorRepository is used only for error text.
 */
package com.telnorio.ewano.data.usecase.config

import app.ui.dialog.DateUtils
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.repository.error.ErrorRepository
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
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.data.enums.ServiceType
import kotlinx.coroutines.flow.Flow
import com.telnorio.ewano.core.data.BaseState
import kotlinx.coroutines.flow.map

class ConfigSharedUseCaseImp(
    private val repository: ConfigRepository,
    private val errorRepository: ErrorRepository
) : ConfigSharedUseCase {
    private val TAG = "ConfigSharedUseCaseImp"

    /**
     * Rebuilds the online-shop section from coreServices.onlineShop, keeping only shops whose code
     * resolves to WEBVIEW or BROWSER, so NONE, NATIVE and GROUP shops are dropped. Each kept shop
     * is copied with a recomputed ACTIVE or INACTIVE value, while the section's title and status
     * are copied unchanged.
     */
    override suspend fun prepareOnlineShops(configurationEntity: NewConfigurationEntity) {

        val onlineShops = mutableListOf<OnlineShopsEntity>()
        val onlineShopEntity = configurationEntity.coreServices.onlineShop.shops
        onlineShopEntity.forEach { shop ->

            when (DateUtils.getServiceType(shop.code, configurationEntity)) {
                ServiceType.NONE -> {}

                ServiceType.NATIVE -> {}

                ServiceType.WEBVIEW -> {
                    val webViewServices =
                        DateUtils.getWebViewService(shop.code, configurationEntity.webViewServices)

                    // The value is ACTIVE only when both the shop's own status and its matching
                    // webview service's status are exactly ACTIVE. A null lookup or any other text
                    // gives INACTIVE. Example: shop ACTIVE and service DISABLED gives INACTIVE.
                    val onlyShowFromWelfareCard = if (shop.status == "ACTIVE") {
                        when (webViewServices?.status) {
                            "ACTIVE" -> "ACTIVE"
                            else -> "INACTIVE"
                        }

                    } else {
                        "INACTIVE"
                    }
                    // The arguments are positional, so their order must match the
                    // OnlineShopsEntity constructor: the computed value goes seventh and
                    // shop.onlyShowFromWelfareCard goes last.
                    onlineShops.add(
                        OnlineShopsEntity(
                            shop.imageUrl,
                            shop.description,
                            shop.title,
                            shop.code,
                            shop.tags,
                            shop.balanceIds,
                            onlyShowFromWelfareCard,
                            shop.badge,
                            shop.onlyShowFromWelfareCard

                        )
                    )
                }

                ServiceType.BROWSER -> {
                    val browserService =
                        DateUtils.getBrowserService(shop.code, configurationEntity.browserServices)

                    // Same rule as the webview branch, checked against browserServices instead of
                    // webViewServices.
                    val onlyShowFromWelfareCard = if (shop.status == "ACTIVE") {
                        when (browserService?.status) {
                            "ACTIVE" -> "ACTIVE"
                            else -> "INACTIVE"
                        }
                    } else {
                        "INACTIVE"
                    }

                    onlineShops.add(
                        OnlineShopsEntity(
                            shop.imageUrl,
                            shop.description,
                            shop.title,
                            shop.code,
                            shop.tags,
                            shop.balanceIds,
                            onlyShowFromWelfareCard,
                            shop.badge,
                            shop.onlyShowFromWelfareCard
                        )
                    )
                }

                ServiceType.GROUP -> {}
            }
        }

        val onlineShopEntityTemp = OnlineShopEntity(
            title = configurationEntity.coreServices.onlineShop.title,
            status = configurationEntity.coreServices.onlineShop.status,
            shops = onlineShops
        )

        // If no shop qualifies, the saved shop list is empty while the section's title and status
        // are still saved.
        repository.saveOnlineShops(onlineShopEntityTemp)
    }

    /**
     * Builds the service pages and the category filter list in one pass. A page is kept only when
     * at least one of its codes resolves to NATIVE, WEBVIEW or BROWSER, and its codes are then
     * narrowed by DateUtils.filterServiceCodes.
     */
    override suspend fun prepareServicesAndFilter(configuration: NewConfigEntity) {
        val newServicePageEntities: MutableList<ServicesPageEntity> = mutableListOf()
        val newFilters: MutableList<String> = mutableListOf()
        val services = configuration.pages.services
        services.forEach { serviceEntity ->

            // Count the services of this page that have a supported type
            var includeCount = 0
            // A null serviceCodes list skips the loop and leaves the count at zero, so the page is
            // dropped. A null code is looked up as an empty string.
            serviceEntity.serviceCodes?.forEach { item ->

                when (DateUtils.getServiceType(item.code ?: "", configuration.configuration)) {

                    ServiceType.NATIVE -> {
                        includeCount++
                    }

                    ServiceType.WEBVIEW -> {
                        includeCount++
                    }

                    ServiceType.BROWSER -> {
                        includeCount++
                    }

                    ServiceType.GROUP -> {}

                    else -> {}
                }
            }

            if (includeCount > 0) {

                newServicePageEntities.add(
                    ServicesPageEntity(
                        category = serviceEntity.category,
                        categoryCode = serviceEntity.categoryCode,
                        serviceCodes = DateUtils.filterServiceCodes(
                            services = serviceEntity.serviceCodes,
                            configuration = configuration.configuration
                        )
                    )
                )

                // Filters follow the order of the kept pages. A kept page with a null category
                // adds no filter, so the two saved lists can differ in length.
                serviceEntity.category?.let { newFilters.add(it) }

            }
        }
        repository.saveServiceFilters(newFilters)
        repository.saveServicePages(newServicePageEntities)

    }

    /**
     * Delegates straight to ErrorRepository, which is the only use of that dependency in this
     * class.
     */
    override fun getErrorMessage(code: String): String {

        return errorRepository.getErrorMessage(code)

    }

    /**
     * Keeps shortcuts whose code resolves to NATIVE, WEBVIEW or BROWSER, in config order. A null
     * code is looked up as an empty string.
     */
    override fun prepareShortcuts(configuration: NewConfigEntity) {

        val activeShortcuts = mutableListOf<HomePageShortcutEntity>()
        configuration.pages.home.shortcuts.forEach { shortcut ->
            val serviceCode = shortcut.code ?: ""

            when (DateUtils.getServiceType(serviceCode, configuration.configuration)) {
                ServiceType.NONE -> {}

                ServiceType.NATIVE -> {
                    activeShortcuts.add(shortcut)

                }

                ServiceType.WEBVIEW -> {
                    activeShortcuts.add(shortcut)

                }

                ServiceType.BROWSER -> {
                    activeShortcuts.add(shortcut)
                }

                ServiceType.GROUP -> {}
            }

        }
        // At most four shortcuts are kept
        val finalSize = if (activeShortcuts.size < 4) {
            activeShortcuts.size
        } else {
            4
        }
        // Example: six active shortcuts give take(4), which keeps the first four, while three
        // active shortcuts are all kept.
        val filteredList = activeShortcuts.take(finalSize)
        repository.saveShortcuts(filteredList)

    }

    /**
     * Saves the home value propositions as they are, with no service-type check.
     */
    override fun prepareValuePropositions(configuration: NewConfigEntity) {

        val valueProposition = configuration.pages.home.valueProposition
        repository.saveValuePropositions(valueProposition)
    }

    /**
     * Keeps home banners whose code resolves to NATIVE, WEBVIEW or BROWSER, in config order. The
     * list is saved even when it is empty.
     */
    override fun prepareBanners(configuration: NewConfigEntity) {
        val activeBanners = mutableListOf<HomeBannerEntity>()
        configuration.banners.homeBanners.forEach { banner ->

            when (DateUtils.getServiceType(
                banner.code ?: "", configuration.configuration
            )
            ) {
                ServiceType.NONE -> {}

                ServiceType.NATIVE -> {
                    activeBanners.add(banner)

                }

                ServiceType.WEBVIEW -> {
                    activeBanners.add(banner)

                }

                ServiceType.BROWSER -> {
                    activeBanners.add(banner)
                }

                ServiceType.GROUP -> {}
            }
        }

        repository.saveBanners(activeBanners)
    }

    /**
     * HashedConfigUseCaseImpl checks this repository flag first when deciding whether to store a
     * new hash.
     */
    override fun isConfigOrContentOrErrorMessageNull(): Boolean {
        return repository.isConfigOrContentOrErrorMessageNull
    }

    override fun getValuePropositions(): List<HomePageValuePropositionEntity> {
        return repository.valuePropositions
    }


    override fun getShortcuts(): List<HomePageShortcutEntity> {
        return repository.shortcuts
    }

    override fun getHomeBanners(): List<HomeBannerEntity> {
        return repository.homeBanners
    }

    /**
     * Maps every services page of the stored config to a title and category code. These are not
     * the filtered pages saved by prepareServicesAndFilter.
     */
    override fun getServiceWithCategoryCode(): List<ServiceCategoryCodeEntity> {

        return repository.getConfigFromLocal().pages.services.map {
            ServiceCategoryCodeEntity(
                title = it.category, code = it.categoryCode
            )
        }

    }


    override fun getCreditCardManagementUrl(): String {
        // Returns an empty string when basic has no card management value.
        return repository.getConfigFromLocal().configuration.basic.cardManagement ?: ""
    }

    /**
     * Reads coreServices.cardManagement, whereas getCreditCardManagementUrl reads
     * basic.cardManagement.
     */
    override fun getCardManagementObject(): CardManagementEntity {
        return getConfigFromMemoryOrLocal().configuration.coreServices.cardManagement

    }

    override fun getOnlineShops(): OnlineShopEntity {
        return repository.getOnlineShops()
    }

    override fun getServiceFilters(): List<String> {
        return repository.getServiceFilters()
    }

    override fun getServicesPageFromLocal(): List<ServicesPageEntity> {
        return repository.getServicePages()
    }

    override fun getShopBannersFromConfig(): List<ShopEntity> {

        return getConfigFromMemoryOrLocal().pages.shopBanners
    }

    /**
     * Every emitted config is wrapped as BaseState.Success, and this mapping produces no other
     * state.
     */
    override fun getConfigFromLocalAsync(): Flow<BaseState<NewConfigEntity>> {
        return repository.getConfigFromLocalAsync().map { BaseState.Success(data = it) }
    }

    override fun getConfigurationAsync(): Flow<BaseState<NewConfigurationEntity>> {
        return repository.getConfigurationAsync().map { BaseState.Success(data = it) }
    }

    /**
     * Reads through repository.getConfigFromLocal on every call. getCardManagementObject,
     * getShopBannersFromConfig, getVat and LocalConfigNewVersionUseCaseImp all read the config
     * through here.
     */
    override fun getConfigFromMemoryOrLocal(): NewConfigEntity {

        return repository.getConfigFromLocal()

    }

    override fun getBaseUrl(): String {
        return repository.baseUrl
    }

    override fun getVat(): Int {
        return getConfigFromMemoryOrLocal().configuration.basic.vat
    }


}
