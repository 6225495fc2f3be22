/*
 * Converts the gift API's response models into entity types, one extension function per model,
 * copying each field under the same name. Nested models go through sibling extensions in this
 * file: an order result flows through toGiftResult into toGiftOrderItem and toGiftOrderShipment, a
 * data result through toGiftDataResult into toGiftDataItem and toShipmentGift, and a product into
 * toGiftAttributes and toGiftPrice. The functions keep no state and can be called in any order,
 * each building a new entity from its receiver.
 */
package com.telnorio.ewano.core.data.extension.gift

import com.telnorio.ewano.core.data.source.entity.gift.ExtraDetailsGiftEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftAttributesEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftAttributesExtraEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCardDetailActionEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryListEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftDataItemsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftDataResultEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftExtraDetailsOrderEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftItemAttributeEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftItemPriceEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderDetailsResultEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderIdEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderItemsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderShipmentEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftPriceEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftResultEntity
import com.telnorio.ewano.core.data.source.entity.gift.ShipmentGiftEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.AttributesExtraResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.AttributesResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCardDetailActionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryItemsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryListResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftDataItemsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftDataResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftOrderIdResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftProductResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.ItemAttributeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderDetailsResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderItemsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderShipmentResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.PriceResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.ResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.ShipmentGiftResp

/*
 * Gap: the gift mappers that the gift flows (app.gift.flows) and VoucherExt call, response model to
 * entity, field by field; a missing nested object stays null, a null list becomes empty.
 */

fun GiftCardDetailActionResp.toGiftCardDetailAction() = GiftCardDetailActionEntity(
    action = action,
    actionType = actionType,
    confirmationButtonCaption = confirmationButtonCaption,
    title = title
)

/**
 * Copies every category field directly, with no null handling of its own; toGiftCategoryList calls
 * it once per non-null entry.
 */
fun GiftCategoryResp.toGiftCategory() = GiftCategoryEntity(
    id = id, title = title, status = status, description = description, parentId = parentId,
    creator = creator, updater = updater, createdts = createdts, updatedts = updatedts, image = image
)

/** Null entries of the result are dropped. */
fun GiftCategoryListResp.toGiftCategoryList() = GiftCategoryListEntity(
    count = count,
    result = ArrayList(result.orEmpty().filterNotNull().map { it.toGiftCategory() })
)

/**
 * Copies the attribute texts and maxCount of a product item unchanged; toGiftProductItem calls it
 * only when attributes is present.
 */
fun ItemAttributeResp.toGiftItemAttribute() = GiftItemAttributeEntity(
    expiryTitle = expiryTitle, usageInfo = usageInfo, usageTitle = usageTitle, optionTitle = optionTitle,
    pricingTitle = pricingTitle, countryImageUrl = countryImageUrl, countryTitle = countryTitle,
    maxCount = maxCount, moreInfo = moreInfo, modelTitle = modelTitle
)

/**
 * Builds the entity for one product item of a category. A missing images list stays null rather
 * than becoming empty, while null entries inside it are dropped, so ["a", null, "b"] becomes ["a",
 * "b"]. The price is rebuilt inline from amount and displayAmount only, so no other field of the
 * response's price reaches GiftItemPriceEntity; a null price gives a null price.
 */
fun GiftCategoryItemsResponse.toGiftProductItem() = GiftProductItemsEntity(
    id = id, categoryId = categoryId, title = title, description = description, productId = productId,
    attributes = attributes?.toGiftItemAttribute(),
    images = images?.let { ArrayList(it.filterNotNull()) },
    initial = initial, stock = stock, isSecure = isSecure, createdts = createdts, creator = creator,
    status = status,
    price = price?.let { GiftItemPriceEntity(amount = it.amount, displayAmount = it.displayAmount) },
    version = version, percentage = percentage
)

/**
 * Maps each response with toGiftProductItem, keeping order and size; an empty list gives an empty
 * list. The result is a read-only List, not an ArrayList like the list fields built elsewhere in
 * this file.
 */
fun List<GiftCategoryItemsResponse>.toGiftCategoryItems(): List<GiftProductItemsEntity> =
    map { it.toGiftProductItem() }

/**
 * Only countryTitle and countryImageUrl are read from the response.
 */
fun AttributesResp.toGiftAttributes() = GiftAttributesEntity(countryTitle = countryTitle, countryImageUrl = countryImageUrl)

/**
 * Copies the full price record, including effectiveTime, expiryTime and taxIncluded; toGiftProduct
 * applies it, whereas category product items get only the amount pair built in toGiftProductItem.
 */
fun PriceResp.toGiftPrice() = GiftPriceEntity(
    id = id, amount = amount, displayAmount = displayAmount, productItemId = productItemId,
    productId = productId, categoryId = categoryId, taxIncluded = taxIncluded, status = status,
    effectiveTime = effectiveTime, expiryTime = expiryTime, createdts = createdts, creator = creator
)

/**
 * Differs from toGiftProductItem in shape: a single image copied as is, a providerId, attributes
 * through toGiftAttributes and the complete price through toGiftPrice, each nested object staying
 * null when absent.
 */
fun GiftProductResp.toGiftProduct() = GiftProductEntity(
    id = id, categoryId = categoryId, title = title, description = description, productId = productId,
    providerId = providerId, attributes = attributes?.toGiftAttributes(), image = image,
    initial = initial, stock = stock, isSecure = isSecure, createdts = createdts, creator = creator,
    status = status, price = price?.toGiftPrice(), version = version, percentage = percentage
)

/**
 * Shared by toGiftDataItem and toGiftOrderItem; images is passed through unchanged, so, unlike
 * toGiftProductItem, null entries are not filtered here.
 */
