package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.car.PlateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Lets Hilt inject the plate use case into the sheet.
 */
@HiltViewModel
class PlateSignBottomSheetVM @Inject constructor(val plateUseCase: PlateUseCase) : ViewModel() {
    /** The number code of a plate letter, as the plate requests carry it. */
    fun changeLetterTypeToNumber(letter: String): String = plateUseCase.convertLetterToNumber(letter)
}
