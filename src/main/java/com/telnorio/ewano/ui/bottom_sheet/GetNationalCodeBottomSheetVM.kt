/*
 * Holds the profile update and check use cases and two LiveData streams that the national code
 * sheet observes. No method shown here writes to them.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GetNationalCodeBottomSheetVM @Inject constructor(
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileDataCheckUseCase: ProfileDataCheckUseCase
) : ViewModel() {
    private val _liveData = MutableLiveData<String>()
    val liveData = _liveData
    /** The last state of the national code update. */
    val mutableLiveData = MutableLiveData<Any?>()

}
