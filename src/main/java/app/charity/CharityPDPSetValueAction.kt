/*
 * Emits a string into the view model's searchQuery flow.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

suspend fun setCharityPdpValue(vm: CharityPDPFragmentVM, value: String) {
    vm.searchQuery.emit(value)
}
