/*
 * Holds one top-up operator's settings, including its recharge types, valid prefixes and whether
 * it is the default.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class TopUpMnoBasedEntity(
    val title: String,
    val mno: String,
    val status: String?,
    val imageUrl: String?,
    val isDefault: Boolean,
    val rechargeTypeEntity: List<RechargeTypeEntity>,
    val validPrefixes: List<String>,
)
