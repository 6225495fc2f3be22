/*
 * Nullable player fields; rate alone is mutable, defaulting to 0f.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class PlayerEntity(
    val id : String? ,
    val imageUrl : String? ,
    val role : String? ,
    val name : String?,
   var rate : Float = 0f
)
