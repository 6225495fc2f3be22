/*
 * Turns values from view model flows into UI events, with each instance handling one kind of value
 * chosen by the integer case given at construction. Cases 0, 3, 5 and the fallback expect
 * ResponseState values and switch to the view model's main dispatcher before reacting. Case 0 maps
 * them to request events, and the others map them to the loading flag and error messages. Cases 1,
 * 2 and 4 expect profile data: the card's image and title, the stored credit info, and user
 * details for the submit event. Each cast must match what the collected flow emits, or emit
 * throws.
 */
package app.belbero

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CreditStateCollector(
    private val viewModel: CreditCardReissueFragmentVM,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The branch depends only on the fixed caseIndex, never on the value's runtime type.
        when (caseIndex) {
            0 -> {
                val responseState = value as ResponseState<*>
                // The cast above runs on the collector's own context, and only the reaction moves
                // to the main dispatcher.
                withContext(
                    viewModel.coroutineDispatchers.mainDispatchers()
                ) {
                    when (responseState) {
                        is ResponseState.Loading -> {
                            viewModel.requestEventState.emit(RequestState.Loading)
                        }

                        is ResponseState.Success<*> -> {
                            val issue = responseState.data as? IssuanceTrackingEntity
                            // A success whose data is not an IssuanceTrackingEntity, or has no
                            // tracking code, still reports success, with an empty string.
                            val txt = issue?.issueTrackingCode ?: ""
                            viewModel.requestEventState.emit(RequestState.Success(txt))
                        }

                        is ResponseState.Error<*> -> {
                            val msg = mapError(responseState.responseMessage)
                            viewModel.requestEventState.emit(RequestState.Error(msg))
                        }
                    }
                }
            }

            1 -> {
                // With this nullable cast a null value is skipped and nothing is emitted.
                val creditInfo = value as ProfileCreditInfoEntity?
                if (creditInfo == null) {
                } else {
                    // A missing card type gives empty strings, so the pair never holds null.
                    val cardImage = creditInfo.cardType?.image ?: ""
                    val title = creditInfo.cardType?.title ?: ""
                    viewModel.resultEventState.emit(Pair(cardImage, title))
                    creditInfo.cardType?.image
                    creditInfo.cardType?.title
                }
            }

            2 -> {
                // This cast is non-null, so a null emission throws here instead of being skipped
                // as in case 1.
                val creditInfo = value as ProfileCreditInfoEntity
                viewModel.creditInfo = creditInfo
            }

            3 -> {
                val responseState = value as ResponseState<*>
                withContext(
                    viewModel.coroutineDispatchers.mainDispatchers()
                ) {
                    when (responseState) {
                        is ResponseState.Loading -> {

                            // Case 3 drives only the loading flag and messages; success clears
                            // loading and emits no result.
                            showBottomLoading(true)
                        }

                        is ResponseState.Success<*> -> {
                            showBottomLoading(false)
                        }

                        is ResponseState.Error<*> -> {
                            // showBottomError clears loading itself, so an error never leaves the
                            // flag set.
                            showBottomError(mapError(responseState.responseMessage))
                        }
                    }
                }
            }

            4 -> {
                val profile = value as ProfileEntity
                val nid = profile.attributes.ssn
                // The full name joins first and last name with one space, so "A" and "B" give "A
                // B".
                val name = profile.firstName + " " + profile.lastName
                val ssn = profile.attributes.nationalCode
                val birth = profile.attributes.birthDate
                viewModel.submitEventState.emit(UserInfoEntity(nid, name, ssn, birth))
            }

            5 -> {
                val responseState = value as ResponseState<*>
                withContext(
                    viewModel.coroutineDispatchers.mainDispatchers()
                ) {
                    when (responseState) {
                        is ResponseState.Loading -> showCardLoading(true)
                        is ResponseState.Success<*> -> showCardLoading(false)
                        is ResponseState.Error<*> -> {
                            showCardError(mapError(responseState.responseMessage))
                        }
                    }
                }
            }

            else -> {
                // Any index outside 0 to 5, negative ones included, lands here and must receive a
                // ResponseState.
                val responseState = value as ResponseState<*>
                withContext(
                    viewModel.coroutineDispatchers.mainDispatchers()
                ) {
                    when (responseState) {
                        is ResponseState.Loading -> showWalletLoading(true)
                        is ResponseState.Success<*> -> showWalletLoading(false)
                        is ResponseState.Error<*> -> {
                            showWalletError(mapError(responseState.responseMessage))
                        }
                    }
                }
            }
        }
    }

    // Loading and error reports of the expense (bottom), card purchase and wallet card requests:
    // the view model's loading flag, and the error text on its message events.
    private fun showBottomLoading(loading: Boolean) = viewModel.setLoading(loading)

    /**
     * Loading is cleared before the message is emitted, so listeners see the flag off when the
     * text arrives.
     */
    private suspend fun showBottomError(message: String) {
        viewModel.setLoading(false)
        viewModel.messageEvents.emit(message)
    }

    private fun showCardLoading(loading: Boolean) = viewModel.setLoading(loading)

    private suspend fun showCardError(message: String) {
        viewModel.setLoading(false)
        viewModel.messageEvents.emit(message)
    }

    private fun showWalletLoading(loading: Boolean) = viewModel.setLoading(loading)

    private suspend fun showWalletError(message: String) {
        viewModel.setLoading(false)
        viewModel.messageEvents.emit(message)
    }
}
