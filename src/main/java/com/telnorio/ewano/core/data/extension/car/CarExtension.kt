/*
 * Converts the car-service network responses for violations, violation photos, plates and freeway
 * tolls into entity objects, and also converts some entities into other entities or back into
 * plate items. Nested data passes through helper mappers. A latest-violation inquiry maps its data
 * list element by element through toViolationDetailsListEntity. A ViolationDetailsResponseDep maps
 * each of its items into ViolationDetailsItemsEntity, and convertToViolationDetailItem can later
 * turn those into ViolationDetailItem. Each function builds new objects from its receiver and
 * keeps no state between calls.
 */
package com.telnorio.ewano.core.data.extension.car

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.AddPlateEntity
import com.telnorio.ewano.core.data.source.entity.car.AllInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ConfirmFreewayTollsEntity
import com.telnorio.ewano.core.data.source.entity.car.FreewayInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.SubmitFreewayTollsEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationDetailItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationDetailsEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationDetailsItemsEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationImageEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationPhotoEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ConfirmFreewayTollsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.FreewayInquiryResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.LatestViolationInquiryResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.SubmitFreewayTollsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ViolationDetailsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ViolationDetailsResponseDep
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ViolationItemsResponseDep
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ViolationPhotoResponse
import okhttp3.ResponseBody
import java.util.ArrayList

/**
 * Each response item goes through convertToViolationDetailItemEntity and keeps its order. An empty
 * item list gives an entity with an empty list.
 */
fun ViolationDetailsResponseDep.toViolationEntity() = ViolationDetailsEntity(
    amount = amount,
    billId = billId,
    paymentId = paymentId,
    violationItems = violationItems.map {
        it.convertToViolationDetailItemEntity()
    }
)

fun LatestViolationInquiryResponse.toLastViolationInquiryResponse(): LatestViolationInquiryEntity =
    LatestViolationInquiryEntity(
        newCompleted = newCompleted,
        newFailed = newFailed,
        data = data.toViolationDetailsListEntity()
    )

/**
 * Copies into a fresh ArrayList in source order, so the result has the receiver's size and an
 * empty list maps to an empty list.
 */
fun List<ViolationDetailsResponse>.toViolationDetailsListEntity(): List<ViolationAllDetailsEntity> {
    val list = ArrayList<ViolationAllDetailsEntity>()
    forEach { list.add(it.toViolationDetailsEntity()) }
    return list
}

fun ViolationDetailsResponse.toViolationDetailsEntity(): ViolationAllDetailsEntity {
    // Nullable fields get defaults here: hasImage becomes false and the text fields become empty
    // strings, so the entity holds no nulls for them. ViolationPaymentStatus.valueOf matches the
    // constant name exactly and throws IllegalArgumentException for any other text. That error is
    // not caught here, so one unknown status also aborts toViolationDetailsListEntity for the
    // whole list.
    return ViolationAllDetailsEntity(
        amount = amount,
        billId = billId,
        billPaymentId = billPaymentId,
        billType = billType,
        clientId = clientId,
        createdts = createdts,
        detail = detail,
        hasImage = hasImage?:false,
        id = id,
        msisdn = msisdn,
        nationalCode = nationalCode,
        orderType = orderType,
        paymentType = paymentType,
        plateNumber = plateNumber,
        serialCode =serialCode?:"",
        status = ViolationPaymentStatus.valueOf(status),
        trackId = trackId,
        updatedts = updatedts,
        updater = updater,
        urefId = urefId,
        userId = userId,
        violationCode = violationCode?:"",
        violationDeliveryType = violationDeliveryType?:"",
        violationOccurDate = violationOccurDate?:"",
        violationOccurTime = violationOccurTime?:"",
        violationType = violationType?:"",
        violationAddress = violationAddress?:""
    )
}

/**
 * Keeps only the payment fields billId, paymentId and amount, and drops the violation items.
 */
fun ViolationDetailsEntity.convertToAllInquiryEntity(): AllInquiryEntity =
    AllInquiryEntity(
        billId = billId,
        paymentId = paymentId,
        amount = amount
    )

