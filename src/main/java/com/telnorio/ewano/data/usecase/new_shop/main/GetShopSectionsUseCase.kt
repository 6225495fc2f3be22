/*
 * Builds the ordered list of shop home items from the locally stored shop config and saves it
 * through DataStoreHelper. The config is read on the IO dispatcher, and the ids from its banner
 * sections are collected. Banners are fetched in one call only when a base URL and a token are
 * stored. Each config section is then mapped by its type to a ShopItem, in config order, between a
 * leading guide and optional search bar and a trailing FAQ section. Callers must run execute from
 * a coroutine.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import android.content.Context
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.domain.banner.ShopBannerUseCase
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase

class GetShopSectionsUseCase(
    val getLocalShopConfigUseCase: GetLocalShopConfigUseCase,
    val dataStoreHelper: DataStoreHelper,
    private val context: Context
) {

    val TAG = "GetShopSectionsUseCase"
    /**
     * Resolved once at construction from the application context, but the banner use case is only
     * pulled from its provider inside execute, when a fetch will actually happen.
     */
    val entryPoint: AppComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java)

    suspend fun execute() {

        val config = withContext(
            Dispatchers.IO,
        ) {
            // A null config is tolerated everywhere below: with no config the saved list holds
            // only ShopGuide, because search is not true, sections is empty and faq is null.
            getLocalShopConfigUseCase.get()
        }

        val categories = config?.categories
        val shops = config?.shops
        val sections = config?.shopHome?.sections ?: emptyList()

        // Ids of all banners referenced by banner sections
        val bannerIds = sections
            .filter { it.type == "BANNER" || it.type == "FIXEDBANNER" }
            .flatMap { it.list }

        val baseUrl = dataStoreHelper.getBaseUrl()

        // When either value is missing, banner sections are still added but with empty banner
        // lists; ProvideBannerFirstLoginUseCase treats such lists as a sign to fetch banners and
        // fill them in.
        val bannersList = if (baseUrl.isNullOrEmpty() || dataStoreHelper.getToken().isNullOrEmpty()) {
            emptyList()
        } else {
            val shopBannerUseCase = (entryPoint as AppComponent).shopBannerUseCaseProvider.get() as ShopBannerUseCase
            withContext(
                Dispatchers.IO,
            ) {
                val response = shopBannerUseCase.getShopBanners(bannerIds)
                response
            }
        }

        // If the response holds two banners with the same id, associateBy keeps the last one.
        val bannerMap = bannersList.associateBy { it.id }

        val items = mutableListOf<ShopItem>().apply {
            // The guide always comes first and the search bar second when enabled;
            // ProvideBannerFirstLoginUseCase relies on these leading positions to match cached
            // items to config sections by index.
            add(ShopItem.ShopGuide)

            if (config?.shopHome?.search == true) {
                add(ShopItem.SearchBar)
            }

            sections.forEach { section ->
                val item = when (section.type) {

                    "CATEGORY" -> {
                        // Keeps the order of the categories list, not of section.list; e.g.
                        // categories [A(1), B(2)] with section.list [2, 1] gives [A, B], and an
                        // inactive category is dropped even if listed.
                        val filteredCats = categories
                            ?.filter { it.status == "ACTIVE" }
                            ?.filter { cat -> section.list.any { id -> id == cat.id } }
                            ?: emptyList()

                        ShopItem.CategorySection(
                            title = section.title ?: "",
                            categories = filteredCats
                        )
                    }

                    "SHOP" -> {
                        // Unlike categories, shops follow section.list order: list [7, 3] gives
                        // shop 7 then shop 3.
                        val filteredShops = shops
                            ?.filter { shop -> section.list.any { id -> id == shop.id } }
                            ?.sortedBy { shop -> section.list.indexOf(shop.id) }
                            ?: emptyList()

                        ShopItem.ShopSection(
                            title = section.title ?: "",
                            type = section.type,
                            subType = section.subType,
                            shops = filteredShops
                        )
                    }

                    "BANNER" -> {
                        // Repeated ids show a banner once, and ids with no fetched banner are
                        // silently dropped.
                        val banners = section.list
                            .distinct()
                            .mapNotNull { id -> bannerMap[id] }
                        ShopItem.BannerCarousel(
                            title = section.title,
                            banners = banners
                        )
                    }

                    "FIXEDBANNER" -> {
                        val banners = section.list
                            .distinct()
                            .mapNotNull { id -> bannerMap[id] }
                        // Caps the section at four banners after deduplication: ids [5, 5, 2, 9,
                        // 4, 8], all fetched, become [5, 2, 9, 4].
                        val uniqueBanners = banners.take(4)

                        ShopItem.FixedBannersSection(
                            title = section.title ?: "",
                            banners = uniqueBanners
                        )
                    }

                    else -> null
                }

                // Sections of any other type yield null and add nothing, so the item list can be
                // shorter than the config's sections.
                if (item != null) {
                    add(item)
                }
            }

            val faqSection = config?.shopHome?.faq
            if (faqSection != null) {
                // Ids come from the position in this FAQ's list, so they run 0 to n-1 and are
                // unique only within this one section.
                val faqItems = faqSection.sections.mapIndexed { index, sectionEntity ->
                    ShopItem.FaqItem(
                        id = index.toLong(),
                        sectionTitle = faqSection.title ?: "",
                        question = sectionEntity.title,
                        answer = sectionEntity.description,
                        imageUrl = sectionEntity.imageUrl
                    )
                }
                add(
                    ShopItem.FaqSection(
                        sectionTitle = faqSection.title ?: "",
                        faqs = faqItems
                    )
                )
            }
        }

        withContext(
            Dispatchers.IO,
        ) {
            dataStoreHelper.saveShopSections(items)
        }

    }


}
