/*
 * Publishes a page name for a deep link on the view model's page name flow, then clears it with
 * null.
 */
package home.navigation

import android.net.Uri
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM
import kotlinx.coroutines.delay

suspend fun lookupPageName(vm: HomeHostFragmentVM, deeplinkUri: Uri, path: String) {
    val pageMutable = vm.pageNameFlow
    // A value parsed from the URI wins; otherwise every name found for the path is emitted.
    vm.pageNameUseCase.extractHashOrOldQuery(deeplinkUri)?.let { res ->
        res.toString()
        pageMutable.emit(res)
    } ?: run {
        val hashedPage = vm.pageNameUseCase.getPageNameByCode(path)
        hashedPage.collect { p0 ->
            p0.toString()
            pageMutable.emit(p0)
        }
    }
    delay(100L)
    pageMutable.emit(null)
}
