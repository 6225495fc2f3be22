/*
 * Holds the title, description and SplashPasswordCallback that NoInternetBsh copies in, so that a
 * recreated sheet can read them back; empty strings and a null callback mean nothing is stored.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import app.splash.SplashPasswordCallback
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NoInternetBottomSheetViewModel
    @Inject
    constructor(
        private val configSharedUseCase: ConfigSharedUseCase,
    ) : ViewModel() {
        var callBack: SplashPasswordCallback? = null
        var title = ""
        var description = ""
    }
