/*
 * Holds the Hilt-injected SupportUseCase, whose supportTell and supportEmail SupportBSH reads
 * directly.
 */
package com.telnorio.ewano.ui.bottom_sheet.support

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.support.SupportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SupportBSHVM @Inject constructor(val supportUseCase: SupportUseCase) : ViewModel()
