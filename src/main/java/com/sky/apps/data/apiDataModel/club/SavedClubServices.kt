package com.sky.apps.data.apiDataModel.club

import com.google.gson.Gson
import com.sky.apps.data.source.local.SharedPref
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubServiceRemoteResponse

/**
 * The older `ClubService.getSavedClubServices`, on the current copy of that model
 * (`ClubServiceRemoteResponse`, same fields): null when nothing is stored under the older
 * preferences' club services key, otherwise the saved JSON parsed. Malformed JSON makes Gson throw.
 */
fun ClubServiceRemoteResponse.Companion.getSavedClubServices(sp: SharedPref): ClubServiceRemoteResponse? {
    return if (sp.getClubServices().isNotEmpty()) {
        Gson().fromJson(sp.getClubServices(), ClubServiceRemoteResponse::class.java)
    } else {
        null
    }
}
