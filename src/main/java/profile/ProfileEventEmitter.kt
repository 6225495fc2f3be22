/*
 * Forwards one profile response state to the profile view model's event flow; as a suspend
 * function it must be called from a coroutine.
 */
package profile

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM

suspend fun emitProfileEvent(
    viewModel: ProfileFragmentVM,
    it: ResponseState<*>,
) {
    (it.data as ProfileEntity?)?.attributes?.fathername
    // Every state is emitted unchanged, including non-success states.
    viewModel.eventFlow.emit(it)
}
