/*
 * Lists two flow values; their ordinals follow declaration order, with Activation first.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

enum class PrileRaFlow {
    Activation,
    Management
}
