/*
 * Reports direct debit as enabled only when the core-service config has a direct-debit entry whose
 * status is exactly "ACTIVE". A missing entry or any other status gives false.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase
import com.telnorio.ewano.core.domain.direct_debit.CheckDirectDebitIsEnableUseCase

class CheckDirectDebitIsEnableUseCaseImpl(private val getCoreServiceUseCase: GetCoreServiceUseCase) :
    CheckDirectDebitIsEnableUseCase {

    override fun isServiceEnable(): Boolean {
        return getCoreServiceUseCase.getCoreService().directDebitEntity?.status == "ACTIVE"
    }
}
