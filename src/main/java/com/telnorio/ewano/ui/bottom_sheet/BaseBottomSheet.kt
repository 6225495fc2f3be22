/*
 * A common base for the app's bottom sheets. It applies BottomSheetTheme in onCreate, can open the
 * sheet fully expanded, and offers snackbar helpers for plain and error messages. Subclasses
 * change its behaviour by overriding the open flags: isFullScreen controls expansion and
 * shouldClearClick removes a container click listener. showErrorMessage turns a LocalException
 * into the text shown, and showSafely can trim the back stack before showing.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import ui.snackbar.SnackbarHelper.showSnackbar

abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    open var isDismissable: Boolean = true
    open val TAG = "BaseBottomSheet"
    open var shouldClearClick: Boolean = false
    open var isFullScreen = true

    /** Drops what a sheet kept of its views' state; sheets that keep such state override it. */
    open fun clearSavedStates() {}
    /**
     * Expansion happens in the show listener, and isFullScreen is read only at that moment, so a
     * subclass can change it until the dialog appears; the !! throws if the design_bottom_sheet
     * view is not found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        d.setOnShowListener {
            if (isFullScreen) {
                val bottomSheet =
                    d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return d
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetTheme)
    }
    fun showMessage(message: String) {
        showSnackbar(
            WeakReference(activity),
            message,
            R.drawable.ic_error
        )
    }
    /** Closes the sheet (the name its split-out actions call it by). */
    fun dismissSheet() = dismiss()
    fun showSafely(fragmentManager: FragmentManager) {
        // With more than two back-stack entries, one entry is popped synchronously before showing;
        // for example, three entries become two, while two or fewer are left as they are.
        if (fragmentManager.backStackEntryCount > 2) fragmentManager.popBackStackImmediate()
        show(fragmentManager, "tag")
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (shouldClearClick) {
            // This runs only when shouldClearClick is true and removes the click listener from the
            // view with id container in the dialog window; each !! throws if the dialog, its
            // window or that view is missing.
            dialog!!.window!!.decorView.findViewById<View>(R.id.container)!!.setOnClickListener(null)
        }
    }

    companion object {
        fun showErrorMessage(baseBottomSheet: BaseBottomSheet, errorModel: LocalException?) {
            showSnackbar(
                WeakReference(baseBottomSheet.activity),
                (if (errorModel?.httpCode == 1) {
                    baseBottomSheet.getString(R.string.network_error)
                } else if (errorModel?.httpCode == 2) {
                    baseBottomSheet.getString(R.string.timeout_error)
                } else {
                    errorModel?.errorMessage ?: baseBottomSheet.getString(R.string.error_unknown)
                }).toString(),
                R.drawable.ic_error
            )
        }
    }
}
