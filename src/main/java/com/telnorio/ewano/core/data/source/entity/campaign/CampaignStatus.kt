/*
 * Lists three campaign states; CampaignEntity keeps its status as a plain String.
 */
package com.telnorio.ewano.core.data.source.entity.campaign

enum class CampaignStatus {
    ACTIVE,
    INACTIVE,
    DELETED,
}
