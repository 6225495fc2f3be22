/*
 * Holds two observable values for the screen: an enabled flag that starts true and a search text
 * that starts empty.
 */
package com.sky.apps.ui.more.fruitMarket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import com.telnorio.ewano.core.data.repository.club.ClubRepository

class FruitMarketFragmentVM(
    clubRepository: ClubRepository,
    sp: SharedPref
) : ViewModel() {
    val isEnabled = MutableLiveData(true)
    val searchText = MutableLiveData("")
}
