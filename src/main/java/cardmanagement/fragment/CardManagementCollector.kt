/*
 * Builds a coroutine block that passes every combinedState value to the fragment's onCombinedState
 * and suspends while it collects.
 */
package cardmanagement.fragment

import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import kotlinx.coroutines.CoroutineScope

fun collectCombinedState(fragment: CardManagementFragment): suspend CoroutineScope.() -> Unit = {
    fragment.fragmentViewModel.combinedState.collect { state ->
        fragment.onCombinedState(state)
    }
}
