/*
 * Keeps the radio choice for the cashout result screen. onRadioGroupClicked passes true to
 * selection through k and stores the clicked view's id, which the fragment reads when selection is
 * true.
 */
package com.sky.apps.ui.wallet.cashout

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import javax.inject.Inject
import unnamed.ApiRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CashoutResultFragmentVM @Inject constructor(apiRepo: ApiRepository) : ViewModel() {

    private val logTag = CashoutResultFragmentVM::class.java.simpleName

    private val selectionChanged = MutableLiveData<Boolean>()
    val selection: LiveData<Boolean> = selectionChanged

    /**
     * -1 until the first radio click.
     */
    var selectedId: Int = -1


    fun onRadioGroupClicked(view: View) {
        Log.d(logTag, "onRadioGroupClicked:")
        selectionChanged.k(true)
        selectedId = view.id
    }

}
