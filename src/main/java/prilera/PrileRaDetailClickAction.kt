/*
 * Runs one click action on a PrileRaDetailItemsFragment, chosen by kind: go back, dial the view
 * model's mobile number, confirm before dialing, open the rules or FAQ destinations with the
 * fragment's credit account arguments, or return the fragment's arguments or the fragment itself.
 */
package prilera

import android.content.Intent
import android.net.Uri
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsFragment
import java.lang.ref.WeakReference

class PrileRaDetailClickAction(
    private val fragment: PrileRaDetailItemsFragment,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.navigateBack()
        // ACTION_DIAL inside a chooser opens a dialer with the number filled in; it does not place
        // the call.
        1 -> fragment.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${fragment.viewModel.mobileNumber}")
                },
                fragment.getString(R.string.call)
            )
        )
        2 -> {
            DialogHelper.showDialog(
                WeakReference(fragment.requireContext()),
                title = fragment.getString(R.string.pleaseNote),
                description = fragment.getString(R.string.prilera_detail_support_dialog_message)
                    .replace("091299976", fragment.viewModel.mobileNumber as String),
                confirmText = fragment.getString(R.string.ok),
                dismissText = fragment.getString(R.string.cancel),
                onConfirm = { PrileRaDetailClickAction(fragment, 1)() }
            )
        }
        // Kinds 3 and 4 both open the rules with isTerms true; kind 6 opens them with isTerms
        // false.
        3 -> fragment.navigateTo(
            ActionToRules(
                fragment.args.creditAccountId,
                fragment.args.isOrg,
                true
            )
        )
        4 -> fragment.navigateTo(
            ActionToRules(
                fragment.args.creditAccountId,
                fragment.args.isOrg,
                true
            )
        )
        5 -> fragment.navigateTo(ActionToFaq(fragment.args.creditAccountId))
        6 -> fragment.navigateTo(
            ActionToRules(
                fragment.args.creditAccountId,
                fragment.args.isOrg,
                false
            )
        )
        // Kind 7 throws IllegalStateException when the fragment has no arguments, and any kind
        // above 7 or below 0 returns the fragment.
        7 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
