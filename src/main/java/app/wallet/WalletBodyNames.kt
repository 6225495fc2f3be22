package app.wallet

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.databinding.FragmentCardRefundBinding

// The wallet screens' views, settings and texts under the names their split-out bodies use.
val FragmentCardRefundBinding.amountInput get() = refundAmount.textInput
val AllConfigsFromRemoteUseCase.expireTimeMs get() = getExpireTimeMs()

/** An information dialog's text as one description: its body lines, one per line. */
val InformationDialogEntity.description: String get() = body.orEmpty().joinToString("\n")
