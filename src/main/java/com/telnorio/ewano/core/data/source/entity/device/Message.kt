/*
 * Message with its action and confirmation text; every field may be null.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Message(
    val action: String?,
    val actionType: String?,
    val confirmationText: String?,
    val messageInfo: String?,
    val shouldShowMessage: Boolean?
)
