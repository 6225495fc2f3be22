/*
 * Three discount states, REGULAR, BEFORE and AFTER, with ordinals zero to two.
 */
package com.telnorio.ewano.data.consts

enum class DiscountStatus {
    REGULAR, BEFORE, AFTER
}
