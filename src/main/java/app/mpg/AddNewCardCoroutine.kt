/*
 * Sends a request to add the entered card: the number and expiry each go through
 * NavControllerHelper.toAES with an empty first argument and the shared secret key, and a null
 * result becomes empty. isSaved becomes the store flag, and the response states go to a kind 0
 * collector.
 */
package app.mpg

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel
import crypto.NavControllerHelper

internal suspend fun addNewCardCoroutine(viewModel: MpgViewModel, isSaved: Boolean) {
    val sharedSecretKey = viewModel.generalUseCase.getSharedSecretKey()
    val body = AddNewCardRequestBody(
        pan = NavControllerHelper.toAES("", viewModel.cardNumber.value, sharedSecretKey)
            .orEmpty(),
        expiry = NavControllerHelper.toAES("", getExpireDate(viewModel), sharedSecretKey)
            .orEmpty(),
        store = isSaved,
    )
    body.toString()
    val addNewCardFlow = viewModel.mpgUseCase.addNewCard(body)
    // kind 0 stores the new card id and pays with it on success.
    addNewCardFlow.collect(
        MpgViewModelResponseCollector(
            viewModel = viewModel,
            kind = 0,
        )
    )
}
