/*
 * Holds a required id string paired with a url string.
 */
package com.telnorio.ewano.core.data.source.entity.hub

data class HubAddCardEntity(
    val id: String,
    val url: String
)
