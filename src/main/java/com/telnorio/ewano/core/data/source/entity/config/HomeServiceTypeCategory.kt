/*
 * A fixed set of three home service kinds: buying charge, scanning and card-to-card.
 */
package com.telnorio.ewano.core.data.source.entity.config

enum class HomeServiceTypeCategory {
    BUY_CHARGE,
    SCAN,
    CARD_TO_CARD
}
