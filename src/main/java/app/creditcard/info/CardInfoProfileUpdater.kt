/*
 * A suspend function object that, when invoked, writes the profile it was built with, which may be
 * null, into the view model's profile value.
 */
package app.creditcard.info

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM

class CardInfoProfileUpdater(
    private val viewModel: CardInfoVM,
    private val profile: ProfileEntity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profile.value = profile
    }
}
