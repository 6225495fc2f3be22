/*
 * View model for the personal-info step of card issuance. On creation it launches
 * CardInfoProfileCollector on the IO context from CoroutineDispatchers and hands it this view
 * model and the launched scope. The collector fills profile, which the step's fragment shows. The
 * use cases are public properties, so those outside helpers can reach them.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.creditcard.info.CardInfoProfileCollector
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Personal information step of the card issuance: [profile] holds the stored profile that the
 * step shows (CardInfoProfileCollector reads it, CardInfoProfileUpdater sets it).
 */
@HiltViewModel
class CardInfoVM @Inject constructor(
    val repository: ProfileSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileAttrUseCase: ProfileAttrUseCase,
    val creditUseCase: CreditUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Starts as null, so observers see null until the profile arrives.
     */
    val profile = MutableStateFlow<ProfileEntity?>(null)

    init {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            CardInfoProfileCollector(this@CardInfoVM).invoke(this)
        }
    }
}
