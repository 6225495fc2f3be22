/*
 * Holds the injected about-screen use case so AboutUsFragment can read its fields, and keeps no
 * state of its own.
 */
package com.telnorio.ewano.ui.fragments.other.about

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.other.about.AboutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(
    val aboutUseCase: AboutUseCase
) : ViewModel()
