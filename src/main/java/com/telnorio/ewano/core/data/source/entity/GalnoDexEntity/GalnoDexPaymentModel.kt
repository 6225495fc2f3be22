/*
 * Pairs a client id with a remote submit request in a Serializable holder that can be passed where
 * Java serialization is expected.
 */
package com.telnorio.ewano.core.data.source.entity.GalnoDexEntity

import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest

import java.io.Serializable

data class GalnoDexPaymentModel(
    val clientId: String,
    val submitModel: GalnoDexRemoteRequest,
): Serializable{
    /**
     * Lists both properties in the data-class toString format.
     */
    override fun toString(): String {
        return "GalnoDexPaymentModel(clientId=$clientId, submitModel=$submitModel)"
    }
}
