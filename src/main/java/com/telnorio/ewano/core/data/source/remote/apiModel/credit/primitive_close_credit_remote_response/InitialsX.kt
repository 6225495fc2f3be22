/*
 * Immutable holder for three integer values: discount, interest and wage.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class InitialsX(
    val discount: Int,
    val interest: Int,
    val wage: Int
)
