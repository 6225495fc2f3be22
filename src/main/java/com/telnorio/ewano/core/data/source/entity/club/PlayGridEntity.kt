/*
 * Same four nullable fields as GamesTable, yet a separate type.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class PlayGridEntity (

    val goalsCount : Int? ,
    val point : Int? ,
    val teamTitle : String? ,
    val winsCount : Int?

)
