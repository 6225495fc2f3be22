/*
 * Gson model holding only the id string from the server reply.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class ShayradSubmittedIdRemoteResponse(
   @SerializedName("id")var id:String

)
