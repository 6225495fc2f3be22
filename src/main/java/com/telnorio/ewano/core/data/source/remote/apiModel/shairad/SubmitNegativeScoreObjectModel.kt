/*
 * Wraps a submit request body in a Serializable holder.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shairad

import java.io.Serializable

data class SubmitNegativeScoreObjectModel(
    var submitObject: SubmitNegativeScoreRequestBody
) : Serializable
