/*
 * Holds the charity screen's state shared by the fragment and the split-out loaders: the
 * information dialog, a title derived from it, the charity and campaign lists, the server date and
 * several event flows. On creation one coroutine mirrors the dialog's title into title, and
 * another, on the IO dispatcher, runs the dialog initializer and then the timer loader. Getters
 * re-expose the constructor use cases under the names those helpers read.
 */
package com.telnorio.ewano.ui.fragments.charity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charity.charityDialogInitializer
import app.charity.charityTimerLoader

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.charity.CharityUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CharityFragmentVM @Inject constructor(
    private val contentSharedUseCase: ContentSharedUseCase,
    val charityUseCase: CharityUseCase,
    val timeUseCase: TimeUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val tag: String = "CharityFragmentVM"
    val informationDialog = MutableStateFlow(InformationDialogEntity())
    val informationDialogFlow = informationDialog.asStateFlow()
    val title = MutableStateFlow("")

    /**
     * The title follows the dialog: its title while it has one, otherwise empty. collectLatest
     * abandons handling of a dialog once a newer one arrives.
     */
    init {
        viewModelScope.launch {
            informationDialogFlow.collectLatest { rs ->
                if (!rs?.title.isNullOrEmpty()) {
                    // A title made only of spaces is not empty, so it passes through as it is.
                    title.emit(rs?.title ?: "")
                } else {
                    title.emit("")
                }
            }
        }

        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            charityDialogInitializer(this@CharityFragmentVM)
            // Both calls run in one coroutine, so the timer loader starts only after the dialog
            // initializer returns.
            charityTimerLoader(this@CharityFragmentVM)
        }

    }

    /**
     * Any emission here makes the fragment re-run its header layout.
     */
    val responseState = MutableSharedFlow<ResponseState<*>>()
    val eventFlow = responseState.asSharedFlow()
    /**
     * Checked by the fragment when its view is created; an empty list there makes it emit a
     * loading signal.
     */
    val campaigns = arrayListOf<Any>()
    /**
     * A MutableSharedFlow with no replay drops values emitted while nothing collects.
     */
    val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingEventsFlow = loadingEvents.asSharedFlow()

    val configUseCase: ContentSharedUseCase
        get() = contentSharedUseCase
    val favoriteUseCase: CharityUseCase
        get() = charityUseCase
    val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers

    val mutableCharitiesState = MutableSharedFlow<ResponseState<*>>()
    val charitiesState = mutableCharitiesState.asSharedFlow()
    /**
     * charities exposes this same list read-only, so later additions show through it.
     */
    val allCharities = arrayListOf<AllCharitiesEntity>()
    val serverTimeState = MutableSharedFlow<ResponseState<*>>()
    val currentDate = MutableSharedFlow<String>()
    /** The last server date, as the campaign rows are created with it (app.charity.CharityLazyFactory 1). */
    val categoryState = currentDate.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // The loaded charities, read by the favourites limit check of the list (ViewCallbackAdapter kind 9).
    val charities: List<AllCharitiesEntity> get() = allCharities

    // More than three favourites is refused with a local error (app.charity.charityLimitErrorEmitter).
    suspend fun showFavoriteLimitReached() = app.charity.charityLimitErrorEmitter(this)

    // Pins or unpins the charity (app.charity.charityFavoriteUpdater).
    suspend fun addAndRemoveFavoriteCharity(favorite: CharityFavoriteEntity, charity: AllCharitiesEntity) =
        app.charity.charityFavoriteUpdater(this, favorite, charity)
}
