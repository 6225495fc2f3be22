/*
 * Converts car-price API responses into entity objects. Each list converter creates a new
 * ArrayList and adds one entity per item in source order, so an empty input gives an empty list
 * and the input itself is not changed. The confirm-price converter calls the pricing-graph list
 * converter, so one call builds a confirmed price together with its graph points.
 */
package com.telnorio.ewano.core.data.extension.car_price

import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarBrandInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarColorInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarTypeInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.ConfirmCarPriceEntity
import com.telnorio.ewano.core.data.source.entity.car_price.PricingGraphEntity
import com.telnorio.ewano.core.data.source.entity.car_price.SubmitCarPriceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBodyInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBrandInquiryRemoteResponseItem
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarColorInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarModelInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarTypeInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.PricingGraphRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRemoteResponse

/**
 * Copies code and title across unchanged; toBrandListEntity calls this for each item.
 */
fun CarBrandInquiryRemoteResponseItem.toBrandInquiryEntity() = CarBrandInquiryEntity(
    code = code , title = title
)
fun java.util.ArrayList<CarBrandInquiryRemoteResponseItem>.toBrandListEntity()
= java.util.ArrayList<CarBrandInquiryEntity>().apply {
    // The label is needed because inside apply a bare forEach would iterate the new, still-empty
    // list and the result would be empty. Items are added in input order, so brands [A, B] become
    // entities [A, B].
    this@toBrandListEntity.forEach {
        it.toBrandInquiryEntity().let {
            add(it)
        }
    }
}


/**
 * Accepts any List but returns a new ArrayList typed as List. Three bodies in give three entities
 * out, in the same order.
 */
fun List<CarBodyInquiryRemoteResponse>.toCarBodyListEntity(): List<CarBodyInquiryEntity> = ArrayList<CarBodyInquiryEntity>().apply {
    this@toCarBodyListEntity.forEach {
        add(CarBodyInquiryEntity(
            title = it.title , code= it.code
        ))
    }
}


fun List<CarColorInquiryRemoteResponse>.toCarColorListEntity(): List<CarColorInquiryEntity> =
    ArrayList<CarColorInquiryEntity>().apply {
        this@toCarColorListEntity.forEach {
            add(
                CarColorInquiryEntity(
                    title = it.title, color = it.color, code = it.code
                )
            )
        }
    }

fun List<CarModelInquiryRemoteResponse>.toCarModelListEntity(): List<CarModelInquiryEntity> =
    ArrayList<CarModelInquiryEntity>().apply {
        this@toCarModelListEntity.forEach {
            add(
                CarModelInquiryEntity(
                    title = it.title, code = it.code
                )
            )
        }
    }

/**
 * Renames fields: code becomes carCode, typeCode becomes carTypeCode and typeTitle becomes title,
 * so readers of the entity must use the new names.
 */
fun CarTypeInquiryRemoteResponse.toCarTypeEntity() = CarTypeInquiryEntity(
    carCode = code,
    carTypeCode = typeCode,
    title = typeTitle
)

fun java.util.ArrayList<CarTypeInquiryRemoteResponse>.toCarTypeListEntity()
= java.util.ArrayList<CarTypeInquiryEntity>().apply {
    this@toCarTypeListEntity.forEach {
        it.toCarTypeEntity().let {
            add(it)
        }
    }
}

/**
 * The price fields are copied straight across. pricingGraph is used without a null check, so it
 * must be a non-null ArrayList for this to compile.
 */
fun ConfirmCarPriceRemoteResponse.toConfirmCarPriceEntity() = ConfirmCarPriceEntity(
    id = id,
    expertisePrice = expertisePrice,
    highExpertisePrice = highExpertisePrice,
    lowExpertisePrice = lowExpertisePrice,
    pricingGraph = pricingGraph.toPricingGraphEntity()
)


/**
 * Keeps the order of graph points, so the graph reads in the same sequence as the response.
 */
fun java.util.ArrayList<PricingGraphRemoteResponse>.toPricingGraphEntity()
= java.util.ArrayList<PricingGraphEntity>().apply {
    this@toPricingGraphEntity.forEach {
        add(
            PricingGraphEntity(
               price = it.price,
                title = it.title
            )
        )
    }
}


/**
 * submitId is passed by position, so it fills the first constructor parameter of
 * SubmitCarPriceEntity.
 */
fun SubmitCarPriceRemoteResponse.toSubmitCarPriceEntity() = SubmitCarPriceEntity(
   submitId
)
