package com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.other.faq.FaqUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds only FaqUseCase, whose credit entries the credit FAQ screen lists.
 */
@HiltViewModel
class CreditFaqVM @Inject constructor(
    val faqUseCase: FaqUseCase
) : ViewModel()
