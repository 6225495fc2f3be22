/*
 * Holds an action's type, url and fcmEvent, plus an optional page and callBackUrl.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ExtraServiceAction(
    val fcmEvent: String,
    val type: String,
    val url: String,
    val page: String?,
    val callBackUrl: String?,
)
