package com.sky.apps.ui.fan_club_services.fan_club_services

import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref

/**
 * This holds the SharedPref that the fragment reads for the server-local time difference.
 */
class MyTeamOptionsFragmentVm(
    val sharedPref: SharedPref
) : ViewModel() {

    val tag = "MyTeamOptionsFragmentVm"

}
