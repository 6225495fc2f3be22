/*
 * Seven credit states declared on one line, with ordinals in this order.
 */
package com.telnorio.ewano.data.consts

enum class CreditStatus {
    ACTIVE, INACTIVE, AVAILABLE, PENDING, AWAITING_CARD, DUNNING, DISABLED
}
