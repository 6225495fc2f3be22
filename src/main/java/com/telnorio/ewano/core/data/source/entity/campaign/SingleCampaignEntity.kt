/*
 * Holds one campaign's captions, description, image link, status and nested action as immutable
 * values.
 */
package com.telnorio.ewano.core.data.source.entity.campaign

data class SingleCampaignEntity(
    val abortButtonCaption: String,
    val acceptButtonCaption: String,
    val action: CampaignActionEntity,
    val description: String,
    val id: String,
    val imageUrl: String,
    val status: String
)
