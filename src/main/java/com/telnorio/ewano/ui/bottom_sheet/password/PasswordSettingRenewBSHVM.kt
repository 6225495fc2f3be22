/*
 * Holds the two password entries as state flows and combines them into one flow that carries the
 * password when both match and are non-blank, and null otherwise.
 */
package com.telnorio.ewano.ui.bottom_sheet.password

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@HiltViewModel
class PasswordSettingRenewBSHVM @Inject constructor() : ViewModel() {

    val newPassword: MutableStateFlow<String?> = MutableStateFlow("")
    val confirmPassword: MutableStateFlow<String?> = MutableStateFlow("")
    val isValid: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    /**
     * Both flows start as "", so the first combined value is null, and a new value follows each
     * change to either entry.
     */
    val passwordForm: Flow<String?> = combine(newPassword, confirmPassword) { pass1, pass2 ->
        if (pass1 == pass2 && !pass1.isNullOrBlank() && !pass2.isNullOrBlank()){
            pass1
        } else {
            null
        }
    }

}
