/*
 * Holds CLUB plus the same four club names used in ClubEnum.
 */
package com.telnorio.ewano.core

enum class ClubTag {
    CLUB, PERSPOLIS, ESTEGHLAL, SEPAHAN, TRAXTOR
}
