/*
 * Models each kind of row a shop screen list can hold as a closed set of subtypes, each exposing a
 * Long itemId. Data subtypes derive the id by hashing a prefixed string built from their titles or
 * codes, so rows with the same key text get the same id each time they are rebuilt. The two
 * singleton rows use fixed constant ids instead.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity

sealed class ShopItem {
    abstract val itemId: Long

    data class BannerCarousel(
        val title: String?,
        val banners: List<ShopUIElementsEntity>
    ) : ShopItem() {
        /**
         * A null title hashes the same as an empty one, since both give the key "banner_".
         */
        override val itemId = "banner_${title.orEmpty()}".hashCode().toLong()
    }

    data class CategorySection(
        val title: String,
        val categories: List<CategoryEntity>
    ) : ShopItem() {
        override val itemId = "category_$title".hashCode().toLong()
    }

    data class ShopSection(
        val title: String,
        val type: String,
        val subType: String? = null,
        val shops: List<NewShop>
    ) : ShopItem() {
        /**
         * The type field is not part of the key, so two sections with the same title and subType
         * get the same id whatever their type.
         */
        override val itemId = "shopsec_${title}_${subType.orEmpty()}".hashCode().toLong()
    }

    object ShopGuide : ShopItem() {
        override val itemId = -802822029L
    }

    enum class ShopItemType {
        CATEGORIES,
        ONLINE,
        QR,
        CUSTOM
    }

    object SearchBar : ShopItem() {
        override val itemId = -710148868L
    }

    data class ImageSection(
        val imageUrl: String
    ) : ShopItem() {
        override val itemId = "image_$imageUrl".hashCode().toLong()
    }

    data class FaqSection(
        val sectionTitle: String,
        val faqs: List<FaqItem>
    ) : ShopItem() {
        /**
         * Keyed on the sectionTitle of the first FAQ rather than this section's own field; with an
         * empty list the key is just "faq_".
         */
        override val itemId = "faq_${faqs.firstOrNull()?.sectionTitle.orEmpty()}".hashCode().toLong()
    }

    data class FixedBannersSection(
        val title: String,
        val code: String? = "",
        val banners: List<ShopUIElementsEntity>
    ) : ShopItem() {
        override val itemId = "fixed_${title}_${code.orEmpty()}".hashCode().toLong()
    }

    data class FaqItem(
        val id: Long,
        val sectionTitle: String,
        val question: String,
        val answer: String,
        val imageUrl: String? = null,
        var expanded: Boolean = false
    )
}
