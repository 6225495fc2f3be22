/*
 * Gson model for a profile whose lowercase JSON keys "firstname" and "lastname" map to camel-case
 * properties.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ProfileRemoteResponse(
    @SerializedName("attributes")
    var attributes: ProfileAttrRemoteResponse = ProfileAttrRemoteResponse(),
    @SerializedName("email")
    var email: String = "",
    @SerializedName("firstname")
    var firstName: String = "",
    @SerializedName("lastname")
    var lastName: String = "",
    @SerializedName("creator")
    var creator: String = "",
)
