/*
 * Holds the injected FAQ use case that FaqFragment reads its entries from, and keeps no state of
 * its own.
 */
package com.telnorio.ewano.ui.fragments.other.faq

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.other.faq.FaqUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FaqFragmentVM @Inject constructor(
    val faqUseCase: FaqUseCase
) : ViewModel()
