/*
 * Holds the state that the national-code sheet observes and exposes the shared preferences where
 * the sheet stores the entered code. The mutable LiveData stays private and is published read-only
 * as state, so only this class can post to it.
 */
package com.sky.apps.ui.bottomSheets.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GetNationalCodeBottomSheetVM @Inject constructor(
    private val userRepository: UserRepository,
    val sharedPref: SharedPref
) : ViewModel() {
    val TAG: String = GetNationalCodeBottomSheetVM::class.java.simpleName

    private val mutableState = MutableLiveData<ResponseState<Any>>()
    val state: LiveData<ResponseState<Any>> = mutableState


}
