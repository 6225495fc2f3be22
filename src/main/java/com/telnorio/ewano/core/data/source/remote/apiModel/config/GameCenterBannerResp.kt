/*
 * Carries one game-center banner: image URL, title, action with its type, and a club that defaults
 * to "none" when Kotlin code omits it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class GameCenterBannerResp(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?
)
