/*
 * Holds a campaign score record with all four fields as plain strings.
 */
package com.telnorio.ewano.core.data.source.entity.campaign_score

data class CampaignScoreEntitiy(
    val status: String,
    val score: String,
    val service: String,
    val scoreDate: String
)