fun AttributesExtraResp.toGiftAttributesExtra() = GiftAttributesExtraEntity(
    expiryTitle = expiryTitle, pricingTitle = pricingTitle, usageTitle = usageTitle, images = images,
    countryTitle = countryTitle, countryImageUrl = countryImageUrl
)

/**
 * Copies one item of a data result, including its count, fee and discount fields, with attributes
 * converted through toGiftAttributesExtra when present.
 */
fun GiftDataItemsResp.toGiftDataItem() = GiftDataItemsEntity(
    id = id, title = title, productId = productId, productItemId = productItemId, categoryId = categoryId,
    serialnumber = serialnumber, barcode = barcode, providerProductItemId = providerProductItemId,
    inventoryId = inventoryId, providerId = providerId, count = count, fee = fee, amount = amount,
    discountAmount = discountAmount, discountId = discountId,
    attributes = attributes?.toGiftAttributesExtra(), reserveId = reserveId
)

/**
 * Copies the shipment of a data result; extraDetails and attributes are handed over without
 * conversion, so their types must be the same in the response and the entity.
 */
fun ShipmentGiftResp.toShipmentGift() = ShipmentGiftEntity(
    id = id, deliveryTime = deliveryTime, deliveryDuration = deliveryDuration, fee = fee,
    discountAmount = discountAmount, discountId = discountId, amount = amount, city = city,
    provinceId = provinceId, postalCode = postalCode, region = region, address = address, lat = lat,
    lon = lon, extraDetails = extraDetails, attributes = attributes, dayType = dayType, dayId = dayId,
    timeSpanId = timeSpanId, shipmentDate = shipmentDate
)

/**
 * Each item goes through toGiftDataItem, the shipment through toShipmentGift, and extraDetails is
 * rebuilt keeping only its club field.
 */
fun GiftDataResultResp.toGiftDataResult() = GiftDataResultEntity(
    id = id, clientId = clientId, userId = userId, providerId = providerId, nationalCode = nationalCode,
    owner = owner, couponUsageId = couponUsageId, status = status,
    items = ArrayList(items.orEmpty().map { it.toGiftDataItem() }),
    shipment = shipment?.toShipmentGift(),
    totalAmount = totalAmount, payableAmount = payableAmount, itemsAmount = itemsAmount,
    createdts = createdts, creator = creator, updatedts = updatedts, updater = updater, barcode = barcode,
    code = code, history = history, discountAmount = discountAmount, discountId = discountId,
    paymentInfo = paymentInfo, couponCode = couponCode, couponAmount = couponAmount,
    updatedPayableAmount = updatedPayableAmount,
    extraDetails = extraDetails?.let { ExtraDetailsGiftEntity(club = it.club) },
    version = version, title = title, extraAmount = extraAmount, extraAmounts = extraAmounts,
    deviceId = deviceId
)

/**
 * Same field set as toGiftDataItem, but reads its attributes from attributesExtra and stores them
 * under attributesExtra.
 */
fun OrderItemsResp.toGiftOrderItem() = GiftOrderItemsEntity(
    id = id, title = title, productId = productId, productItemId = productItemId, categoryId = categoryId,
    serialnumber = serialnumber, barcode = barcode, providerProductItemId = providerProductItemId,
    inventoryId = inventoryId, providerId = providerId, count = count, fee = fee, amount = amount,
    discountAmount = discountAmount, discountId = discountId,
    attributesExtra = attributesExtra?.toGiftAttributesExtra(), reserveId = reserveId
)

/**
 * Mirrors toShipmentGift field for field, for the shipment of an order result.
 */
fun OrderShipmentResp.toGiftOrderShipment() = GiftOrderShipmentEntity(
    id = id, deliveryTime = deliveryTime, deliveryDuration = deliveryDuration, fee = fee,
    discountAmount = discountAmount, discountId = discountId, amount = amount, city = city,
    provinceId = provinceId, postalCode = postalCode, region = region, address = address, lat = lat,
    lon = lon, extraDetails = extraDetails, attributes = attributes, dayType = dayType, dayId = dayId,
    timeSpanId = timeSpanId, shipmentDate = shipmentDate
)

/**
 * Mirrors toGiftDataResult for an order, with orderItems going through toGiftOrderItem and
 * extraDetailsOrder reduced to its club field.
 */
fun ResultResp.toGiftResult() = GiftResultEntity(
    id = id, clientId = clientId, userId = userId, providerId = providerId, nationalCode = nationalCode,
    owner = owner, couponUsageId = couponUsageId, status = status,
    orderItems = ArrayList(orderItems.orEmpty().map { it.toGiftOrderItem() }),
    shipment = shipment?.toGiftOrderShipment(),
    totalAmount = totalAmount, payableAmount = payableAmount, itemsAmount = itemsAmount,
    createdts = createdts, creator = creator, updatedts = updatedts, updater = updater, barcode = barcode,
    code = code, history = history, discountAmount = discountAmount, discountId = discountId,
    paymentInfo = paymentInfo, couponCode = couponCode, couponAmount = couponAmount,
    updatedPayableAmount = updatedPayableAmount,
    extraDetailsOrder = extraDetailsOrder?.let { GiftExtraDetailsOrderEntity(club = it.club) },
    version = version, title = title, extraAmount = extraAmount, extraAmounts = extraAmounts,
    deviceId = deviceId
)

/**
 * count is copied from the response rather than taken from the list, so a count of 5 with a null
 * result still yields count 5 beside an empty list.
 */
fun OrderDetailsResultResp.toGiftOrderDetailsResult() = GiftOrderDetailsResultEntity(
    count = count,
    result = ArrayList(result.orEmpty().map { it.toGiftResult() })
)

/**
 * Wraps the order id unchanged.
 */
fun GiftOrderIdResp.toGiftOrderId() = GiftOrderIdEntity(orderId = orderId)
