/*
 * Five flow kinds, with NONE as ordinal zero.
 */
package com.telnorio.ewano.data.enums

enum class FlowType {
    NONE,
    SECURITY,
    EWANO_CARD_MANAGEMENT,
    CREDIT_TRANSFER,
    PLATE
}
