/*
 * Converts remote response models for bills, violations, card payments, cash-out, gateway and
 * card-transfer submissions into entity objects, with one extension function per response type.
 * Most converters copy receiver properties straight into the entity constructor, some by position,
 * so argument order has to follow each constructor's parameter order. The list converters walk
 * their receiver in order and append each item's converted form to a new ArrayList, so an empty
 * input gives an empty list. Nested data is converted on the way: bill inquiry calls the violation
 * list converter, and bill history calls the transaction info converter. The functions keep no
 * state and need no call order.
 */
package com.telnorio.ewano.core.data.extension.payment

import com.telnorio.ewano.core.data.source.entity.payments.AddNewCardEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentConfirmEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentInquiryEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillTransactionInfoEntity
import com.telnorio.ewano.core.data.source.entity.payments.DraviRexEntity
import com.telnorio.ewano.core.data.source.entity.payments.CashOutSubmitEntity
import com.telnorio.ewano.core.data.source.entity.payments.GetRandomKeyEntity
import com.telnorio.ewano.core.data.source.entity.payments.InquiryBillEntity
import com.telnorio.ewano.core.data.source.entity.payments.MpgOtpEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentSubmitEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentsFinalInquiryEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubmitCardTransferEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubmitIpgEntity
import com.telnorio.ewano.core.data.source.entity.payments.ViolationInquiryItemEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillHistoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillTransactionInfo
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.CardViolationRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.InquiryBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.ViolationInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.SubmitCardTransferRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.GetRandomKeyRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payments_inquiry.PaymentsFinalInquiryRemoteResponse

/**
 * Copies four fields by position. Bill history conversion uses this for each item's
 * transactionInfo.
 */
fun BillTransactionInfo.toTransactionInfoEntity() = BillTransactionInfoEntity(
    billUniqueId, plaque, title, msisdn
)

/**
 * Builds a new list and leaves the receiver unchanged. Three violations in give three
 * DraviRexEntity items out, in the same order, each made by toDraviRexEntity.
 */
fun ArrayList<CardViolationRemoteResponse>.toCarViolationsEntity(): ArrayList<DraviRexEntity> =
    arrayListOf<DraviRexEntity>().apply {
        this@toCarViolationsEntity.forEach {
            add(it.toDraviRexEntity())
        }
    }

/**
 * Accepts any List, unlike the two ArrayList-only converters here, and always returns an
 * ArrayList.
 */
fun List<BillHistoryRemoteResponse>.toBillHistoryEntity() =
    arrayListOf<BillHistoryEntity>().apply {
        this@toBillHistoryEntity.forEach {
            // A null alias becomes an empty string, so the entity never gets null for alias from
            // here.
            add(
                BillHistoryEntity(
                    id = it.id,
                    billId = it.billId,
                    alias = it.alias ?: "",
                    billType = it.billType,
                    transactionInfo = it.transactionInfo.toTransactionInfoEntity(),
                    mno = it.mno
                )
            )
        }
    }

/**
 * The first nine arguments are passed by position, then dueDate, message and mno by name.
 * carViolations goes through toCarViolationsEntity, which only accepts an ArrayList receiver.
 */
fun InquiryBillRemoteResponse.toBillInquiryEntity() = InquiryBillEntity(
    amount, hotAmount, billId, payId, carPlaque, hotBillId, hotPaymentId,
    carViolations.toCarViolationsEntity(), type, dueDate = dueDate, message = message, mno = mno
)

/**
 * Copies the same six fields in the same order as the final inquiry converter below, but builds a
 * different entity type.
 */
fun BillPaymentInquiryRemoteResponse.toBillPaymentEntity() = BillPaymentInquiryEntity(
    status, amount, paymentType, orderType, referenceId, dateTime
)

/**
 * The last argument is always false for every violation converted from a response. The other eight
 * are copied by position.
 */
fun CardViolationRemoteResponse.toDraviRexEntity() = DraviRexEntity(
    amount, billId, payId, deliveryType, date, city, location, description, false
)

/**
 * This is one of three toEntity overloads in this file, and the receiver type decides which one
 * runs. Importing the name brings in all three.
 */
fun GetRandomKeyRemoteResponse.toEntity() = GetRandomKeyEntity(
    key
)

fun PaymentConfirmRemoteResponse.toPaymentConfirmEntity() = PaymentConfirmEntity(referenceId)

fun PaymentsFinalInquiryRemoteResponse.toPaymentsFinalInquiryEntity() =
    PaymentsFinalInquiryEntity(
        status, amount, paymentType, orderType, referenceId, dateTime
    )

fun PaymentSubmitRemoteResponse.toPaymentSubmitEntity() = PaymentSubmitEntity(
    paymentId
)

/**
 * Copies three fields by position, so a reorder of same-typed parameters in
 * BillPaymentSubmitEntity would swap values without a compile error.
 */
fun BillPaymentSubmitRemoteResponse.toSubmitBillEntity() =
    BillPaymentSubmitEntity(paymentId, billType, amount)

fun AddNewCardRemoteResponse.toEntity() = AddNewCardEntity(
    id
)

fun CashOutSubmitRemoteResponse.toCashOutSubmitEntity() = CashOutSubmitEntity(
    paymentId,
    destinationCardOwner,
    otpRequired
)

fun MpgOtpRemoteResponse.toEntity() = MpgOtpEntity(
    message
)

fun BillPaymentConfirmRemoteResponse.toConfirmBillEntity() = BillPaymentConfirmEntity(
    referenceId = referenceId
)

fun SubmitIpgRemoteResponse.toSubmitIpgEntity() = SubmitIpgEntity(
    paymentId = paymentId,
    ipgUrl = ipgUrl,
)

/**
 * Renames destinationCardOwner to destinationOwner, while the cash-out converter above passes the
 * same-named field by position.
 */
fun SubmitCardTransferRemoteResponse.toSubmitCardTransferEntity() = SubmitCardTransferEntity(
    paymentId = paymentId,
    destinationOwner = destinationCardOwner,
    otpRequired = otpRequired,
)

/**
 * Uses named arguments throughout. ts is stored as time, and every other field keeps its name.
 */
fun ViolationInquiryRemoteResponse.toViolationInquiryEntity() = ViolationInquiryItemEntity(
    id = id,
    paymentType = paymentType,
    status = status,
    time = ts,
    amount = amount,
    userId = userId,
    billId = billId,
    payId = payId,
    referenceId = referenceId
)

/**
 * Follows the same pattern as toCarViolationsEntity: a new ArrayList in source order, empty for
 * empty input.
 */
fun ArrayList<ViolationInquiryRemoteResponse>.toViolationInquiryListEntity():
        ArrayList<ViolationInquiryItemEntity> = arrayListOf<ViolationInquiryItemEntity>().apply {
    this@toViolationInquiryListEntity.forEach {
        add(it.toViolationInquiryEntity())
    }
}
