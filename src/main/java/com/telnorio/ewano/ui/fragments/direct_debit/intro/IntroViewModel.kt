/*
 * Loads the intro entries from locally stored content once, when the view model is created, and
 * exposes them as a list.
 */
package com.telnorio.ewano.ui.fragments.direct_debit.intro

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.source.entity.config.VellaRelIntroEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor(
    val contentSharedUseCase: ContentSharedUseCase
) : ViewModel() {

    lateinit var list: List<VellaRelIntroEntity>

    init {
        // A null entry list becomes empty, so list is always initialized before any page reads it.
        list = contentSharedUseCase.getContentFromLocal().vellaRelIntroEntity ?: emptyList()
    }

}
