package app.creditTransfer

import android.content.Context
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import java.lang.ref.WeakReference

/** The close-credit entrance request under the argument name PrileRaEntranceLambda passes. */
suspend fun PrileRaUseCase.getPrileRaEntrance(entrance: String?) = getPrileRaEntrance(creditAccountId = entrance.orEmpty())

fun SupportUseCase.getSupportTell(): String? = supportTell

/** Closes the dialog the banner opened (BalanceBannerAction 1). */
fun BalanceBannerFragment.dismissDialog() = DialogHelper.dismissDialog()

/** A one-button message dialog. */
fun DialogHelper.showOrdinaryDialog(context: WeakReference<Context>, title: String, message: String, buttonText: String, callback: ((Boolean) -> Unit)?) =
    showMessageDialog(context, title, message, buttonText, callback)

/** Title, description with the alert under it; the primary button runs [onPrimary], the other one closes. */
fun DialogHelper.showContactSupportDialog(context: WeakReference<Context>, title: String, description: String, alert: String, primaryText: String, secondaryText: String, onPrimary: () -> Any?) =
    showDialog(context, title, "$description\n$alert", primaryText, secondaryText) { onPrimary() }
