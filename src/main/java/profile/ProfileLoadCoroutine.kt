/*
 * Clears the view model's loading flag by setting it to false.
 */
package profile

import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM

fun ProfileLoadCoroutine(viewModel: ProfileFragmentVM) {
    viewModel.isLoadingState.value = false
}
