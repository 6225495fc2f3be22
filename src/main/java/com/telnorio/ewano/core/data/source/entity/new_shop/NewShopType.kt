/*
 * Lists three shop kinds, QR, ONLINE and CUSTOM, and allows no other value.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

enum class NewShopType {
    QR, ONLINE, CUSTOM
}
