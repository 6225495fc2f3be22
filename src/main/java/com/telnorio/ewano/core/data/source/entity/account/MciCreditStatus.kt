/*
 * Seven credit status constants; reordering them changes each ordinal value.
 */
package com.telnorio.ewano.core.data.source.entity.account

enum class MciCreditStatus {
    ACTIVE,
    INACTIVE,
    AVAILABLE,
    PENDING,
    AWAITING_CARD,
    DUNNING,
    DISABLED,
}
