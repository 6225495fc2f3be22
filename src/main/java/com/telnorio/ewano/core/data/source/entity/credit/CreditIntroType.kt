/*
 * Three intro steps whose ordinals run 0 to 2 in FIRST, SECOND, THIRD order.
 */
package com.telnorio.ewano.core.data.source.entity.credit

enum class CreditIntroType {
    FIRST,
    SECOND,
    THIRD,
}
