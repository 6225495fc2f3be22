/*
 * A dialog that shows one violation photo with its description, address, and date and time.
 * onCreateView inflates the layout and makes the window untitled, transparent and full-size.
 * onViewCreated then narrows and centers the window, fills in the texts and sizes the image from
 * the decoded bitmap's proportions. The button only dismisses the dialog.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.telnorio.ewano.core.data.source.entity.car.ViolationPhotoItem
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.ViolationPhotoBinding

@AndroidEntryPoint
class ViolationPhotoDialog(
    private val violationPhotoItem: ViolationPhotoItem
) : Hilt_ViolationPhotoDialog(){
    private val tag = ViolationPhotoDialog::class.java.simpleName
    private lateinit var binding: ViolationPhotoBinding
    private val viewModel by viewModels<ViolationPhotoVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViolationPhotoBinding.inflate(inflater, container, false)

        // The no-title feature is requested here, while the dialog's content is still unset,
        // because window features can only be requested before content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This needs an attached context. The window is then set to 85 percent of this width, so a
        // 1080 px screen gives a 918 px window whose height wraps its content.
        val widthPixels = context!!.resources.displayMetrics.widthPixels;
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog!!.window!!.setLayout((widthPixels * .85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        val params = dialog!!.window!!.attributes
        params.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawableResource(2131231342)

        (activity as MainActivity).logScreenView(tag)
        binding.description.text = violationPhotoItem.description;
        binding.address.text = violationPhotoItem.address;
        binding.dateAndTime.text = violationPhotoItem.dateAndTime;

        val bitmap = BitmapFactory.decodeStream(violationPhotoItem.inputStream)
        val params2 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // This is width over height, so a 1600x1200 photo gives 1.33. On a 1080 px screen the
        // image becomes 1080 by 810 px, and with no context both sides fall to 0.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        params2.width = context?.resources?.displayMetrics?.widthPixels ?: 0
        params2.height = ((context?.resources?.displayMetrics?.widthPixels ?: 0) / aspectRatio).toInt()
        binding.image.layoutParams = params2
        binding.image.setImageBitmap(bitmap)
        binding.button.setOnClickListener {
            dismiss()
        }
    }
}
