/*
 * Holds one mno entry for top-up: title, status, images, a default flag, recharge type entries,
 * and the valid and postpaid prefix lists.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class MnoTopUpBasedEntity(
    val title: String,
    val mno: String,
    val status: String,
    val imageUrl: String,
    val iconUrl: String,
    val isDefault: Boolean,
    val rechargeTypes: List<RechargeTypesEntity>,
    val validPrefixes: List<String>,
    val postPaidPrefixes: List<String>
)
