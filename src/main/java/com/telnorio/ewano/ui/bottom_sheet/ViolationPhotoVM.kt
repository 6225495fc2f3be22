package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import f9.r0_2
import javax.inject.Inject

@HiltViewModel
class ViolationPhotoVM @Inject constructor(
    private val draviRexUseCase: DraviRexUseCase
) : ViewModel() {
    /**
     * Runs once per ViewModel instance, which survives configuration changes of the dialog.
     */
    init {
        r0_2.b(1, 6, null)
    }
}
