/*
 * Mutable top-up record with non-null defaults; whether it is active depends only on status.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class TopupInfo(
    var imageUrl: String = "", var operatorId: String = "", var rechargeTypes:
    ArrayList<RechargeType> = ArrayList(), var status: String = "", var title: String = ""
) {

    val isActive: Boolean
        get() {
            // Case-sensitive match; an empty or any other status means inactive.
            return status == "ACTIVE"
        }
}
