/*
 * Handles every value emitted by the flows of the four observe jobs, choosing a reaction by
 * variant. Variant 0 toggles the confirm button. Variant 1 drives the info icon. Variant 2 handles
 * the submit response and, on success, starts confirmation. Variant 3 handles the confirm
 * response: on success it navigates to the report, on error it re-requests the report. Any other
 * variant handles a confirm response but navigates in both cases. Each cast is unchecked beyond
 * the erased type, so a value of the wrong type fails only where it is first used as that type.
 */
package app.ui.coroutines

import android.view.View
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.shayrad.ConfirmNegativeScoreEntity
import com.telnorio.ewano.core.data.source.entity.shayrad.SubmitNegativeScoreEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment.Companion.setLoadingVisible
import kotlinx.coroutines.flow.FlowCollector

class ResponseStateCollector(
    private val fragment: DrivingNegativeScoreFragment,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val it = value as Boolean
                val tag = fragment.logTag
                fragment.binding.confirmBtn.setLbIsEnable(it)
            }

            1 -> {
                val it = value as InformationDialogEntity
                // The icon named closeIV here is the header's infoIv.
                val closeIV = fragment.binding.header.infoIv
                val title = it.title
                if (title != null && title.isNotEmpty()) {
                    closeIV.visibility = View.VISIBLE
                    // The listener captures this emission's entity, so a tap shows that title and
                    // description. A later emission replaces the listener, because a view holds
                    // only one click listener.
                    closeIV.setOnClickListener { _ ->
                        InformationDialog(it.title, it.descriptions)
                            .show(
                                fragment.childFragmentManager,
                                (InformationDialog::class).classNameDecapitalized()
                            )
                    }
                } else {
                    // A null or empty title uses INVISIBLE, which hides the icon but keeps its
                    // layout space.
                    closeIV.visibility = View.INVISIBLE
                }
            }

            2 -> {
                val it = value as ResponseState<SubmitNegativeScoreEntity>
                if (it is ResponseState.Success) {
                    it.toString()
                    fragment.setLoadingVisible(false)
                    // The submit id is stored in fieldState because the error path of variant 3
                    // reads it back. Null data or a null id becomes an empty string.
                    fragment.mVM.fieldState.value =
                        (it.data as? SubmitNegativeScoreEntity)?.submitId ?: ""
                    // Confirmation uses the same id, the current phone number, and the balances
                    // gathered by PaymentResultListener variant 0.
                    fragment.mVM.confirmNegativeScore(
                        (it.data as? SubmitNegativeScoreEntity)?.submitId ?: "",
                        fragment.mVM.phoneNumber.value,
                        ConfirmNegativeScoreRequestBody(
                            fragment.mVM.usedBalances
                        )
                    )
                } else if (it is ResponseState.Error) {
                    it.localException
                    fragment.setLoadingVisible(false)
                    // A submit error hides the loader and shows the exception; confirmation is not
                    // attempted.
                    fragment.showLocalException(it.localException)
                } else if (it is ResponseState.Loading) {
                    fragment.setLoadingVisible(true)
                }
            }

            3 -> {
                val it = value as ResponseState<ConfirmNegativeScoreEntity>
                if (it is ResponseState.Success) {
                    it.toString()
                    fragment.setLoadingVisible(false)
                    // Example: a negativePoint of "0" or null becomes the fixed text label, and
                    // "12" is passed as "12". Because this is a string comparison, "00" is passed
                    // unchanged. A missing isDrivingAllowed becomes an empty string.
                    fragment.navigateTo(
                        ActionToNegativeScoreReportFragment(
                            (it.data as? ConfirmNegativeScoreEntity)?.isDrivingAllowed ?: "",
                            if ((it.data as? ConfirmNegativeScoreEntity)?.negativePoint == "0" || (it.data as? ConfirmNegativeScoreEntity)?.negativePoint == null) {
                                "ندارد"
                            } else {
                                (it.data as? ConfirmNegativeScoreEntity)?.negativePoint ?: ""
                            },
                            false
                        )
                    )
                } else if (it is ResponseState.Error) {
                    it.localException
                    fragment.setLoadingVisible(false)
                    // A confirm error shows nothing. Instead, it requests the report with the
                    // submit id saved by variant 2 and the phone number.
                    fragment.mVM.getNegativeScoreReport(
                        fragment.mVM.fieldState.value,
                        fragment.mVM.phoneNumber.value
                    )
                } else if (it is ResponseState.Loading) {
                    fragment.setLoadingVisible(true)
                }
            }

            else -> {
                // This branch handles a confirm response like variant 3, but passes negativePoint
                // without mapping it: "0" stays "0" and null becomes an empty string.
                val it = value as ResponseState<ConfirmNegativeScoreEntity>
                if (it is ResponseState.Success) {
                    it.toString()
                    fragment.setLoadingVisible(false)
                    fragment.navigateTo(
                        ActionToNegativeScoreReportFragment(
                            (it.data as? ConfirmNegativeScoreEntity)?.isDrivingAllowed ?: "",
                            (it.data as? ConfirmNegativeScoreEntity)?.negativePoint ?: "",
                            false
                        )
                    )
                } else if (it is ResponseState.Error) {
                    it.localException
                    fragment.setLoadingVisible(false)
                    // On error this branch does not re-request the report. It navigates to the
                    // report with null values and the flag set to true.
                    fragment.navigateTo(
                        ActionToNegativeScoreReportFragment(null, null, true)
                    )
                } else if (it is ResponseState.Loading) {
                    fragment.setLoadingVisible(true)
                }
            }
        }
    }
}
