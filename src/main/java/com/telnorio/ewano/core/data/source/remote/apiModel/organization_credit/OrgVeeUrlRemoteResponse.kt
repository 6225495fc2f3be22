/*
 * Gson-mapped response holding a single url string, empty by default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.organization_credit

import com.google.gson.annotations.SerializedName

data class OrgVeeUrlRemoteResponse(
    @SerializedName("url")
    var url: String = ""
)
