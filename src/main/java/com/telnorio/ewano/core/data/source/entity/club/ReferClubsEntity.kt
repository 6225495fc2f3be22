/*
 * Wraps a list of ClubsEntity values; the list itself is non-null.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ReferClubsEntity(
    val clubs: List<ClubsEntity> 
)
