/*
 * Core car price settings: a Long wage plus two required text fields.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CarPriceCoreConfigEntity(
    val wage: Long,
    val carPriceCoreConfigInfo: String,
    val introCaption: String,
)
