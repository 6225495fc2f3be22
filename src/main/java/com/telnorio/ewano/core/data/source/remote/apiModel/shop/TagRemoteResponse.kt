/*
 * Describes one tag by its id, title, icon URL and status.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class TagRemoteResponse(
    val id : String ,
    val title : String ,
    val iconUrl : String ,
    val status : String
)
