package com.bumptech.glide

import app.evrinex.EvriNexPLPFragmentArgs
import com.telnorio.ewano.core.data.source.entity.car.FreewayInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

/** App code the shrinker moved here: the toll payment screen's arguments built with defaults. */
object f {
    /** [defaults] marks the arguments left at their defaults (bit 1 freeway, bit 2 plate, bit 3 used balances). */
    @JvmStatic
    fun z(paymentModel: IpgCallBackModel?, freewayEntity: FreewayInquiryEntity?, plateItem: PlateItem?, defaults: Int) =
        EvriNexPLPFragmentArgs(
            paymentModel,
            freewayEntity.takeIf { defaults and 2 == 0 },
            plateItem.takeIf { defaults and 4 == 0 },
            paymentModel?.usedBalances?.toTypedArray().takeIf { defaults and 8 == 0 }
        )
}
