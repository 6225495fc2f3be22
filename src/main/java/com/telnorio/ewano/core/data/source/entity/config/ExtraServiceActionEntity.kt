/*
 * Action data where fcmEvent, type and url are required while page and callBackUrl may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ExtraServiceActionEntity(
    val fcmEvent: String,
    val type: String,
    val url: String,
    val page: String?,
    val callBackUrl: String?
)
