/*
 * A plain holder of nullable strings and one nested entity.
 */
package com.telnorio.ewano.core.data.source.entity.club

/**
 * extraData may be null independently of the string fields.
 */
data class ExtServiceEntity (
    val action : String? ,
    val actionType : String? ,
    val extraData : ExtraDataEntity? ,
    val imageUrl : String? ,
    val title : String? ,
    val type : String?
)
