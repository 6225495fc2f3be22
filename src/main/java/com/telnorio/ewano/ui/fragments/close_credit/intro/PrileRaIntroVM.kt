package com.telnorio.ewano.ui.fragments.close_credit.intro

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase

/**
 * The intro fragment reads prileRaUseCase directly, which is why it is public.
 */
class PrileRaIntroVM(
    val prileRaUseCase: PrileRaUseCase,
) : ViewModel()
