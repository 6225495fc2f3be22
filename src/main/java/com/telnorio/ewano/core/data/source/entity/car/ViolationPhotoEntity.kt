/*
 * Holds the plate and car images as strings; both are required, with no defaults.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class ViolationPhotoEntity(
    val plateImage: String,
    val carImage: String
)
