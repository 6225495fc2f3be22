/*
 * Message with action details and a show flag, which @Keep protects from code shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class MessageEntity(
    val action: String,
    val actionType: String,
    val confirmationText: String,
    val messageInfo: String,
    val shoudShowMessage: Boolean
)
