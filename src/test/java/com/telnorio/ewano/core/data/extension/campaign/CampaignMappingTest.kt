/*
 * Checks the campaign mapper starting from raw JSON. Gson builds a CampaignsResp from a two-entry
 * array, toCampaignsList converts it, and the ids, titles and status are compared with the input.
 */
package com.telnorio.ewano.core.data.extension.campaign

import com.google.gson.Gson
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignsResp
import org.junit.Assert.assertEquals
import org.junit.Test

class CampaignMappingTest {

    @Test
    fun everyCampaignOfTheAnswerIsKeptInOrder() {
        val answer = Gson().fromJson("""[{"id":"1","title":"a","status":"ACTIVE","buttonCaption":"","description":"","imageUrl":""},{"id":"2","title":"b","status":"DONE","buttonCaption":"","description":"","imageUrl":""}]""", CampaignsResp::class.java)

        val campaigns = answer.toCampaignsList()

        assertEquals(listOf("1" to "a", "2" to "b"), campaigns.map { it.id to it.title })
        // Status is copied as the server sent it, so "DONE" arrives unchanged on the second
        // campaign.
        assertEquals("DONE", campaigns[1].status)
    }
}
