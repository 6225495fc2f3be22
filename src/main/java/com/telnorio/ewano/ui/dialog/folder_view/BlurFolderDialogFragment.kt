/*
 * Shows a full-screen dialog over a blurred copy of the activity's content, with the folder's
 * sub-services in a paged list and a scrolling page indicator. The opener must set subServices
 * before the view is created, because onViewCreated copies it into the adapter. The content panel
 * starts hidden at zero scale, and its entry is posted to run after setup. A cancel runs
 * animateOut, which shrinks the panel toward (centerX, centerY) and dismisses the dialog when the
 * animation ends.
 */
package com.telnorio.ewano.ui.dialog.folder_view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.BlurFolderDialogBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import app.feedback.CreditSupportAction
import app.ui.dialog.BackPressHandler
import eightbitlab.com.blurview.BlurView
import folderview.BlurFolderContentLambda
import folderview.BlurFolderKeyListener
import folderview.BlurFolderRunnable
import folderview.ServiceGroupAdapter
import app.helpers.setDebouncedClickListener
import pager.PagerPageChangeListener
import privoto.FragmentCallbackAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class BlurFolderDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so any read before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BlurFolderDialogBinding
    val disposables = BackPressHandler()

    var title: String = ""

    /** The folder's name as the opener sets it; shown as the title. */
    var folderName: String
        get() = title
        set(value) { title = value }
    lateinit var onServiceClick: FragmentCallbackAdapter
    /**
     * Must be set before onViewCreated runs, since a lateinit read there would throw if it is
     * still unset.
     */
    lateinit var subServices: List<ServiceCodeEntity>

    /**
     * This is the point in the panel's parent coordinates that animateOut shrinks toward; both
     * coordinates stay -1 unless the opener sets them.
     */
    var centerX = -1
    var centerY = -1

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog.setOnKeyListener(BlurFolderKeyListener(this))
        return dialog
    }


    /**
     * Moves the panel's center onto (centerX, centerY) while scaling and fading it to zero over
     * 350 ms. For example, with x=100 and width=200 the center is 200, so centerX=50 gives a
     * translationX of -150.
     */
    fun animateOut(view: LinearLayout) {
        val startX = view.x + view.width / 2
        val startY = view.y + view.height / 2

        val dx = centerX - startX
        val dy = centerY - startY

        view.animate()
            .translationX(dx.toFloat())
            .translationY(dy.toFloat())
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(350)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                // The 350 ms may outlast the fragment's attachment, hence the isAdded check; the
                // state-loss variant avoids an exception if state was already saved.
                if (isAdded) dismissAllowingStateLoss()
            }
            .start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.blur_folder_dialog_layout, container, false)
        val root = view as BlurView

        // Tracks the view that is looked up next, so the exception names the first missing ID in
        // the chain.
        var missingId = R.id.dialog_content
        val content = view.findViewById<LinearLayout>(R.id.dialog_content)
        if (content != null) {
            missingId = R.id.dialog_title
            val title = view.findViewById<TextView>(R.id.dialog_title)
            if (title != null) {
                missingId = R.id.indicator
                val indicator = view.findViewById<ScrollingPagerIndicator>(R.id.indicator)
                if (indicator != null) {
                    missingId = R.id.pager
                    val pager = view.findViewById<ViewPager2>(R.id.pager)
                    if (pager != null) {
                        binding = BlurFolderDialogBinding(root, root, content, title, indicator, pager)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the transparent background
        // lets the BlurView show through.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ServiceGroupAdapter(requireContext(), CreditSupportAction(this, 4))
        binding.pager.adapter = adapter
        binding.indicator.attachToPager(binding.pager, PagerPageChangeListener(0))
        // Items are added after the pager and indicator are wired, so notifyDataSetChanged is
        // needed to show them.
        adapter.items.addAll(subServices)
        adapter.notifyDataSetChanged()


        binding.title.text = title
        val rootView = requireActivity().window.decorView
        val windowBackground = rootView.findViewById<ViewGroup>(android.R.id.content)
        binding.blurView.setupWith(windowBackground)
            .setBlurRadius(2f)
        // Hidden at zero scale until the posted runnable runs on the UI thread after this method
        // returns.
        binding.content.scaleX = 0f
        binding.content.scaleY = 0f
        binding.content.alpha = 0f
        binding.content.post(BlurFolderRunnable(1, this))
        // A tap on the blurred backdrop dismisses at once, skipping animateOut.
        binding.blurView.setDebouncedClickListener { dismiss() }
        disposables.register(requireActivity(), lifecycle, BlurFolderContentLambda(1, this))

    }

    // Animate the content out instead of closing right away
    override fun onCancel(dialog: DialogInterface) {
        // super is not called, so a cancel dismisses only through animateOut's end action.
        animateOut(binding.content)
    }

}
