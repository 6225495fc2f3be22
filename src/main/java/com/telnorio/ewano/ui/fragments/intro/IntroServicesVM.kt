/*
 * Hilt view model whose only job is to expose the injected ContentSharedUseCase to the intro
 * services screen.
 */
package com.telnorio.ewano.ui.fragments.intro

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroServicesVM @Inject constructor(val contentSharedUseCase: ContentSharedUseCase) :
    ViewModel()
