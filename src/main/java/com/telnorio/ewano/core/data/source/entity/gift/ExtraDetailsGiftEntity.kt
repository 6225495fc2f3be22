/*
 * Holds one optional, mutable club string that defaults to null.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class ExtraDetailsGiftEntity(
    var club: String? = null,
)
