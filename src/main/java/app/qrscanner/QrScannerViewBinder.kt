package app.qrscanner

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.TargetAndKind
import com.budiyev.android.codescanner.CodeScannerView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentQrScannerBinding
import com.telnorio.ewano.databinding.LayoutScannerToolbarBinding
import com.telnorio.ewano.util.view.ButtonWithIcon

/**
 * Binds the QR scanner fragment's root view. Every required child is looked up in order and the
 * first one that is missing fails the binding.
 */
object QrScannerViewBinder : (View) -> FragmentQrScannerBinding {
    /**
     * Some of the looked-up views are kept in the binding; the rest are checked for presence
     * and type so a layout without them fails here rather than later.
     */
    override fun invoke(view: View): FragmentQrScannerBinding {
        val callbackButton = (ViewBindings.findChildViewById(view, R.id.callbackButton) as ButtonWithIcon?)
            ?: throw missingRequiredView(view, R.id.callbackButton)
        (ViewBindings.findChildViewById(view, R.id.includeStatusBottomSheet) as LinearLayout?)
            ?: throw missingRequiredView(view, R.id.includeStatusBottomSheet)
        // The toolbar and note container are included layouts, so their views are bound as nested
        // bindings instead of being cast.
        val includeToolbar: View? = ViewBindings.findChildViewById(view, R.id.toolbar)
        val bindingIncludeToolbar = includeToolbar?.let(LayoutScannerToolbarBinding::bind)
            ?: throw missingRequiredView(view, R.id.toolbar)
        (ViewBindings.findChildViewById(view, R.id.layoutStatusBottomSheet) as ConstraintLayout?)
            ?: throw missingRequiredView(view, R.id.layoutStatusBottomSheet)
        (ViewBindings.findChildViewById(view, R.id.noteButton) as ImageView?)
            ?: throw missingRequiredView(view, R.id.noteButton)
        val noteContainer: View? = ViewBindings.findChildViewById(view, R.id.noteContainer)
        val bindingNoteContainer = noteContainer?.let(TargetAndKind::q)
            ?: throw missingRequiredView(view, R.id.noteContainer)
        val scannerView = (ViewBindings.findChildViewById(view, R.id.scannerView) as CodeScannerView?)
            ?: throw missingRequiredView(view, R.id.scannerView)
        // scannerView0 is a TextView, not the scanner; only scannerView holds the CodeScannerView.
        val scannerView0 = (ViewBindings.findChildViewById(view, R.id.scannerView0) as TextView?)
            ?: throw missingRequiredView(view, R.id.scannerView0)
        (ViewBindings.findChildViewById(view, R.id.textView2) as TextView?)
            ?: throw missingRequiredView(view, R.id.textView2)
        (ViewBindings.findChildViewById(view, R.id.textView3) as TextView?)
            ?: throw missingRequiredView(view, R.id.textView3)
        // The root of this layout must be a ConstraintLayout.
        view as ConstraintLayout
        // The cast above throws ClassCastException, not the missing-view NullPointerException,
        // when the root has another type.
        // The generated bind keeps the same views, each under its own field.
        return FragmentQrScannerBinding.bind(view)
    }

    /**
     * The message names the resource entry of the id, such as its package, type and name, so the
     * missing child can be found in the layout.
     */
    private fun missingRequiredView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
