/*
 * Converts credit-management API responses (bills, bill status, mid bills and installment plans)
 * into entities. Each mapper copies fields by name, and nested details and lists go through the
 * other mappers here. An installment response flows through the list mapper to the per-bill mapper
 * and then to the detail mapper. Optional details stay null when absent.
 */
package com.telnorio.ewano.core.data.extension.credit_management

import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillStatusEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditInstallmentEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditMidBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentDetailEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditInstallmentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditMidBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.InstallmentBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.InstallmentDetailRemoteResponse

/**
 * Builds one bill entity from a remote bill field for field; the only nested conversion is the
 * optional details block.
 */
fun CreditBillRemoteResponse.toCreditBillEntity(): CreditBillEntity {
    // A null details block stays null; otherwise toCreditBillDetailsEntity converts it.
    return CreditBillEntity(
        id = id,
        amount = amount,
        fine = fine,
        from = from,
        to = to,
        interest = interest,
        wage = wage,
        status = status,
        totalAmount = totalAmount,
        paymentDueDate = paymentDueDate,
        details = details?.toCreditBillDetailsEntity()
    )
}

fun CreditBillDetailsRemoteResponse.toCreditBillDetailsEntity(): CreditBillDetailsEntity {
    return CreditBillDetailsEntity(
        amount = amount,
        fine = fine,
        wage = wage,
        interest = interest,
        createdts = createdts
    )
}

/**
 * Keeps only the reference id from the status response.
 */
fun CreditBillStatusRemoteResponse.toCreditBillStatusEntity(): CreditBillStatusEntity {
    return CreditBillStatusEntity(
        referenceId = referenceId
    )
}

fun List<CreditBillRemoteResponse>.toCreditBillsEntity(): List<CreditBillEntity> {
    // Maps each remote bill in order, so the result has the same size and order; an empty list
    // gives an empty list.
    return this.map { it.toCreditBillEntity() }
}

/**
 * Copies the penalty flag and unpaid total, then converts the bill list via
 * toInstallmentBillListEntity, which calls toInstallmentBillEntity for each bill.
 */
fun CreditInstallmentRemoteResponse.toCreditInstallmentEntity(): CreditInstallmentEntity {
    return CreditInstallmentEntity(
        hasPenalty = hasPenalty,
        totalUnpaid = totalUnpaid,
        installmentBillList = this.installmentBillList.toInstallmentBillListEntity()
    )
}

/**
 * Copies each installment-bill field by name; installmentDetail is the only nested value that gets
 * converted.
 */
fun InstallmentBillRemoteResponse.toInstallmentBillEntity(): InstallmentBillEntity {
    // A null installmentDetail stays null instead of being mapped.
    return InstallmentBillEntity(
        id = id,
        amount = amount,
        interest = interest,
        wage = wage,
        fine = fine,
        discount = discount,
        totalAmount = totalAmount,
        repaidAmount = repaidAmount,
        createdDate = createdDate,
        paymentDueDate = paymentDueDate,
        from = from,
        to = to,
        type = type,
        periodType = periodType,
        installmentParentBillId = installmentParentBillId,
        installmentNumber = installmentNumber,
        creditPlanName = creditPlanName,
        caspianRepaymentStatus = caspianRepaymentStatus,
        status = status,
        fineStatus = fineStatus,
        simStatus = simStatus,
        installmentDetail = installmentDetail?.toInstallmentDetailEntity()
    )
}

fun List<InstallmentBillRemoteResponse>.toInstallmentBillListEntity(): List<InstallmentBillEntity> {
    // Order and size are kept, and an empty list maps to an empty list.
    return this.map { it.toInstallmentBillEntity() }
}

/**
 * Copies the same five fields that the bill-details mapper copies, but into the separate
 * installment detail entity type.
 */
fun InstallmentDetailRemoteResponse.toInstallmentDetailEntity(): InstallmentDetailEntity {
    return InstallmentDetailEntity(
        fine = fine,
        wage = wage,
        interest = interest,
        amount = amount,
        createdts = createdts
    )
}

/**
 * Copies the six mid-bill fields by name, with no nested conversion.
 */
fun CreditMidBillRemoteResponse.toCreditMidBillEntity(): CreditMidBillEntity {
    return CreditMidBillEntity(
        amount = amount,
        from = from,
        to = to,
        interest = interest,
        totalAmount = totalAmount,
        debt = debt
    )
}
