/*
 * Seven club constants, including NONE, ALL and PERCENTAGE, in declaration order.
 */
package com.telnorio.ewano.data.consts

enum class ClubEnum {
    NONE,
    ALL,
    PERCENTAGE,
    ESTEGHLAL,
    PERSPOLIS,
    SEPAHAN,
    TRAXTOR
}
