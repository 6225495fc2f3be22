/*
 * Turns one numeric action code into a UI action on the credit-management fragment: showing the
 * detail bottom sheet, navigating, dialing support, or showing a dialog. Handlers nest inside each
 * other: code 0 builds a bottom sheet wired with handlers 7 to 10, code 7 wraps handler 6 behind
 * its call button, and code 4 posts a SwitchTaskRunnable with code 11 on the UI thread. Every
 * branch reads its inputs from the fragment's viewModel and navigation args when it runs. Most
 * branches return Unit, code 11 returns the fragment's arguments, and any unlisted code returns
 * the fragment itself.
 */
package app.prilera

import androidx.core.content.ContextCompat
import app.bill2.DispatchLambda
import app.dispatch.SwitchTaskRunnable
import com.telnorio.ewano.core.NONE
import app.helpers.setDebouncedClickListener
import app.ui.dialog.DialogActionLambda
import app.ui.dialog.DialogHelper

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.PrileRaDetailBottomSheet
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.google.android.material.button.MaterialButton

import java.lang.ref.WeakReference

/**
 * The fragment is held strongly for the handler's lifetime, and nested handlers are built with the
 * same fragment.
 */
class PrileRaActionHandler(
    val fragment: PrileRaManagementFragment,
    val actionId: Int
) : () -> Any? {

    /**
     * The result type is Any? because the branches return different things: Unit, the fragment's
     * argument Bundle, or the fragment.
     */
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> { // credit detail bottom sheet
                // Both viewModel flags are read once, when the sheet is built, so later changes do
                // not reach a sheet that is already showing.
                val isRulesTerms = fragment.viewModel.isRefreshing
                val isResponsive = fragment.viewModel.hasPendingLoad
                // Handlers 7, 8, 9 and 10 are passed in this order and only run when the sheet
                // invokes them.
                PrileRaDetailBottomSheet(
                    isRulesTerms, isResponsive,
                    PrileRaActionHandler(fragment, 7),
                    PrileRaActionHandler(fragment, 8),
                    PrileRaActionHandler(fragment, 9),
                    PrileRaActionHandler(fragment, 10)
                ).show(fragment.childFragmentManager, PrileRaDetailBottomSheet::class.simpleName)
                // Unit makes this branch's value plain Unit rather than whatever show returns.
                Unit
            }
            1 -> {
                fragment.navigateBack()
                Unit
            }
            2 -> {
                // Delegates to whatever click listener actionView already has, so code 2 behaves
                // exactly like tapping that view.
                fragment.binding.actionView.performClick()
                Unit
            }
            3 -> {
                val accountNumber = fragment.args.balanceId
                fragment.navigate(ActionToTransaction(accountNumber))
                Unit
            }
            4 -> {
                // The selected account is set before the runnable is posted, so it is already in
                // place when the runnable runs.
                fragment.selectedAccountNumber = fragment.args.balanceId
                fragment.requireActivity().runOnUiThread(SwitchTaskRunnable(fragment, 11))
            }
            5 -> {
                fragment.navigate(ActionToDebtStatusFragment(fragment.args.org, fragment.args.creditAccountId, fragment.args.balanceId, fragment.args.count))
                Unit
            }
            6 -> { // dial the support number
                val callIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI opens a dialer with the number filled in and does
                // not place the call.
                callIntent.data = Uri.parse("tel:" + fragment.viewModel.supportPhone)
                fragment.startActivity(Intent.createChooser(callIntent, fragment.getString(R.string.str421)))
            }
            7 -> { // ownership dialog with a call button
                val dialog = DialogHelper.dialog
                val context = fragment.requireContext()
                val reference = WeakReference(context)
                val errorReport = fragment.viewModel.ownership
                val callButton = PrileRaActionHandler(fragment, 6)
                // Any dialog that is already showing is dismissed before the new view is inflated.
                DialogHelper.dismissDialog()
                // The layout is only inflated and shown while the context is still reachable;
                // otherwise this branch does nothing and returns Unit.
                if (reference.get() != null) {
                    val view = LayoutInflater.from(reference.get()!!).inflate(R.layout.layout_call_dialog, null)
                    val title = view.findViewById<TextView>(R.id.title)!!
                    // This cast requires the title's background in the layout to be a
                    // GradientDrawable, because its fill is recoloured below.
                    val shape = title.background as GradientDrawable
                    val message = view.findViewById<TextView>(R.id.msg)!!
                    val confirmButton = view.findViewById<MaterialButton>(R.id.btnOk)!!
                    val cancelButton = view.findViewById<MaterialButton>(R.id.btnNo)!!
                    val dispatch = NONE
                    // The confirm button runs a DispatchLambda that wraps handler 6 with code 7,
                    // and the debounced listener guards against quick repeated taps.
                    confirmButton.setDebouncedClickListener { DispatchLambda(callButton, 7)() }
                    cancelButton.setDebouncedClickListener(DialogActionLambda.dismissOne)
                    // The colour is null when there is no ownership data or no fgColor. A string
                    // Color.parseColor accepts, such as "#FF0000", is used as given, and any
                    // string it rejects falls back to the short_blue resource.
                    val textColor = if (errorReport != null) try { errorReport.fgColor?.let { Color.parseColor(it) } } catch (ex: Exception) { ContextCompat.getColor(view.context, R.color.short_blue) } else null
                    // Same rule as the text colour: null when nothing is set, the parsed value
                    // when it parses, and the view_bg resource when parsing throws.
                    val bgColor = if (errorReport != null) try { errorReport.bgColor?.let { Color.parseColor(it) } } catch (ex: Exception) { ContextCompat.getColor(view.context, R.color.view_bg) } else null
                    val dialogTitle = errorReport?.title
                    // The message depends only on the title: two specific titles share one fixed
                    // text, a null title gives an empty message, and any other title gives a
                    // second fixed text.
                    val dialogMessage = when {
                        dialogTitle == "\u0642\u0637\u0639 \u06cc\u06a9 \u0637\u0631\u0641\u0647" || dialogTitle == "\u0642\u0637\u0639 \u062f\u0648 \u0637\u0631\u0641\u0647" -> {
                            "\u0628\u0631\u0627\u06cc \u0631\u0641\u0639 \u0645\u0634\u06a9\u0644\u060c \u0628\u062f\u0647\u06cc\u200c\u062a\u0627\u0646 \u0631\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0646\u06cc\u062f. \u0627\u06af\u0631 \u067e\u0631\u0633\u0634\u06cc \u062f\u0627\u0631\u06cc\u062f\u060c \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f."
                        }
                        dialogTitle == null -> ""
                        else -> {
                            "\u0633\u06cc\u0645\u200c\u06a9\u0627\u0631\u062a\u062a\u0627\u0646 \u0648\u062b\u06cc\u0642\u0647 \u0627\u0639\u062a\u0628\u0627\u0631 \u0634\u0645\u0627\u0633\u062a\u061b \u0628\u0646\u0627\u0628\u0631\u0627\u06cc\u0646 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0639\u062a\u0628\u0627\u0631 \u0622\u0646 \u0631\u0627 \u0648\u0627\u06af\u0630\u0627\u0631 \u06a9\u0646\u06cc\u062f. \u0627\u06af\u0631 \u067e\u0631\u0633\u0634\u06cc \u062f\u0627\u0631\u06cc\u062f \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f."
                        }
                    }
                    // With no ownership data the title and message keep the text from the layout,
                    // and the computed colours and message go unused.
                    errorReport?.let {
                        title.text = it.title
                        if (textColor != null) {
                            title.setTextColor(textColor)
                        }
                        if (bgColor != null) {
                            shape.setColor(bgColor)
                        }
                        message.text = dialogMessage
                    }
                    val ctx = reference.get()!!
                    // A fresh Dialog is stored in DialogHelper before showDialogView is called
                    // with the inflated view.
                    DialogHelper.dialog = Dialog(ctx)
                    DialogHelper.showDialogView(view, true)
                }
                Unit
            }
            8 -> { // status page for support
                val ownershipData = fragment.viewModel.ownership
                // SUPPORT is a fixed mode here, while isRefreshing is still passed along as the
                // second argument.
                fragment.navigate(ActionToDetailItem(fragment.args.creditAccountId, fragment.viewModel.isRefreshing, "SUPPORT", fragment.args.count))
                Unit
            }
            9 -> { // status page for rules or terms
                val ownershipData = fragment.viewModel.ownership
                // The flag that chooses the RULES or TERMS mode is also passed unchanged as the
                // screen's isOrg argument.
                fragment.navigate(ActionToDetailItem(fragment.args.creditAccountId, fragment.viewModel.isRefreshing, if (fragment.viewModel.isRefreshing) "RULES" else "TERMS", fragment.args.count))
                Unit
            }
            10 -> { // confirmation dialog, its text depends on the balance
                // Zero and negative timestamps count as "no update". For example, 0 shows the
                // str1230 text with BooleanClickHandler code 0, and 1 shows the str1231 text with
                // code 1.
                if (fragment.viewModel.lastUpdatedAt <= 0) {
                    val dialog = DialogHelper.dialog
                    val context = fragment.requireContext()
                    val reference = WeakReference(context)
                    DialogHelper.showTwoButtonDialog(reference, fragment.getString(R.string.str1229), fragment.getString(R.string.str1230), fragment.getString(R.string.str281), fragment.getString(R.string.str418), BooleanClickHandler(fragment, 0))
                } else {
                    val dialog = DialogHelper.dialog
                    val context = fragment.requireContext()
                    val reference = WeakReference(context)
                    DialogHelper.showTwoButtonDialog(reference, fragment.getString(R.string.str1229), fragment.getString(R.string.str1231), fragment.getString(R.string.str280), fragment.getString(R.string.str127), BooleanClickHandler(fragment, 1))
                }
                Unit
            }
            11 -> { // arguments of the fragment
                // Fragment.arguments is null when no Bundle was set, and this branch turns that
                // case into an exception that names the fragment.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                // Unknown codes do nothing and hand back the fragment.
                fragment
            }
        }
    }
}
