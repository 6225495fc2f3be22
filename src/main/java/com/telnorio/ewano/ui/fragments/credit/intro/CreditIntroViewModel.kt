/*
 * A Hilt ViewModel that only holds the injected ContentSharedUseCase, from which the intro pages
 * read their local content.
 */
package com.telnorio.ewano.ui.fragments.credit.intro

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreditIntroViewModel @Inject constructor(
    val contentSharedUseCase: ContentSharedUseCase,
) :
    ViewModel()
