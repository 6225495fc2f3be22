/*
 * A JSON array of campaigns, read by Gson as an ArrayList of CampaignItemResp.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.campaign

import androidx.annotation.Keep

@Keep
class CampaignsResp : ArrayList<CampaignItemResp>()
