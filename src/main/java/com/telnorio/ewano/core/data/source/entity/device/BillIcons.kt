/*
 * Maps a bill type id to its title and icon URL.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class BillIcons(
    var billTypeId:String = "",
    var title:String = "",
    var iconUrl:String = "",
)
