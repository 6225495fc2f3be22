/*
 * Routes the loading-button timer's finished updates to a PdpFragmentCallback. The observation is
 * bound to the fragment's view lifecycle owner, so it can only be set up while the view exists.
 */
package app.cardtransfer

import app.creditTransfer.ObserverFunctionAdapter
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

internal fun observePdpLoadingTimer(fragment: CardTransferPDPFragment) {
    fragment.pdpDelegate.loadingTimer.loadingBtnTimerFinishedListener.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(PdpFragmentCallback(fragment, 2)))
}
