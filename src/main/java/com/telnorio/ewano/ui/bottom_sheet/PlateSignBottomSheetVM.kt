package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.car.PlateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exists only to let Hilt inject the plate use case into the sheet.
 */
@HiltViewModel
class PlateSignBottomSheetVM @Inject constructor(val plateUseCase: PlateUseCase) : ViewModel()
