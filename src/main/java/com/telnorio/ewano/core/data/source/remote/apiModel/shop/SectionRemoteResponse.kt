/*
 * Describes one section by a required type and string list, with optional title and subtype.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class SectionRemoteResponse(
    val title : String? = null ,
    val type : String ,
    val subType : String? = null ,
    val list : List<String> ,
)
