/*
 * Converts the Shayrad inquiry responses for active plates, driving licenses, negative driving
 * score, passport status and submitted ids into entity objects. It also has reverse mappers for
 * driving licenses and submitted ids. Nested lists go through list helpers: an active-plate
 * inquiry converts its plates with toPlateEntities, and a license inquiry converts its licenses
 * with the List form of toDrivingLicensesEntities. Each call builds new objects and keeps no
 * state.
 */
package com.telnorio.ewano.core.data.extension.car

import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseEntity
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.DrivingNegativeScoreInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradActivePlateInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradPlateEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmittedIdEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ActivePlateInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.DrivingLicenseInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.DrivingLicensesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.DrivingNegativeScoreInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.PassportConfirmedRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.PlateRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ShayradSubmittedIdRemoteResponse
import java.util.ArrayList

fun PlateRemoteResponse.toPlateEntity() = ShayradPlateEntity(
    serial = serial,
    plateNumber = plateNumber,
    description = description
)

/**
 * Copies element by element in source order, so an empty list gives an empty list.
 */
fun List<PlateRemoteResponse>.toPlateEntities(): List<ShayradPlateEntity> {
    val shayradPlates = ArrayList<ShayradPlateEntity>()
    forEach { shayradPlates.add(it.toPlateEntity()) }
    return shayradPlates
}

fun ActivePlateInquiryRemoteResponse.toActivePlateInquiryEntity() = ShayradActivePlateInquiryEntity(
    id = id,
    createdts = createdts,
    commissionAmount = commissionAmount,
    plates = plates.toPlateEntities(),
    nationalCode = nationalCode
)

/**
 * Two overloads share the name toDrivingLicensesEntities. This one maps a single response. The
 * List overload below maps many and calls this one for each element, and Kotlin picks between them
 * by receiver type.
 */
fun DrivingLicensesRemoteResponse.toDrivingLicensesEntities() = DrivingLicenseEntity(
    owner = owner,
    title = title,
    licenseNumber = licenseNumber,
    licenseIssueDate = licenseIssueDate,
    licenseValidity = licenseValidity
)

/**
 * Copies the same five fields back into a DrivingLicensesRemoteResponse, so a license mapped with
 * the function above converts back unchanged.
 */
fun DrivingLicenseEntity.toDrivingLicensesRemoteResponse() = DrivingLicensesRemoteResponse(
    owner = owner,
    title = title,
    licenseNumber = licenseNumber,
    licenseIssueDate = licenseIssueDate,
    licenseValidity = licenseValidity
)

/**
 * licenses resolves to the List overload, so each license is converted in order.
 */
fun DrivingLicenseInquiryRemoteResponse.toDrivingLicenseInquiryEntity() = DrivingLicenseInquiryEntity(
    id = id,
    commissionAmount = commissionAmount,
    licenses = licenses.toDrivingLicensesEntities()
)

fun List<DrivingLicensesRemoteResponse>.toDrivingLicensesEntities(): List<DrivingLicenseEntity> {
    val drivingLicensesEntity = ArrayList<DrivingLicenseEntity>()
    forEach { drivingLicensesEntity.add(it.toDrivingLicensesEntities()) }
    return drivingLicensesEntity
}

fun DrivingNegativeScoreInquiryRemoteResponse.toDrivingNegativeScoreInquiryEntity() = DrivingNegativeScoreInquiryEntity(
    id = id,
    createdts = createdts,
    commissionAmount = commissionAmount,
    certificateNumber = certificateNumber,
    negativePoint = negativePoint,
    isDrivingAllowed = isDrivingAllowed
)

/**
 * Nullable status and date texts become empty strings. passportRequest and passportExistance are
 * copied unchanged.
 */
fun PassportConfirmedRemoteResponse.toPassportConfirmedEntity() = PassportInquiryEntity(
    id = id,
    commissionAmount = commissionAmount,
    passportRequest = passportRequest,
    passportExistance = passportExistance,
    requestStatus = requestStatus ?: "",
    requestDate = requestDate ?: "",
    lastStatus = lastStatus ?: ""
)

fun ShayradSubmittedIdRemoteResponse.toShayradSubmittedIdEntity() = ShayradSubmittedIdEntity(
    id = id
)

/**
 * Reverse of the mapper above. Since id is the only field, a round trip keeps it unchanged.
 */
fun ShayradSubmittedIdEntity.toShayradSubmittedIdRemoteResponse() = ShayradSubmittedIdRemoteResponse(
    id = id
)
