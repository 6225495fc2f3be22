/*
 * Holds a gift repository and a shared flow of response states for the gift code sheet. The
 * mutable flow stays private, and only its read-only view is exposed.
 */
package com.sky.apps.ui.bottomSheets.gift

import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.gift.GiftRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

@HiltViewModel
class EnterGiftCodeBottomSheetVM @Inject constructor(
    val giftRepository: GiftRepository,
) : ViewModel() {
    private val tag = EnterGiftCodeBottomSheetVM::class.java.simpleName
    /**
     * With no replay, any value emitted while nothing is collecting is dropped.
     */
    private val mutableResponses: MutableSharedFlow<ResponseState<Any>> = MutableSharedFlow()
    val responses: SharedFlow<ResponseState<Any>> = mutableResponses

}
