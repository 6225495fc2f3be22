/*
 * Wraps the single reference id of a freeway toll confirmation.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class ConfirmFreewayTollsEntity(
    val referenceId: String,
)
