/*
 * Returns an optional GeneralEntity for the Vella Rel menu item, which may be null.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.config.GeneralEntity

interface GetVellaRelGeneralInfoUseCase {
    fun getVellaRelItemMenu(): GeneralEntity?
}
