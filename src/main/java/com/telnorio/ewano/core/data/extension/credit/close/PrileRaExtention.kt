/*
 * Maps the close-credit cycle API response tree into entities through overloaded internal toEntity
 * extensions, one per remote type. The cycle mapper is the entry point: it calls the overloads for
 * its credit, optional ownership, payment button and transaction list. The payment-button mapper
 * in turn maps its captions. Fields are copied by name without transformation, so each entity
 * mirrors its remote model.
 */
package com.telnorio.ewano.core.data.extension.credit.close

import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaCycleEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaManagementTransactionEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaOwnershipEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaSummaryEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PaymentButtonEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PaymentCaptionEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PrileRaCycleRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PrileRaManagementTransactionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PrileRaOwnershipRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PrileRaSummaryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PaymentButtonRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PaymentCaptionRemoteResponse

/**
 * Kotlin picks the toEntity overload by receiver type for each nested field, and being internal,
 * these mappers are visible only inside their module.
 */
internal fun PrileRaCycleRemoteResponse.toEntity(): PrileRaCycleEntity {
    // A null ownership stays null instead of being mapped, while credit and paymentButton are
    // converted directly; transactions keep their order and count, and an empty list maps to an
    // empty list.
    return PrileRaCycleEntity(
        cycleTitle = cycleTitle,
        org = org,
        userCancelSupported = userCancelSupported,
        credit = credit.toEntity(),
        ownership = ownership?.toEntity(),
        paymentButton = paymentButton.toEntity(),
        transactions = transactions.map { it.toEntity() }
    )
}

/**
 * Copies the title and both colour values unchanged.
 */
internal fun PrileRaOwnershipRemoteResponse.toEntity(): PrileRaOwnershipEntity {
    return PrileRaOwnershipEntity(
        title = title,
        fgColor = fgColor,
        bgColor = bgColor
    )
}

/**
 * Copies the amounts, percentages and status as given; no percentage is recomputed from the
 * amounts here.
 */
internal fun PrileRaSummaryRemoteResponse.toEntity(): PrileRaSummaryEntity {
    return PrileRaSummaryEntity(
        totalAmount = totalAmount,
        usedAmount = usedAmount,
        remainAmount = remainAmount,
        remainPercent = remainPercent,
        usedPercent = usedPercent,
        status = status
    )
}

internal fun PaymentButtonRemoteResponse.toEntity(): PaymentButtonEntity {
    // Captions keep their server order, one entity per caption, with the status copied as is.
    return PaymentButtonEntity(
        status = status,
        captions = captions.map { it.toEntity() }
    )
}

internal fun PaymentCaptionRemoteResponse.toEntity(): PaymentCaptionEntity {
    return PaymentCaptionEntity(
        no = no,
        message = message,
        fgColor = fgColor
    )
}

/**
 * Passes all twenty remote transaction fields by name with no conversion, so a field added to the
 * remote model is not carried over unless it is added here too.
 */
internal fun PrileRaManagementTransactionRemoteResponse.toEntity(): PrileRaManagementTransactionEntity {
    return PrileRaManagementTransactionEntity(
        tClass = tClass,
        userId = userId,
        paymentType = paymentType,
        id = id,
        accountId = accountId,
        requestId = requestId,
        clientId = clientId,
        type = type,
        balanceId = balanceId,
        value = value,
        orderType = orderType,
        orderId = orderId,
        orderSystem = orderSystem,
        imageUrl = imageUrl,
        title = title,
        status = status,
        creator = creator,
        createdts = createdts,
        updater = updater,
        updatedts = updatedts
    )
}
