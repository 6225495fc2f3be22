/*
 * Four charge amount error kinds; valueOf needs MiN spelled exactly as declared.
 */
package com.telnorio.ewano.data.enums

enum class ChargeAmountErrorMessageEnum {
    MiN,
    MAX,
    STEP,
    NONE
}
