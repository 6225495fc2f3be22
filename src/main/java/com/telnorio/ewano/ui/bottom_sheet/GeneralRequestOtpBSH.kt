/*
 * Shows a bottom sheet that asks for a one-time code and passes the received code to a listener.
 * The secondary constructor takes the flow type, title, phone number, plate and listener. onCreate
 * merges those with values kept in the view model, so a sheet recreated through the no-argument
 * constructor gets them back. The view shows a plate or the bold phone text as its title. The
 * confirm button starts the request, and two collectors push the code to the listener and the
 * loading state to the button. Dismissing always notifies the listener.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.databinding.BottomSheetGeneralRequestOtpBinding
import app.cardselection.OtpVerificationListener
import com.telnorio.ewano.R
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Recreation goes through the no-argument constructor, so all settings also live in the view
 * model.
 */
@AndroidEntryPoint
class GeneralRequestOtpBSH() : Hilt_GeneralRequestOtpBSH() {
    override val TAG = this::class.java.simpleName
    private var _binding: BottomSheetGeneralRequestOtpBinding? = null
    val binding get() = _binding!!
    val viewModel: GeneralRequestOtpBSHVM by viewModels()
    /**
     * Empty means no value was given; onCreate then falls back to the view model's copy.
     */
    private var bottomSheetTitle: String = ""
    private var plateNumber: String? = null
    private var userPhoneNumber: String = ""
    var callBack: OtpVerificationListener? = null
    /**
     * NONE marks that no flow type was given, and onCreate treats it like null.
     */
    var flowType: FlowType? = FlowType.NONE

    constructor(
        fellow: FlowType,
        bottomSheetTitle: String,
        userPhoneNumber: String,
        callBack: OtpVerificationListener,
        plateNumber: String? = ""
    ) : this() {
        // The parameter is named fellow, but it is the flow type that decides the title in
        // onViewCreated.
        this.flowType = fellow
        this.bottomSheetTitle = bottomSheetTitle
        this.plateNumber = plateNumber
        this.userPhoneNumber = userPhoneNumber
        this.callBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A constructor value other than NONE wins, then the view model's value, then NONE. For
        // example, after recreation the field is NONE and the view model holds PLATE, so PLATE is
        // used.
        flowType = flowType?.takeIf { it != FlowType.NONE } ?: viewModel.flowType ?: FlowType.NONE
        callBack = callBack ?: viewModel.callBack
        bottomSheetTitle = bottomSheetTitle.ifEmpty { viewModel.bottomSheetTitle }
        // An empty plate counts as missing, just as null does.
        plateNumber = plateNumber?.ifEmpty { null } ?: viewModel.plateNumber
        userPhoneNumber = userPhoneNumber.ifEmpty { viewModel.userPhoneNumber }
        // The merged values are written back so that the next recreation finds them in the view
        // model.
        viewModel.apply {
            flowType = this@GeneralRequestOtpBSH.flowType
            "flowType : $flowType".log(TAG, true)
            callBack = this@GeneralRequestOtpBSH.callBack
            "callBack : $callBack".log(TAG, true)
            bottomSheetTitle = this@GeneralRequestOtpBSH.bottomSheetTitle
            // The view model keeps a non-null plate, so a missing one is stored as an empty
            // string.
            plateNumber = this@GeneralRequestOtpBSH.plateNumber ?: ""
            userPhoneNumber = this@GeneralRequestOtpBSH.userPhoneNumber
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetGeneralRequestOtpBinding.inflate(layoutInflater, container, false)
        val root = binding.root
        "onCreateView $root".log(TAG, true)
        return root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        "onViewCreated $view".log(TAG, true)
        with(binding) {
            subtitleText.text = viewModel.bottomSheetTitle
            // The "xxx" placeholder in the message is replaced by the kept number with "0" put in
            // front.
            val text = getString(R.string.otp_sent).replace(
                "xxx",
                "0${viewModel.userPhoneNumber}"
            )
            val spannable = SpannableString(text)
            // The bold range covers the phone number wherever it lands in the formatted text.
            val phoneText = "0${viewModel.userPhoneNumber}"
            val phoneStart = text.indexOf(phoneText)
            // If the text does not contain the number, no span is set and the text stays plain.
            if (phoneStart >= 0) spannable.setSpan(StyleSpan(Typeface.BOLD), phoneStart, phoneStart + phoneText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            "flowType : ${flowType.toString()} text : $spannable".log(TAG, true)
            titleText.text = when (flowType) {
                // Only the plate flow shows the plate, or an empty title when there is none; every
                // other flow shows the phone message.
                FlowType.PLATE -> plateNumber ?: ""
                else -> spannable
            }
            // Each click starts a request through the view model.
            confirmLoadingBtn.setLoadingClickCallback { viewModel.getOtp() }
            viewLifecycleOwner.lifecycleScope.launch {
                // A null code is passed on as an empty string, and errors are only logged.
                viewModel.otpState.collect(onLoading = {}, onSuccess = { otp ->
                    "collectFlow : $otp".log(TAG, true)
                    callBack?.onVerificationCodeReceived(otp.orEmpty())
                }, onError = { message ->
                    "collectFlow : $message".log(TAG, true)
                })
            }
            viewLifecycleOwner.lifecycleScope.launch {
                "launchWhenStarted".log(TAG, true)
                // isLoading is a StateFlow, so the button takes the current value at once,
                // including after view recreation.
                viewModel.isLoading.collectLatest { isLoading ->
                    "isLoading : $isLoading".log(TAG, true)
                    confirmLoadingBtn.isLoading = isLoading
                }
            }

            (requireActivity() as MainActivity).logScreenView(TAG)
        }
    }

    /**
     * The listener hears about every dismissal before the base class handles it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callBack?.onDismissed()
        super.onDismiss(dialog)
    }
}
