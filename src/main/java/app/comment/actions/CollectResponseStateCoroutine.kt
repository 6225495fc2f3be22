/*
 * Reacts to each submission state on the view model's mutableEvents. Loading starts the confirm
 * button's spinner. Success stops it, posts a result and navigates back. Error stops it and shows
 * the exception, and all other states are ignored.
 */
package app.comment.actions

import androidx.core.os.bundleOf
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectResponseState(
    fragment: CommentFragment,
): Unit {
    // mutableEvents is where _emitResponseState puts the submission's states.
    val source = fragment.viewModel.value.mutableEvents
    source.collect { state ->
        when (state) {
            is ResponseState.Loading -> fragment.getBinding().confirmBtn.setLoading(true)
            is ResponseState.Success -> {
                fragment.getBinding().confirmBtn.setLoading(false)
                // The result carries commentStatus true under the key commentConfirmed and is set
                // before navigateBack runs.
                android.support.v4.media.session.FragmentResults.setResult(
                    bundleOf("commentStatus" to true),
                    fragment,
                    "commentConfirmed"
                )
                fragment.navigateBack()
            }
            is ResponseState.Error -> {
                state.localException?.httpCode
                fragment.getBinding().confirmBtn.setLoading(false)
                // The non-null assertion throws here if an Error state arrives with a null
                // localException.
                fragment.showLocalException(state.localException!!)
            }
            else -> {}
        }
    }
}
