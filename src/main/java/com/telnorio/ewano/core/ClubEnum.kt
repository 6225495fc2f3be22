/*
 * Holds NONE, ALL and PERCENTAGE, plus four upper-case club names.
 */
package com.telnorio.ewano.core

enum class ClubEnum {
    NONE, ALL, PERCENTAGE, ESTEGHLAL, PERSPOLIS, SEPAHAN, TRAXTOR
}
