/*
 * A Hilt view model that receives the DraviRexUseCase by injection; creating it also builds a
 * MutableSharedFlow that replays its latest value.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

@HiltViewModel
class ViolationPhotoVM @Inject constructor(
    private val draviRexUseCase: DraviRexUseCase
) : ViewModel() {
    init {
        MutableSharedFlow<Any?>(replay = 1)
    }
}
