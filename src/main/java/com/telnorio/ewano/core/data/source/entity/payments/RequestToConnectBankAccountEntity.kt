/*
 * Carries an id and a redirect URL, both defaulting to empty strings.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class RequestToConnectBankAccountEntity(
    var id: String = "",
    var redirectUrl: String = ""
)
