/*
 * Holds three nullable strings with no defaults, so every argument is required.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class IntroEntity(
    val description : String? ,
    val imageUrl : String? ,
    val title : String?
)
