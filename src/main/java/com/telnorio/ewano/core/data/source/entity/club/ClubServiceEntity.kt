/*
 * Holds one club service record, made of mostly nullable fields plus nested content, and declares
 * three enums of service, action and action-type values.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ClubServiceEntity(
    val clientId: String? = null,
    val content: ContentEntity? = null,
    val createdts: String? = null,
    val creator: String? = null,
    val key: String? = null,
    var id: String = "",
    val status: String? = null
) {

    companion object {}

    enum class Type {
        PREDICTION,
        SIMPLE_BANNER
    }

    enum class Action {
        ScoreClub,
        GamePredictionClub,
        URL
    }

    enum class ActionType {
        BottomSheet,
        PAGE,
        WEBVIEW
    }
}
