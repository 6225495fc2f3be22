/*
 * Holds a bill's starting discount, fine, interest and wage as whole-number Int values.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class Initials(
    val discount: Int,
    val fine: Int,
    val interest: Int,
    val wage: Int
)
