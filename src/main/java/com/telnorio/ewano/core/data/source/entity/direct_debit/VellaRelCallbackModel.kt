/*
 * Serializable callback result holding an activation flag, a model string, and a reassignable
 * error code.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

import java.io.Serializable

data class VellaRelCallbackModel(
    val activationStatus: Boolean,
    val model: String,
    var errorCode: String
) : Serializable
