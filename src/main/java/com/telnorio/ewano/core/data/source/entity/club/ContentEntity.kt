/*
 * Groups the optional parts of a club service's content: external services, intro, message, play
 * grid and players.
 */
package com.telnorio.ewano.core.data.source.entity.club

import java.util.ArrayList

data class ContentEntity(
    val clientId: String?,
    val extServices: List<ExtServiceEntity>?,
    val intro: List<IntroEntity>?,
    val message: MessageEntity?,
    val playGrid: ArrayList<PlayGridEntity>?,
    val players: List<PlayerEntity>?
)
