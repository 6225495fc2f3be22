/*
 * Pairs a count with a result list that starts empty, not null.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class GiftOrderDetailsResultEntity(
    var count: Int? = null,
    var result: ArrayList<GiftResultEntity> = arrayListOf()
)
