/*
 * Finds the more-menu general entry whose code equals DIRECT_DEBIT_KEY, taking the first match. It
 * returns null when the menu, its entry list or a match is missing.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.source.entity.config.GeneralEntity
import com.telnorio.ewano.core.domain.direct_debit.GetVellaRelGeneralInfoUseCase
import com.telnorio.ewano.core.domain.more_menu.GetMoreMenuUseCase

private const val DIRECT_DEBIT_KEY = "vellarel"

class GetDirectDebitItemMenuUseCaseImpl(private val getMoreMenuUseCase: GetMoreMenuUseCase) :
    GetVellaRelGeneralInfoUseCase {

    override fun getVellaRelItemMenu(): GeneralEntity? {
        return getMoreMenuUseCase.getMoreMenu()?.generalEntities?.find { item ->
            item.code == DIRECT_DEBIT_KEY
        }
    }
}
