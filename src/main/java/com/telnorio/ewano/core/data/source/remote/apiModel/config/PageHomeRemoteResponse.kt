/*
 * Gson-parsed home page config holding value-proposition and shortcut lists.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Elements of both lists may be null, so callers must skip null items before use.
 */
@Keep
data class PageHomeRemoteResponse(
    @SerializedName("valueProposition")
    val valueProposition: List<PageHomeValuePropositionRemoteResponse?>,
    @SerializedName("shortcuts")
    val shortcuts: List<PageHomeShortcutsRemoteResponse?>,
)
