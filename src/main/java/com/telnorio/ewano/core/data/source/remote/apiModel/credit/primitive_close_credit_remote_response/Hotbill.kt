/*
 * Wraps the hotbill's starting charges, typed as InitialsX rather than Initials.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.primitive_close_credit_remote_response

data class Hotbill(
    val initials: InitialsX
)
