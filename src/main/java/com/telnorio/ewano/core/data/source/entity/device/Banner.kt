/*
 * Holds one banner's image URL, title and type, the action it triggers with that action's type,
 * and attached extra data.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Banner(
    val action: String,
    val actionType: String,
    val extraData: ExtraData,
    val imageUrl: String,
    val title: String,
    val type: String
)
