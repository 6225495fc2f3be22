/*
 * Shows a campaign popup as a dialog with a title, body, optional accept and decline buttons and a
 * remote image, sized to 95% of the screen width and centred. onCreateView inflates the binding.
 * onViewCreated then sizes the window and runs initView, which fills the views and wires the
 * buttons, and initObserver, which watches the view model's result. Button taps go to the caller's
 * ButtonListener before the dialog is dismissed, and a result carrying data triggers
 * campaignCallback with this campaign's action. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.sky.apps.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.campaign.Action
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ButtonBinder
import unnamed.DialogGenericBinding
import unnamed.cx
import unnamed.d50
import unnamed.jw
import unnamed.pw
import unnamed.vy

@AndroidEntryPoint
class CampaignDialog(
    val title: String,
    val body: String,
    dateOfExpire: Boolean,
    val acceptText: String?,
    val declineText: String?,
    var imageUrl: String,
    val action: Action,
    id: String,
    private val buttonListener: ButtonListener,
    private val campaignCallback: ((Action) -> Unit),
) : Hilt_CampaignDialog() {

    private var fallbackWidthPixels = 0
    /**
     * Backing field for binding. It is set in onCreateView and reset to null in onDestroyView, so
     * the fragment keeps no view after the view is gone.
     */
    private var _binding: DialogGenericBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    val campaignId: String = id
    private val viewModel: CampaignDialogViewModel by viewModels()
    private val TAG = CampaignDialog::class.java.simpleName

    companion object {
        private var INITIAL_VALUE = 0
        /**
         * Returns 95% of the display width in pixels, truncated. It reads the activity's default
         * display when the fragment is attached and fallbackWidthPixels otherwise; for example, a
         * 1080 px display gives 1026.
         */
        private fun getImageWidth(campaignDialog: CampaignDialog): Int {
            Log.d(campaignDialog.TAG, "getImageWidth: ")
            var requiredWidth = 0

            val displayMetrics = DisplayMetrics()
            if (campaignDialog.activity != null) {
                Log.d(campaignDialog.TAG, "getImageWidth: activity is NOT null")
                campaignDialog.requireActivity().window.windowManager.defaultDisplay
                    .getMetrics(displayMetrics)
                Log.i(campaignDialog.TAG, "getImageWidth: ${displayMetrics.widthPixels * 0.95}")
                requiredWidth = displayMetrics.widthPixels
            } else {
                Log.d(campaignDialog.TAG, "getImageWidth: activity is null ")
                requiredWidth = campaignDialog.fallbackWidthPixels
            }

            return (requiredWidth * 0.95).toInt()
        }


    }

    private fun initView() {
        Log.d(TAG, "initViews: ")
        binding.cardView.startAnimation(
            AnimationUtils.loadAnimation(
                componentContext,
                R.anim.floating_animation
            )
        )
        // Each button is made visible only when its label is non-blank; when both labels are null
        // or blank, the whole button row is hidden instead.
        if (!acceptText.isNullOrBlank()) {
            binding.acceptBtn.isVisible = true
        }
        if (!declineText.isNullOrBlank()) {
            binding.declineBtn.isVisible = true
        }
        if (declineText.isNullOrBlank() && acceptText.isNullOrBlank()) {
            binding.campaignParentLl.isVisible = false
        }

        // Both buttons report their label, or an empty string when it is null, to buttonListener
        // before closing the dialog.
        ButtonBinder.setClickListener(binding.acceptBtn) {
            buttonListener.onAccept(acceptText ?: "")

            dismiss()
        }

        binding.declineBtn.setOnClickListener {
            buttonListener.onDecline(declineText ?: "")

            dismiss()
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.apply {
            titleTv.text = title
            bodyTv.text = body
            acceptBtn.text = acceptText
            declineBtn.text = declineText
        }
        // Loads imageUrl into imageIv. Both RequestListener callbacks return false, so failures
        // and loaded drawables are left to the normal target handling.
        jw.e(requireContext())
            .u(d50().g(cx.PREFER_RGB_565))
            .r(imageUrl)
            .e(vy.b)
            .G(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            }).F(binding.imageIv)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        // Takes the width from the context's resources; with a 1080 px screen the window becomes
        // 1026 px wide and as tall as its content.
        val displayMetrics = componentContext?.resources!!.displayMetrics
        val width = displayMetrics.widthPixels
        // A transparent window background lets the card's own shape show in place of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout((width * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.attributes.gravity = Gravity.CENTER
        // Tapping outside the dialog closes it without calling either ButtonListener method.
        dialog!!.setCanceledOnTouchOutside(true)
        initView()
        initObserver()

    }


    /**
     * Observes with viewLifecycleOwner, so updates stop at onDestroyView. Any state whose data is
     * non-null fires campaignCallback with the constructor's action; the data itself is ignored.
     */
    private fun initObserver() {
        Log.d(TAG, "initObserver: ")
        viewModel.result.observe(
            viewLifecycleOwner
        ) {
            it.data?.let {
                campaignCallback(action)
            }
        }
    }

    /**
     * Stops the card's floating animation after dismissing. This reads binding, so it expects the
     * view to still exist.
     */
    override fun dismiss() {

        Log.d(TAG, "dismiss: ")
        super.dismiss()
        binding.cardView.clearAnimation()

    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")

        _binding = DialogGenericBinding.inflate(LayoutInflater.from(componentContext))

        return binding.getRoot()
    }

    /**
     * Caller's hook for the two buttons; each method receives the pressed button's label, or an
     * empty string.
     */
    interface ButtonListener {
        fun onAccept(value: String)

        fun onDecline(value: String)
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy: ")
        super.onDestroy()
    }

    /**
     * Clears the view work while the binding is still set, since binding throws once _binding is
     * null.
     */
    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        binding.cardView.clearAnimation()
        val requestManager: pw = jw.c(context).g(this)
        requestManager.n(binding.imageIv)
        _binding = null

        super.onDestroyView()
    }
}
