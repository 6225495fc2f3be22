/*
 * Maps charity API responses to entity objects field by field, and leaves every value as it is.
 * The all-charities converter calls the city and campaign converters, so one call builds a charity
 * together with its cities and campaign. The participate and transaction converters are separate
 * from that chain and are not called from it.
 */
package com.telnorio.ewano.core.data.extension.charity

import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityCampaignEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityCategoryEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityCityEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityParticipateEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityParticipateTransactionEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.AllCharitiesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityCampaignRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityCategoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityCityRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateTransactionRemoteResponse

/**
 * Used by toCharityEntity when the response has a campaign. The amounts are copied as they are.
 */
fun CharityCampaignRemoteResponse.toCampaignEntity() = CharityCampaignEntity(
    maxAmount = maxAmount,
    parentId = parentId,
    title = title,
    usedAmount = usedAmount
)



fun CharityCategoryRemoteResponse.toCharityCategoryEntity() = CharityCategoryEntity(
    charityId = charityId,
    clientId = clientId,
    createdts = createdts,
    creator = creator,
    id = id,
    parentId = parentId,
    priority = priority,
    status = status,
    title = title
)




/**
 * Used by toCharityEntity for each city in the response.
 */
fun CharityCityRemoteResponse.toCharityCityEntity() = CharityCityEntity(
    code = code,
    id = id,
    isDefault = isDefault,
    parentId = parentId,
    parentTitle = parentTitle,
    title = title,
    type = type
)



/**
 * Null is handled differently for the two nested parts. Missing cities give an empty list, so the
 * entity's cities is never null, while a missing campaign stays null.
 */
fun AllCharitiesRemoteResponse.toCharityEntity() = AllCharitiesEntity(
    bannerUrl = bannerUrl,
    cityBased = cityBased,
    cities = java.util.ArrayList<CharityCityEntity>().apply {
        // The label makes forEach run over the response's cities rather than the new list. A
        // response with two cities gives two city entities in the same order.
        this@toCharityEntity.cities?.forEach {
            add(it.toCharityCityEntity())
        }
    },
    clientId = clientId,
    createdts = createdts,
    creator = creator,
    expts = expts,
    id = id,
    iconUrl = iconUrl,
    imageUrl = imageUrl,
    priority= priority,
    status = status,
    title = title,
    campaign = campaign?.toCampaignEntity()
)



/**
 * Keeps only the id from the participation response.
 */
fun CharityParticipateRemoteResponse.toCharityParticipateEntity() = CharityParticipateEntity(
    id = id
)

/**
 * A direct copy of all fifteen transaction fields. expts, createdts and updatedts pass through in
 * whatever form the response holds them.
 */
fun CharityParticipateTransactionRemoteResponse.toCharityTransactionEntity() = CharityParticipateTransactionEntity(
    amount = amount ,
categoryId = categoryId,
charityId = charityId,
cityId = cityId,
clientId = clientId,
expts = expts,
createdts = createdts,
creator = creator,
description = description,
id = id ,
provinceId = provinceId,
status = status,
type = type,
updatedts = updatedts,
updater = updater
)
