/*
 * Maps QR-code and barcode API responses for submit, confirm, inquiry and barcode-type lookup into
 * payment entities, passing fields through by name. The barcode-type mapper is the only one that
 * nests: it hands its optional data list to the list mapper at the end, which builds one data
 * entity per item.
 */
package com.telnorio.ewano.core.data.extension.qrcode

import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeDataEntity
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.core.data.source.entity.payments.ConfirmQrResponseEntity
import com.telnorio.ewano.core.data.source.entity.payments.InquiryQrEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubmitQrEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.BarcodeTypeDataRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.BarcodeTypeRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.InquiryQrRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRemoteResponse

fun SubmitQrRemoteResponse.toSubmitQrEntity() :SubmitQrEntity{
    return SubmitQrEntity(
        billType = billType,
        amount = amount,
        billId = billId,
        billPaymentId = billPaymentId,
        type = type,
        id = id,
        provider = provider,
        providerTitle = providerTitle,
        terminalId = terminalId,
        branchTitle = branchTitle
    )
}

/**
 * Only referenceId is taken from the response, and no other entity field is set here.
 */
fun ConfirmQrRemoteResponse.toConfirmQrEntity(): ConfirmQrResponseEntity {
  return ConfirmQrResponseEntity(referenceId=referenceId)
}

fun InquiryQrRemoteResponse.toInquiryEntity(): InquiryQrEntity {
    return InquiryQrEntity(
        status= status,
        amount= amount,
        referenceId= referenceId,
        dateTime= dateTime,
        provider= provider
    )
}
/**
 * A null data list stays null in the entity instead of becoming an empty list, so callers must
 * handle both null and empty.
 */
fun BarcodeTypeRemoteResponse.toBarcodeTypeEntity():BarcodeTypeEntity{
    return BarcodeTypeEntity(
        title= title,
        amount= amount,
        terminalId= terminalId,
        provider= provider,
        branchTitle= branchTitle,
        type= type,
        data=data?.toBarcodeTypeDataEntity(),
        amountIsExist=amountIsExist,
        clientId=clientId
    )
}
/**
 * Builds one data entity per item in the same order, taking title, type and value from each item.
 */
fun List<BarcodeTypeDataRemoteResponse>.toBarcodeTypeDataEntity(): List<BarcodeTypeDataEntity> {
    return this.map {
        BarcodeTypeDataEntity(
            title = it.title,
            type = it.type,
            value = it.value
        )
    }
}
