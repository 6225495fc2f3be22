/*
 * Holds a single name, and as a data class it compares and hashes by that name alone.
 */
package com.telnorio.ewano.core.data.source.entity.service

data class Filter(
    val name:String
)
