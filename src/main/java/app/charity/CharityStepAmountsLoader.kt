/*
 * Collects the repository's step-amounts flow into a FetchOperatorCoroutine built with 0.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

suspend fun loadCharityStepAmounts(vm: CharityPDPFragmentVM) {
    vm.repository.getCharityStepAmounts().collect(FetchOperatorCoroutine(vm, 0))
}
