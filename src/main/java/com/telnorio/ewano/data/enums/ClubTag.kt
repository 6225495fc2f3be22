/*
 * Five club tags, with CLUB first at ordinal zero.
 */
package com.telnorio.ewano.data.enums

enum class ClubTag {
    CLUB,
    PERSPOLIS,
    ESTEGHLAL,
    SEPAHAN,
    TRAXTOR
}
