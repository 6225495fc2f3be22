/*
 * Hilt view model that only exposes the injected SharedPref and a fixed log tag to its fragment.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyTeamOptionsFragmentVm @Inject constructor(
    val sharedPref: SharedPref
) : ViewModel() {

    val tag = "MyTeamOptionsFragmentVm"

}
