/*
 * Hilt view model built with the user repository and shared preferences, exposing three one-shot
 * observable results: a submit state, a remove state and a loaded profile, each wrapped in a
 * ResponseState.
 */
package com.sky.apps.ui.bottomSheets.club

import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import unnamed.SingleLiveEvent
import unnamed.bh

@HiltViewModel
class ClubBottomSheetVM @Inject constructor(
    userRepository: UserRepository,
    sp: SharedPref,
) : bh() {

    val submitState = SingleLiveEvent<ResponseState<Any>>()
    val removeState = SingleLiveEvent<ResponseState<Any>>()
    val profileState = SingleLiveEvent<ResponseState<ProfileRes>>()

}
