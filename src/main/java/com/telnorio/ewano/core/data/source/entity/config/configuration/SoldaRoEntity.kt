/*
 * Serializable entry holding a title, a status and a list of shops.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import java.io.Serializable

data class SoldaRoEntity(
    val title: String,
    val status: String,
    val shops: List<ShopsEntity>,
):Serializable
