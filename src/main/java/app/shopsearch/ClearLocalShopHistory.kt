/*
 * Clears the shop search history optimistically: the local profile history, the tag list and the
 * search UI state are emptied at once, and then the server attribute is cleared in a coroutine on
 * the IO dispatcher. If that update does not succeed, the earlier local history, tag list and
 * shown history are put back.
 */
package app.shopsearch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchViewModel

internal class ClearLocalShopHistory(private val viewModel: ShopSearchViewModel) {
  suspend operator fun CoroutineScope.invoke() {
    // These snapshots are taken before anything is cleared, so a failed server update can put them
    // back.
    val previousTags = viewModel.tagList
    val previousState = viewModel.queryState.value
    val previousHistory = viewModel.profileSharedUseCase.profileAttributeFromLocal.shopHistoryEntity
    viewModel.profileSharedUseCase.run {
      profileAttributeFromLocal.let { attr ->
        updateProfileLocal(
            profileFromLocal
                .copy(attributes = attr.copy(shopHistoryEntity = emptyList())))
      }
    }
    viewModel.tagList = emptyList()
    viewModel.queryState.update {
      it.copy(
          showHistory = false,
          history = emptyList(),
          showSearchTitle = false,
          showNoResults = false,
          showResults = false,
          results = emptyList())
    }
    // launch does not wait, so invoke returns before the server answers and the UI shows the
    // cleared state at once.
    launch(viewModel.dispatchers.ioDispatchers()) {
      // The update reports a failed call as an Error state, not as an exception.
      var cleared = false
      try {
        val updateAttr: MutableMap<String, Any> = mutableMapOf("shopsHistory" to emptyList<Any>())
        // cleared follows the last state that is emitted, so a final Error makes it false even
        // after earlier states. A flow that emits nothing leaves it false, which also puts the
        // history back.
        viewModel.profileUpdateUseCase.updateProfileAttributes(updateAttr).collect { cleared = it !is ResponseState.Error<*> }
      } catch (e: CancellationException) {
        // Cancellation is rethrown, so a cancelled job ends without putting the history back.
        throw e
      } catch (e: Throwable) {
        val errorMsg = e.message
      }
      if (!cleared) {
        // Error updating profile to clear history; the local history is put back to match the server
        viewModel.profileSharedUseCase.run {
          updateProfileLocal(
              profileFromLocal.copy(
                  attributes =
                      profileAttributeFromLocal.copy(shopHistoryEntity = previousHistory)))
        }
        viewModel.tagList = previousTags
        // Only the history list is restored; the show flags set above stay false.
        viewModel.queryState.update { it.copy(history = previousState.history) }
      }
    }
  }
}
