/*
 * Keepy-uppy banner whose action, type, club, image and title are all non-null.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class KeepyUppyBanner(
    val action: String,
    val actionType: String,
    val club: String,
    val imageUrl: String,
    val title: String
)
