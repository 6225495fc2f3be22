package app.mpg

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel
import crypto.NavControllerHelper

/**
 * Both fields are encrypted with the shared secret key before sending, and a failed encryption
 * sends an empty string.
 */
internal suspend fun addNewCardCoroutine(viewModel: MpgViewModel, isSaved: Boolean) {
    val sharedSecretKey = viewModel.d.getSharedSecretKey()
    val body = AddNewCardRequestBody(
        cardNumber = NavControllerHelper.toAES("", viewModel.j.value, sharedSecretKey)
            .orEmpty(),
        expireDate = NavControllerHelper.toAES("", getExpireDate(viewModel), sharedSecretKey)
            .orEmpty(),
        isSave = isSaved,
    )
    body.toString()
    val addNewCardFlow = viewModel.b.addNewCard(body)
    // kind 0 stores the new card id and triggers n on success.
    addNewCardFlow.collect(
        MpgResponseCollector2(
            viewModel = viewModel,
            kind = 0,
        )
    )
}
