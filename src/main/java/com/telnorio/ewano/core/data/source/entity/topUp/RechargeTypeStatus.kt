/*
 * Two-state flag for a recharge type: ACTIVE or INACTIVE.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

enum class RechargeTypeStatus {
    ACTIVE,
    INACTIVE
}
