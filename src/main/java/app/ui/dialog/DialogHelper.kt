/*
 * Builds and shows modal dialogs for the whole app, keeping at most one open in the shared dialog
 * field. Each show method closes the current dialog with dismissDialog, inflates a layout, fills
 * its texts and button listeners, assigns a new Dialog and passes the view to showDialogView,
 * which styles the window and shows it. Listeners that callers need are attached to dialog right
 * after that call, while it still points at the new dialog. Most show methods return without
 * showing anything once the context WeakReference is cleared, and all showDialog overloads but the
 * bullet one funnel into buttonDialog, told apart on the JVM by @JvmName.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ActionClickListener
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import app.ui.delegates.DelegateAdapter
import app.ui.snackbar.SnackbarLock
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.lang.ref.WeakReference
import support.DialogButtonClickListener
import utils.DialogState

object DialogHelper {
    /**
     * Only one dialog is held at a time; every show method dismisses the previous one first.
     */
    var dialog: Dialog? = null
    /**
     * One adapter instance serves every bullet list dialog; it is made lazily from
     * DialogActionLambda.adapterFactory(), so the first dismissDialog call, which clears it,
     * already creates it even if no bullet list was ever shown.
     */
    private val bulletAdapter by lazy { DialogActionLambda.adapterFactory() as DelegateAdapter }
    var confirmed: Boolean = false

    /**
     * Dismissing also runs the old dialog's dismiss listener, so showing a new dialog fires the
     * previous dialog's callback. Exceptions are printed and swallowed; if dismiss throws,
     * dialog keeps its old value.
     */
    fun dismissDialog() {
        try {
            // Emptying the shared adapter before closing keeps a bullet list from the old dialog
            // out of the next one that reuses the adapter.
            bulletAdapter.submitList(emptyList())
            dialog?.dismiss()
            dialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() = dismissDialog()

    /**
     * A single-button info dialog that is always cancelable; callback reaches the dialog only
     * through ActionCallback set as the dismiss listener, and the button gets
     * DialogButtonClickListener(2).
     */
    fun showInfoDialog(context: WeakReference<Context>, title: String, subTitle: String, primaryBtnText: String, callback: () -> Any?) {
        dismissDialog()
        // The check comes after dismissDialog, so a cleared context still closes the previous
        // dialog and then shows nothing.
        if (context.get() == null) return
        // Inflated with no parent, so the root's layout params are dropped and showDialogView sets
        // the window size instead.
        val view = LayoutInflater.from(context.get()!!).inflate(R.layout.alert_dialog_with_title, null)
        val dialogTitle = view.findViewById<TextView>(R.id.tvDialogTitle)!!
        val dialogDesc = view.findViewById<TextView>(R.id.description)!!

        dialogTitle.text = title
        dialogDesc.text = subTitle

        val dialogPrimaryBtn = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!

        dialogPrimaryBtn.text = primaryBtnText

        dialogPrimaryBtn.setOnClickListener(DialogButtonClickListener(2))

        dialog = Dialog(context.get()!!)
        showDialogView(view, true)
        // Set after showDialogView returns; dialog still refers to the dialog just shown, and
        // these listeners are only read when it closes or is cancelled.
        dialog?.setOnDismissListener(ActionCallback(callback, 2))
        dialog?.setOnCancelListener(DialogCancelListener(2))

    }

    /**
     * Styles and shows whatever dialog currently holds, doing nothing when it is null, so callers
     * assign dialog first. cancelable drives both back-button cancel and cancel on outside touch.
     */
    fun showDialogView(view: View, cancelable: Boolean) {
        dialog?.let{
            // While holding SnackbarLock.lock, a DialogResetTask(1) is posted to the main looper
            // to run 300 ms later; showing goes on without waiting for it.
            synchronized(SnackbarLock.lock) {
                val mainHandler = Handler(Looper.getMainLooper())
                val task = DialogResetTask(1)
                mainHandler.postDelayed(task, 300)
            }
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView; the transparent background then removes the
            // window's own background behind the layout.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(view)
            dialog?.setCanceledOnTouchOutside(cancelable)
            dialog?.setCancelable(cancelable)
            val wlp = dialog?.window!!.attributes
            // The gravity is written into the window's attributes before show, then the window is
            // stretched to full width and sized to the content's height.
            wlp.gravity = Gravity.CENTER

            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            dialog?.show()
        }
    }

    /**
     * The primary button runs callback without closing the dialog, and the secondary only closes
     * it; the close icon is hidden and the timer text blanked. The context must still be set when
     * this is called, since it is read with !! rather than checked.
     */
    fun showConfirmDialog(context: WeakReference<Context>, title: String, desc: String, primaryBtnText: String, secondaryBtnText: String, callback: () -> Unit) {
        val view = LayoutInflater.from(context.get()!!).inflate(R.layout.alert_dialog_with_title_and_description, null)
        val dialogTitle = view.findViewById<TextView>(R.id.tvDialogTitle)!!
        val dialogDesc = view.findViewById<TextView>(R.id.tvDescription)!!

        dialogTitle.text = title
        dialogDesc.text = desc

        val timerDesc = view.findViewById<TextView>(R.id.timerDesc)!!
        timerDesc.text = ""

        val dialogPrimaryBtn = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!
        dialogPrimaryBtn.text = primaryBtnText

        val dialogSecondaryBtn = view.findViewById<MaterialButton>(R.id.btnDialogNegative)!!
        dialogSecondaryBtn.text = secondaryBtnText

        val cancelButton = view.findViewById<ImageView>(R.id.cancelButton)!!
        cancelButton.makeGone()

        dialogPrimaryBtn.setDebouncedClickListener {
            callback.invoke()
        }
        dialogSecondaryBtn.setDebouncedClickListener {
            dismissDialog()
        }
        // Called after the view is built but before dialog is replaced, so the previous dialog
        // still closes, its dismiss listener fires and the bullet adapter is cleared before the
        // new one shows.
        dismissDialog()
        dialog = Dialog(context.get()!!)
        showDialogView(view, true)
    }

    /**
     * Confirm dialog that reports the answer: callback gets false from the button showing
     * confirmText and true from the one showing dismissText, after the dialog closes.
     * dismissEnable lets a touch outside or back close it without an answer.
     */
    fun showConfirmDialog(context: WeakReference<out Context?>, title: String, message: String, confirmText: String, dismissText: String, dismissEnable: Boolean, callback: (Boolean) -> Unit) {
        dismissDialog()
        val ctx = context.get() ?: return
        val view = LayoutInflater.from(ctx).inflate(R.layout.alert_dialog_with_title_and_description, null)
        view.findViewById<TextView>(R.id.tvDialogTitle)!!.text = title
        view.findViewById<TextView>(R.id.tvDescription)!!.text = message
        view.findViewById<TextView>(R.id.timerDesc)!!.text = ""
        view.findViewById<ImageView>(R.id.cancelButton)!!.makeGone()
        val confirmButton = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!
        confirmButton.text = confirmText
        confirmButton.setDebouncedClickListener {
            // Closing comes first so that dialog is null when callback runs; a dialog that
            // callback opens then stays up instead of being closed by this click. The dismiss
            // button and buttonDialog keep the same order.
            dismissDialog()
            callback.invoke(false)
        }
        val dismissButton = view.findViewById<MaterialButton>(R.id.btnDialogNegative)!!
        dismissButton.text = dismissText
        dismissButton.setDebouncedClickListener {
            dismissDialog()
            callback.invoke(true)
        }
        dialog = Dialog(ctx)
        showDialogView(view, dismissEnable)
    }

    /**
     * A message with a single button showing buttonText; closing the dialog reports to callback,
     * when there is one, as the alert dialog does.
     */
    fun showMessageDialog(context: WeakReference<Context>, title: String, message: String, buttonText: String, callback: ((Boolean) -> Unit)?) =
        showAlertDialog(context, title, message, okBtnTitle = buttonText, hideCancel = true, callback = callback)

    /**
     * callback goes into ActionCallback(callback, 1) as the dismiss listener; the buttons get
     * DialogButtonClickListener(4) for positive and (3) for negative. cancelable false blocks both
     * back and outside touch.
     */
    fun showAlertDialog(context: WeakReference<Context>, title: String, message: String, cancelBtnTitle: String = context.get()!!.getString(R.string.cancel),
                        okBtnTitle: String = context.get()!!.getString(R.string.ok), hideCancel: Boolean = false, callback: Function1<Boolean, Unit>? = null, cancelable: Boolean = true) {
        dismissDialog()
        if(context.get() == null) return
        val view = LayoutInflater.from(context.get()!!).inflate(R.layout.alert_dialog_message, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvDialogTitle)!!
        val tvMessageText = view.findViewById<TextView>(R.id.tvMessageText)!!
        val messageBox = view.findViewById<MaterialCardView>(R.id.dialog_message_box_card)!!
        // The boxed second message is always hidden here; only buttonDialog can fill it.
        messageBox.visibility = View.GONE
        val btnDialogPositive = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!
        val btnDialogNegative = view.findViewById<MaterialButton>(R.id.btnDialogNegative)!!
        btnDialogPositive.text = okBtnTitle
        btnDialogNegative.text = cancelBtnTitle
        btnDialogNegative.setOnClickListener(DialogButtonClickListener(3))
        btnDialogPositive.setOnClickListener(DialogButtonClickListener(4))
        // hideCancel hides the negative button, leaving a single button.
        if(hideCancel) btnDialogNegative.visibility = View.GONE

        tvTitle.text = title
        tvMessageText.text = message

        dialog = Dialog(context.get()!!)
        showDialogView(view, cancelable)
        dialog?.setOnDismissListener(ActionCallback(callback, 1))
        dialog?.setOnCancelListener(DialogCancelListener(3))

    }

    /**
     * Both buttons report through ActionClickListener with the same callback, built with 1 for the
     * negative and 2 for the positive button; the dialog is always cancelable, with
     * ImmediateExecutor as its dismiss listener and DialogCancelListener(0) for cancel.
     */
    fun showTwoButtonDialog(context: WeakReference<Context>, title: String, message: String, cancelBtnTitle: String, okBtnTitle: String, callback: Function1<Boolean, Unit>) {
        dismissDialog()
        if(context.get() == null) return
        val view = LayoutInflater.from(context.get()!!).inflate(R.layout.alert_dialog_message, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvDialogTitle)!!
        val tvMessageText = view.findViewById<TextView>(R.id.tvMessageText)!!
        val messageBox = view.findViewById<MaterialCardView>(R.id.dialog_message_box_card)!!
        messageBox.visibility = View.GONE
        val btnDialogPositive = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!
        val btnDialogNegative = view.findViewById<MaterialButton>(R.id.btnDialogNegative)!!
        btnDialogPositive.text = okBtnTitle
        btnDialogNegative.text = cancelBtnTitle
        btnDialogNegative.setOnClickListener(ActionClickListener(1, callback))
        btnDialogPositive.setOnClickListener(ActionClickListener(2, callback))

        tvTitle.text = title
        tvMessageText.text = message

        dialog = Dialog(context.get()!!)
        showDialogView(view, true)
        dialog?.setOnDismissListener(ImmediateExecutor())
        dialog?.setOnCancelListener(DialogCancelListener(0))
    }

    /**
     * Title, subtitle, an optional description with a medal icon, a list rendered by the shared
     * bulletAdapter, and a single button always labelled with R.string.dialog_ok. callback, which
     * may be null, goes into ActionCallback(callback, 0) as the dismiss listener.
     */
    fun showBulletListDialog(
        context: WeakReference<Context>,
        title: String,
        subTitle: String,
        desc: String?,
        bulletList: List<Any>,
        callback: Function1<Boolean, Unit>? = null,
        cancelable: Boolean = true,
        showIcon: Int = 1
    ) {
        dismissDialog()
        if(context.get() == null) return
        val view = LayoutInflater.from(context.get()!!).inflate(R.layout.bullet_list_dialog, null)
        val dialogTitle = view.findViewById<TextView>(R.id.tvDialogTitle)!!
        val dialogDesc = view.findViewById<TextView>(R.id.description)!!
        dialogTitle.text = title
        dialogDesc.text = subTitle

        // An empty or null desc hides both the description and the icon. Otherwise the icon
        // follows showIcon: with desc "Gold" and showIcon 1 both show; with showIcon 0 only the
        // text does.
        if (desc.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.textviewDesc)!!.visibility = View.GONE
            view.findViewById<ImageView>(R.id.medalImageView)!!.visibility = View.GONE
        } else {
            val isShowIcon = (showIcon != 0 && !desc.isNullOrEmpty())
            view.findViewById<TextView>(R.id.textviewDesc)!!.text = desc
            view.findViewById<ImageView>(R.id.medalImageView)!!.visibility =
                if (isShowIcon) View.VISIBLE else View.GONE

        }

        val bulletListRv = view.findViewById<RecyclerView>(R.id.rv_bullet_list)!!
        val layoutManager = LinearLayoutManager(context.get())
        bulletListRv.layoutManager = layoutManager
        // The shared adapter gets this dialog's items; they stay in it until the next
        // dismissDialog empties it.
        bulletListRv.adapter = bulletAdapter
        bulletAdapter.submitList(bulletList)
        val dialogPrimaryBtn = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!
        dialogPrimaryBtn.text = context.get()!!.getString(R.string.dialog_ok)
        dialogPrimaryBtn.setOnClickListener(DialogButtonClickListener(1))
        dialog = Dialog(context.get()!!)
        showDialogView(view, cancelable)
        dialog?.setOnDismissListener(ActionCallback(callback, 0))
        dialog?.setOnCancelListener(DialogCancelListener(1))
    }

    /*
     * showDialog: the shapes its callers use. Each builds the same message dialog (buttonDialog):
     * title, message, an optional boxed second message, a positive button and an optional
     * negative one. The Boolean in the sixth place is the dialog's cancelable flag in every shape.
     * (Boolean) callbacks follow showConfirmDialog: false from the positive button, true from the
     * negative one.
     */
    @JvmName("showDialogCancelable")
    fun showDialog(context: WeakReference<out Context?>, title: String, message: String, positiveText: String, negativeText: String, cancelable: Boolean, onResult: (Boolean) -> Unit) =
        buttonDialog(context, title, message, positiveText, negativeText, cancelable, onNegative = { onResult(true) }) { onResult(false) }

    @JvmName("showDialogNewDialog")
    fun showDialog(context: WeakReference<Context>, title: String, messageText: String, positiveText: String, negativeText: String, newDialog: Boolean, buttonAction: (Boolean) -> Unit) =
        buttonDialog(context, title, messageText, positiveText, negativeText, newDialog, onNegative = { buttonAction(true) }) { buttonAction(false) }

    @JvmName("showDialogFinishAll")
    fun showDialog(activityContext: WeakReference<out Context?>, dialogTitle: String, dialogText: String, positiveButtonText: String?, negativeButtonText: String?, finishAll: Boolean, confirmCallBack: (Boolean) -> Unit) =
        buttonDialog(activityContext, dialogTitle, dialogText, positiveButtonText, negativeButtonText, finishAll, onNegative = { confirmCallBack(true) }) { confirmCallBack(false) }

    /** Null button texts show the ok and cancel titles; only the positive button reports, with true. */
    @JvmName("showDialogPositiveResponse")
    fun showDialog(context: WeakReference<out Context?>, title: String, desc: String, negativeButtonText: String?, positiveButtonText: String?, isLogout: Boolean, onPositiveResponse: ((Boolean) -> Any?)?) {
        // Unlike the other overloads, negative text comes before positive here, and the Boolean is
        // inverted: isLogout true makes the dialog non-cancelable, so back and outside touch can't
        // close it. The negative button only closes it.
        val ctx = context.get() ?: return
        buttonDialog(context, title, desc, positiveButtonText ?: ctx.getString(R.string.ok), negativeButtonText ?: ctx.getString(R.string.cancel), !isLogout) { onPositiveResponse?.invoke(true) }
    }

    @JvmName("showDialogState")
    fun showDialog(fragWeakReference: WeakReference<out Context?>, title: String, description: String, confirmBtnText: String, closeBtnText: String, hideCloseBtn: Boolean, dialogCallback: (DialogState, Dialog?) -> Unit) {
        // shown is captured by both button actions and filled once buttonDialog returns, so a
        // click hands over the dialog that was shown, already dismissed because buttonDialog
        // closes it before the action runs. hideCloseBtn passes null text, which leaves only the
        // confirm button and so only ACTIVE can be reported.
        var shown: Dialog? = null
        buttonDialog(fragWeakReference, title, description, confirmBtnText, if (hideCloseBtn) null else closeBtnText, true,
            onNegative = { dialogCallback(DialogState.INACTIVE, shown) }) { dialogCallback(DialogState.ACTIVE, shown) }
        // When the context was cleared nothing was shown, and shown takes whatever dialog holds
        // after dismissDialog, normally null.
        shown = dialog
    }

    /** No callback: both buttons only close the dialog. */
    @JvmName("showDialogSpinner")
    fun showDialog(context: WeakReference<out Context?>, dialogTitle: String, dialogBody: String, irightBtnLabel: String, toDislpaySpinner: Boolean, leftButtonLabel: String) =
        buttonDialog(context, dialogTitle, dialogBody, irightBtnLabel, leftButtonLabel, true, showSpinner = toDislpaySpinner) {}

    /** onConfirm runs from the button showing confirmText; the other one only closes the dialog. */
    @JvmName("showDialogConfirm")
    fun showDialog(weakRef: WeakReference<out Context?>, title: String, description: String, confirmText: String, dismissText: String, onConfirm: () -> Unit) =
        buttonDialog(weakRef, title, description, confirmText, dismissText, true, onPositive = onConfirm)

    /** A one-button message; moreMessage goes in the message box under it. */
    @JvmName("showDialogMessage")
    fun showDialog(context: WeakReference<out Context?>, title: String, message: String, positiveText: String? = null, moreMessage: String? = null, isCancelable: Boolean = true) {
        val ctx = context.get() ?: return
        buttonDialog(context, title, message, positiveText ?: ctx.getString(R.string.ok), null, isCancelable, moreMessage = moreMessage) {}
    }

    /**
     * Forwards with an empty title to the one-button message overload, where a null positiveButton
     * falls back to the ok string and moreMessage fills the box.
     */
    @JvmName("showDialogMoreMessage")
    fun showDialog(context: WeakReference<out Context?>, message: String, moreMessage: String?, positiveButton: String?, isCancellable: Boolean) =
        showDialog(context, "", message, positiveButton, moreMessage, isCancellable)

    /** One button; callback gets true from it, false when the dialog is cancelled. */
    @JvmName("showDialogCallback")
    fun showDialog(context: WeakReference<out Context?>, title: String, message: String, positiveText: String, cancelable: Boolean, callback: ((Boolean) -> Unit)?) {
        // Back or an outside touch cancels without pressing the button and reports false; the
        // button path closes through dismissDialog, which does not fire the cancel listener, so
        // each close reports at most once.
        buttonDialog(context, title, message, positiveText, null, cancelable) { callback?.invoke(true) }
        // Set after buttonDialog so it replaces any cancel listener; when the context was cleared,
        // dialog is null and this line does nothing.
        dialog?.setOnCancelListener { callback?.invoke(false) }
    }

    /** The bullet list dialog under the name some callers use. */
    @JvmName("showDialogBullets")
    fun showDialog(context: WeakReference<out Context?>, title: String, subTitle: String, desc: String?, bulletList: List<Any>, callback: ((Boolean) -> Unit)?) {
        // The context check comes before showBulletListDialog, so a cleared reference leaves the
        // previous dialog open, unlike the other overloads; ctx is wrapped in a new WeakReference
        // to match that method's Context type.
        val ctx = context.get() ?: return
        showBulletListDialog(WeakReference(ctx), title, subTitle, desc, bulletList, callback)
    }

    /**
     * Shared body of the showDialog overloads. Null title or message show as empty text; a null
     * negativeText hides the negative button and leaves onNegative unused; moreMessage fills the
     * box or hides it when null or empty; showSpinner shows the dialogProgress view. No dismiss or
     * cancel listener is set, so back or an outside touch closes it without running either action.
     */
    private fun buttonDialog(context: WeakReference<out Context?>, title: String?, message: String?, positiveText: String?, negativeText: String?,
                             cancelable: Boolean, moreMessage: String? = null, showSpinner: Boolean = false, onNegative: () -> Unit = {}, onPositive: () -> Unit) {
        // Runs before the context check, so even a cleared reference closes the open dialog.
        dismissDialog()
        val ctx = context.get() ?: return
        val view = LayoutInflater.from(ctx).inflate(R.layout.alert_dialog_message, null)
        view.findViewById<TextView>(R.id.tvDialogTitle)!!.text = title.orEmpty()
        view.findViewById<TextView>(R.id.tvMessageText)!!.text = message.orEmpty()
        val messageBox = view.findViewById<MaterialCardView>(R.id.dialog_message_box_card)!!
        if (moreMessage.isNullOrEmpty()) messageBox.visibility = View.GONE
        else view.findViewById<TextView>(R.id.tvMessageBoxText)!!.text = moreMessage
        view.findViewById<View>(R.id.dialogProgress)!!.visibility = if (showSpinner) View.VISIBLE else View.GONE
        val btnDialogPositive = view.findViewById<MaterialButton>(R.id.btnDialogPositive)!!
        val btnDialogNegative = view.findViewById<MaterialButton>(R.id.btnDialogNegative)!!
        btnDialogPositive.text = positiveText.orEmpty()
        btnDialogPositive.setDebouncedClickListener {
            dismissDialog()
            onPositive()
        }
        if (negativeText == null) btnDialogNegative.makeGone()
        else {
            btnDialogNegative.text = negativeText
            btnDialogNegative.setDebouncedClickListener {
                dismissDialog()
                onNegative()
            }
        }
        // After this returns, dialog holds the new dialog, which is what the showDialogState and
        // showDialogCallback overloads read.
        dialog = Dialog(ctx)
        showDialogView(view, cancelable)
    }
}
