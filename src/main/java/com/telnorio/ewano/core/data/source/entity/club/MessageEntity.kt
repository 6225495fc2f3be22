/*
 * Holds nullable message strings plus a display flag.
 */
package com.telnorio.ewano.core.data.source.entity.club

/**
 * shouldShowMessage defaults to false when omitted, but can still be null.
 */
data class MessageEntity (

    val action : String? ,
    val actionType : String? ,
    val confirmationText : String? ,
    val messageInfo : String? ,
    val shouldShowMessage : Boolean? = false

)
