/*
 * Holds one address record from a profile response; Gson reads it, and @SerializedName binds each
 * property to its JSON key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * Only address and postalCode have no default, so code that builds one must pass both; address,
 * location, no, postalCode and unit are var and can change after parsing.
 */
data class AddressRemoteResponse(
    @SerializedName("address")
    var address: String,
    @SerializedName("fname")
    val fname: String? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean? = null,
    @SerializedName("lname")
    val lname: String? = null,
    @SerializedName("location")
    var location: LocationRemoteResponse? = null,
    @SerializedName("no")
    var no: String? = null,
    @SerializedName("owner")
    val owner: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("postalCode")
    var postalCode: String?,
    @SerializedName("staticNumber")
    val staticNumber: String? = null,
    @SerializedName("unit")
    var unit: String? = null
)
