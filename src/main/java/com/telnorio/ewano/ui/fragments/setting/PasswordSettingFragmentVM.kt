/*
 * Keeps the password screen's state in four StateFlows, starting at false or empty. It exposes the
 * injected SavePasswordUseCase so the fragment can read stored statuses directly.
 */
package com.telnorio.ewano.ui.fragments.setting

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import settings.PasswordSettingVmBlock

@HiltViewModel
class PasswordSettingFragmentVM @Inject constructor(
	val savePasswordUseCase: SavePasswordUseCase
) : ViewModel() {
	val isLoading = MutableStateFlow(false)
	val oldPassword = MutableStateFlow("")
	val newPassword = MutableStateFlow("")
	val isSuccess = MutableStateFlow(false)
	
	init {
		PasswordSettingVmBlock(3, null)
	}
}
