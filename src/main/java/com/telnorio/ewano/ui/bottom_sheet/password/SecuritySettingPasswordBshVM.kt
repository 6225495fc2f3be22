/*
 * Keeps the sheet's FlowCallback in a view model so that it outlives fragment recreation, where
 * SecuritySettingPasswordBSH reads and writes it in onViewCreated.
 */
package com.telnorio.ewano.ui.bottom_sheet.password

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feedback.FlowCallback
import javax.inject.Inject

@HiltViewModel
class SecuritySettingPasswordBshVM @Inject constructor() : ViewModel() {

    var callbacks: FlowCallback? = null
    override fun onCleared() {
        super.onCleared()
    }
}
