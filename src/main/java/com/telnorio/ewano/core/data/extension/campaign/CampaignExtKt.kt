/*
 * Maps campaign API responses into campaign entities, with one function per response type, copying
 * fields by name. The single campaign mapper also converts its nested action. The list mapper
 * builds a CampaignsListEntity by adding each converted item in turn.
 */
package com.telnorio.ewano.core.data.extension.campaign

import com.telnorio.ewano.core.data.source.entity.campaign.CampaignActionEntity
import com.telnorio.ewano.core.data.source.entity.campaign.CampaignActivatedEntity
import com.telnorio.ewano.core.data.source.entity.campaign.CampaignEntity
import com.telnorio.ewano.core.data.source.entity.campaign.CampaignsListEntity
import com.telnorio.ewano.core.data.source.entity.campaign.SingleCampaignEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignActionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignActivatedResp
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignItemResp
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.SingleCampaignResp

fun CampaignActionResp.toCampaignActionEntity() =
    CampaignActionEntity(method = method, type = type, url = url, page = page)

fun CampaignActivatedResp.toCampaignActivatedEntity() =
    CampaignActivatedEntity(id = id, message = message)

/**
 * The fields are copied unchanged, and no action is read here, unlike the single campaign mapping.
 */
fun CampaignItemResp.toCampaignEntity() =
    CampaignEntity(
        buttonCaption = buttonCaption,
        description = description,
        id = id,
        imageUrl = imageUrl,
        status = status,
        title = title,
    )

/**
 * The action is converted without a null check, so this mapping expects the response to carry an
 * action.
 */
fun SingleCampaignResp.toSingleCampaignEntity() =
    SingleCampaignEntity(
        abortButtonCaption = abortButtonCaption,
        acceptButtonCaption = acceptButtonCaption,
        action = action.toCampaignActionEntity(),
        description = description,
        id = id,
        imageUrl = imageUrl,
        status = status
    )

/**
 * Items are added in the response's iteration order, and an empty response gives an empty
 * CampaignsListEntity.
 */
fun CampaignsResp.toCampaignsList() = CampaignsListEntity().also { list ->
    forEach { list.add(it.toCampaignEntity()) }
}
