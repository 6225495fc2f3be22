/*
 * Lists two statuses, ACTIVE and INACTIVE, and allows no other value.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

enum class NewShopStatus {
    ACTIVE, INACTIVE
}
