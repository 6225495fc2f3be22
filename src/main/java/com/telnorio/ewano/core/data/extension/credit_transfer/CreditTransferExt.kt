/*
 * Extension functions that build credit-transfer entities from response objects, each making a new
 * instance by copying same-named fields one to one, with no checks or conversions.
 */
package com.telnorio.ewano.core.data.extension.credit_transfer

import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferIdEntity
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferInfoEntity
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferIdResp
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferInfoResp
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitResp

/**
 * Carries only msisdn and id across, passing each value unchanged.
 */
fun TransferIdResp.toTransferIdEntity() =
    TransferIdEntity(
        msisdn = msisdn,
        id = id
    )

/**
 * Only firstName and lastName are copied into the entity.
 */
fun TransferInfoResp.toTransferInfoEntity() =
    TransferInfoEntity(
        firstName = firstName,
        lastName = lastName,
    )

/**
 * Copies all four submit fields, including valueAmount and walletCreditBalanceId, without changing
 * their values.
 */
fun TransferSubmitResp.toTransferSubmitEntity() =
    TransferSubmitEntity(
        msisdn = msisdn,
        nationalCode = nationalCode,
        valueAmount = valueAmount,
        walletCreditBalanceId = walletCreditBalanceId,
    )
