/*
 * Groups a list of shop entries under one title and status, and is Serializable like each of its
 * entries.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import java.io.Serializable

data class OnlineShopEntity(
    val title: String,
    val status: String,
    val shops: List<OnlineShopsEntity>,
) : Serializable
