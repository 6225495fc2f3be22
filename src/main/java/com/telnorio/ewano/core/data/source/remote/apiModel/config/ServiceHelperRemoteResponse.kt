/*
 * Top-level helper payload for one service code, where the JSON "mnoBased" array fills the list of
 * per-operator ServiceHelperMnoBase entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceHelperRemoteResponse(
    val serviceCode: String,
    val title: String,
    @SerializedName("mnoBased")
    val ServiceHelperMnoBaseList: List<ServiceHelperMnoBase>
)
