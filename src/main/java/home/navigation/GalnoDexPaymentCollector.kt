/*
 * Sends a GalnoDex payment built from QR data and payment details, then suspends while collecting
 * every result into a HomeHostVmCollector created with argument 7.
 */
package home.navigation

import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

suspend fun payGalnoDex(viewModel: HomeHostFragmentVM, qrData: String, paymentDetails: ArrayList<String>) {
    val req = GalnoDexRemoteRequest(qrData, paymentDetails)
    val resultFlow = viewModel.galnoDexUseCase.payGalnoDex(req)
    resultFlow.collect(HomeHostVmCollector(viewModel, 7))
}
