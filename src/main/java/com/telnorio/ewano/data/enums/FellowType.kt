/*
 * Defines five fixed kinds of fellow, including a NONE constant.
 */
package com.telnorio.ewano.data.enums

enum class FellowType {
    NONE,
    SECURITY,
    EWANO_CARD_MANAGEMENT,
    CREDIT_TRANSFER,
    PLATE

}
