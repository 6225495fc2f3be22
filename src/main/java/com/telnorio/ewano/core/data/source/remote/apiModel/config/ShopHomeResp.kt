/*
 * Maps a shop entry from JSON with every field nullable, so an absent key becomes null. With no
 * @SerializedName, keys must match property names exactly.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class ShopHomeResp(val action: String?,
                        val actionType: String?,
                        val extraData: ExtraDataResponse?,
                        val club: String?,
                        val imageUrl: String?,
                        val title: String?,
                        val type: String?)
