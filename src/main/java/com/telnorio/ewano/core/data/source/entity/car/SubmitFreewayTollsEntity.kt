/*
 * Holds one string id; as a data class it is compared by that id.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class SubmitFreewayTollsEntity(
    val id: String,
)
