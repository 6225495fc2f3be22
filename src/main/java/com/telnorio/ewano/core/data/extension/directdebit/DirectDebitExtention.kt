/*
 * Builds direct-debit payment and bank-account connection entities from responses by copying
 * fields of the same name. No field is transformed or validated on the way.
 */
package com.telnorio.ewano.core.data.extension.directdebit

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPaymentEntity
import com.telnorio.ewano.core.data.source.entity.payments.RequestToConnectBankAccountEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.DirectDebitPaymentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.RequestToConnectBankAccountRemoteResponse

/**
 * Keeps provider, referenceId and transactionId as they come.
 */
fun DirectDebitPaymentRemoteResponse.toDirectDebitPaymentEntity() =
    DirectDebitPaymentEntity(
        provider = provider,
        referenceId = referenceId,
        transactionId = transactionId
    )

/**
 * Copies id and redirectUrl only.
 */
fun RequestToConnectBankAccountRemoteResponse.toRequestToConnectBankAccountEntity() =
    RequestToConnectBankAccountEntity(
        id = id,
        redirectUrl = redirectUrl
    )
