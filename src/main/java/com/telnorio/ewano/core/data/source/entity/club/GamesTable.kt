/*
 * Nullable team counts and points, shaped like PlayGridEntity.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class GamesTable (

    val goalsCount: Int? ,
    val point : Int? ,
    val teamTitle : String? ,
    val winsCount : Int?

)
