/*
 * Two card issue kinds, issuance and reissue, with ordinals zero and one.
 */
package com.telnorio.ewano.data.enums

enum class CardIssueEnum {
    CARD_ISSUANCE,
    CARD_REISSUE
}
