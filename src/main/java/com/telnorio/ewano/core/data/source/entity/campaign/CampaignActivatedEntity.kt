/*
 * Holds an activated campaign's id and a message, with no behaviour.
 */
package com.telnorio.ewano.core.data.source.entity.campaign

data class CampaignActivatedEntity(
    val id: String,
    val message: String,
) {

}