/**
 * The amount is carried as text, for example 250000 becomes "250000".
 */
fun ViolationDetailsItemsEntity.convertToViolationDetailItem(): ViolationDetailItem {
    return ViolationDetailItem(
        type = type,
        amount = amount.toString(),
        deliveryType = deliveryType,
        address = address,
        dateTime = dateTime,
        hasImage = hasImage,
        serialNumber = serialNumber,
        billId = billId,
        paymentId = paymentId,
        typeId = typeId
    )
}

/**
 * Renames serialNo to serialNumber and converts amount to Long. convertToViolationDetailItem later
 * turns that Long back into text.
 */
fun ViolationItemsResponseDep.convertToViolationDetailItemEntity(): ViolationDetailsItemsEntity {
    return ViolationDetailsItemsEntity(
        type = type,
        amount = amount.toLong(),
        deliveryType = deliveryType,
        address = address,
        dateTime = dateTime,
        hasImage = hasImage,
        serialNumber = serialNo,
        billId = billId,
        paymentId = paymentId,
        typeId = typeId
    )
}

fun List<ViolationDetailsItemsEntity>.convertToViolationDetailItem(): List<ViolationDetailItem> {
    val list = ArrayList<ViolationDetailItem>()
    forEach { list.add(it.convertToViolationDetailItem()) }
    return list
}

/**
 * The entity holds the body's live byte stream, not a copy of the bytes. It must be read before
 * the response body is closed, and whoever reads it must close it.
 */
fun ResponseBody.toViolationImageEntity() = ViolationImageEntity(
    inputStream = byteStream()
)

fun ViolationPhotoResponse.convertToViolationEntity() = ViolationPhotoEntity(
    plateImage = plateImage,
    carImage = carImage
)

/**
 * Returns a mutable ArrayList in the receiver's order.
 */
fun List<PlateItem>.convertorPlateBodyListToPlateAttrList(): ArrayList<PlateBodyForAttr> {
    return ArrayList<PlateBodyForAttr>().apply {
        // The label is required here. Inside apply, this is the new ArrayList, so an unqualified
        // forEach would walk that empty list instead of the PlateItems.
        this@convertorPlateBodyListToPlateAttrList.forEach {
            add(it.toPlateBodyAttr())
        }
    }
}

/**
 * Takes id, msisdn and nationalCode from the nested plate and vehicleName from the item. The first
 * three constructor arguments are passed by position, so their order must match PlateBodyForAttr's
 * constructor.
 */
fun PlateItem.toPlateBodyAttr(): PlateBodyForAttr {
    this.toString()
    val plateBodyAttr = PlateBodyForAttr(
        plate.id,
        "",
        vehicleName,
        msisdn = plate.msisdn,
        nationalCode = plate.nationalCode
    )
    plateBodyAttr.toString()
    return plateBodyAttr
}

fun AddPlateResponse.toAddPlateEntity() = AddPlateEntity(
    id = id
)

/**
 * The second argument is fixed to false. toPlateBodyAttr does not carry that field, so converting
 * a PlateItem to an attr and back never restores its value.
 */
fun PlateBodyForAttr.toPlateItem() = PlateItem(
    title,
    false,
    Plate(
        id = id,
        msisdn = msisdn,
        nationalCode = nationalCode
    )
)

fun List<PlateBodyForAttr>.toPlateItemsList(): List<PlateItem> {
    val list = ArrayList<PlateItem>()
    forEach { list.add(it.toPlateItem()) }
    return list
}

/**
 * The freeway toll mappers copy fields one to one: the inquiry's amount and police-lock flag, the
 * confirmation's referenceId and the submission's id.
 */
fun FreewayInquiryResponse.toFreewayInquiryEntity() = FreewayInquiryEntity(amount = amount, isLockedByPolice = isLockedByPolice)

fun ConfirmFreewayTollsResponse.toConfirmFreewayEntity() = ConfirmFreewayTollsEntity(referenceId = referenceId)

fun SubmitFreewayTollsResponse.toSubmitFreewayEntity() = SubmitFreewayTollsEntity(id = id)
