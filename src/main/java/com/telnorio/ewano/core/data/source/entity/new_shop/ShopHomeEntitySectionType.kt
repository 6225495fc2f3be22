/*
 * The four section kinds a ShopHomeEntitySection's type field can hold.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

enum class ShopHomeEntitySectionType {
    BANNER,
    FIXEDBANNER,
    CATEGORY,
    SHOP
}
