/*
 * Holds a payment choice as an immutable pair of key and title.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class Payment(
    val key:String,
    val title:String
)
