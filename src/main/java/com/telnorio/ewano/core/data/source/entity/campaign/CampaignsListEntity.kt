/*
 * Names an ArrayList of CampaignEntity, adding no members of its own.
 */
package com.telnorio.ewano.core.data.source.entity.campaign

class CampaignsListEntity : ArrayList<CampaignEntity>() {}
