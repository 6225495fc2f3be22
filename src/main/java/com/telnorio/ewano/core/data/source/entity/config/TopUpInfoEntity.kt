/*
 * Holds mutable top-up details for one operator, with a default for every field so it can be built
 * with no arguments; isActive derives its result from status.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TopUpInfoEntity(
    var imageUrl: String = "",
    var operatorId: String = "",
    var rechargeTypes: ArrayList<RechargeTypeEntity> = arrayListOf(),
    var status: String = "",
    var title: String = "",
) {
    /**
     * Exact, case-sensitive comparison, so a status of "Active" yields false.
     */
    fun isActive(): Boolean {
        return status == "ACTIVE"
    }

}
