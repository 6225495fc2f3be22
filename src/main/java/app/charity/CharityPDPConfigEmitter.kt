/*
 * Sends a charity config model to the view model's configFlow through the suspending emit.
 */
package app.charity

import com.telnorio.ewano.core.data.source.entity.charity.CharityConfigModel
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

suspend fun emitCharityPdpConfig(vm: CharityPDPFragmentVM, model: CharityConfigModel) {
    vm.configFlow.emit(model)
}
