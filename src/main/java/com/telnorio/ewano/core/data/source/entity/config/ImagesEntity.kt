/*
 * Wraps a nullable list of BankEntity values, and the list itself may be absent.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ImagesEntity(
    val bankEntities: List<BankEntity>?
)
