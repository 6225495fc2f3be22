/*
 * Shows a four-box verification code screen whose boxes are filled from an on-screen keypad and
 * which also listens for a code SMS through the SMS Retriever API. Keypad presses reach the
 * fragment through KeyPadKeyListener and fillOtpValue, which fills or clears boxes in order and
 * then calls updateConfirmVerifyCodeButtonStatus; once all four boxes hold a digit, it calls
 * viewModel.getToken. The view model's LiveData results are handled by observer classes that
 * receive this fragment. A 60-second resend countdown drives viewModel.isLoading, and the SMS
 * receiver is registered in onViewCreated and onResume and unregistered in onPause and
 * onDestroyView.
 */
package com.sky.apps.ui.setting.security.login

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.sky.apps.application.App
import com.sky.apps.view.KeyPadAdapter
import com.sky.apps.view.LoadingButton
import unnamed.BackClickListener
import unnamed.ConfirmClickListener
import unnamed.CorrectionClickListener
import unnamed.IsErrorObserver
import unnamed.IsLoadingObserver
import unnamed.IsResendLoadingObserver
import unnamed.IsVerifyingObserver
import unnamed.KeyPadKeyListener
import unnamed.LoginVerifyOtpBinding
import unnamed.LoginVerifyOtpFragmentArgs
import unnamed.OtpResponseObserver
import unnamed.ProfileResponseObserver
import unnamed.ReceiverManager
import unnamed.ResendResponseObserver
import unnamed.ResendVerifyCodeClickListener
import unnamed.TokenResponseObserver
import unnamed.SmsBroadcastReceiver
import unnamed.SmsReceivedListener
import unnamed.SmsRetrieverFailureListener
import unnamed.SmsRetrieverSuccessListener
import app.helpers.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginVerifyOtpFragment : Hilt_LoginVerifyOtpFragment() {
    /**
     * Navigation arguments; only errorState is read, and it sets the toolbar title.
     */
    val args: LoginVerifyOtpFragmentArgs by navArgs()

    /**
     * Nullable so startResendCodeTimer and onDestroyView can cancel it whether or not a timer was
     * started.
     */
    private var resendTimer:CountDownTimer?=null
    private val viewModel: LoginVerifyOtpFragmentVM by viewModels()

    private var _binding: LoginVerifyOtpBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private val TAG:String=LoginVerifyOtpFragment::class.java.simpleName

    /**
     * Assigned on each start; unregisterSmsRetrieverService checks isInitialized before touching
     * it.
     */
    private lateinit var smsReceiver: SmsBroadcastReceiver
    private fun startGoogleSmsReceiver(){
        Log.d(TAG, "startGoogleSmsReceiver: ")
        // The first time the screen is shown, both onViewCreated and onResume call this method, so
        // the receiver from the first call is unregistered here before a new one is created.
        unregisterSmsRetrieverService()
        SmsRetriever.getClient(requireActivity()).also { client->
            client.startSmsRetriever().run {
                addOnSuccessListener(SmsRetrieverSuccessListener(this@LoginVerifyOtpFragment))
                addOnFailureListener(SmsRetrieverFailureListener(this@LoginVerifyOtpFragment))
            }
        }
        smsReceiver = SmsBroadcastReceiver().also {
            it.listener= SmsReceivedListener(this)
        }
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The receiver is registered on the application context with SmsRetriever.SEND_PERMISSION,
        // so only broadcasters holding that permission can deliver to it.
        requireActivity().applicationContext.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)

    }

    /**
     * Can be called in any order and any number of times; clearing the listener means the old
     * receiver no longer holds a reference to this fragment.
     */
    fun unregisterSmsRetrieverService() {
        Log.d(TAG, "unregisterSmsRetrieverService: ")
        if (::smsReceiver.isInitialized){
            ReceiverManager.getInstance(App.getContext()).unregister(smsReceiver)
            smsReceiver.listener = null
        }
    }

    companion object {
          const val DEFAULT_INT=0
    }

    /**
     * With removed true, value is ignored and the rightmost non-empty box is cleared. Otherwise
     * value goes into the leftmost empty box. For example, boxes "1","2","","" with value "5"
     * become "1","2","5","".
     */
    fun fillOtpValue(value:String, removed:Boolean){
        Log.d(TAG, "filOtpValue: ")
        with(binding){
            if (removed){
                if(edtVerify4.text.isNotEmpty())edtVerify4.setText("")
                else if(edtVerify3.text.isNotEmpty())edtVerify3.setText("")
                else if(edtVerify2.text.isNotEmpty())edtVerify2.setText("")
                else if(edtVerify1.text.isNotEmpty())edtVerify1.setText("")
            }else {
                // When all four boxes are full, the else branch returns early, so a fifth press
                // neither changes the boxes nor re-requests a token.
                if(edtVerify1.text.isEmpty())edtVerify1.setText(value)
                else if(edtVerify2.text.isEmpty())edtVerify2.setText(value)
                else if(edtVerify3.text.isEmpty())edtVerify3.setText(value)
                else if(edtVerify4.text.isEmpty())edtVerify4.setText(value)
                else return
            }
            // Runs after every key press that changes a box, so entering the fourth digit immediately requests a
            // token without pressing confirm.
            updateConfirmVerifyCodeButtonStatus()
        }

    }

    /**
     * Stops SMS listening while the screen is not in the foreground.
     */
    override fun onPause() {
        unregisterSmsRetrieverService()
        super.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        logScreenView(TAG,true)
        // Re-registers the receiver that onPause removed.
        startGoogleSmsReceiver()
        hideKeyboard()
    }

    /**
     * starts Resend Code Timer
     */
    fun startResendCodeTimer() {
        Log.d(TAG, "startResendCodeTimer: ")
        // Each call restarts at 60. The anonymous timer captures this counter, and each tick shows
        // the current value and then decrements it, so the first tick shows 60.
        var seconds = 60

        // The observer registered in initObservers reacts to this reset and to the true value set
        // in onFinish.
        viewModel.isLoading.value =false
        // Cancels any running timer so that restarting it does not leave two timers writing to the
        // same label.
        resendTimer?.cancel()
        resendTimer= object : CountDownTimer(60000L, 1000) {
            override fun onFinish() {
                Log.d(TAG, "startResendCodeTimer: onFinish: ")
                viewModel.isLoading.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "startResendCodeTimer: onTick: ")
                // Needs the view to exist; onDestroyView cancels the timer so that no tick runs
                // once the view is gone.
                view?.findViewById<TextView>(R.id.txtLeftSeconds)!!.text=(seconds--).toString()
            }
        }.start()

    }
    /**
     * The receiver is started first, then initViews starts the timer and sets up input, and the
     * observers are attached last.
     */
    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(viewEventPrefix+TAG)
        startGoogleSmsReceiver()
        initViews()
        initObservers()
    }

    /**
     * inits views
     */
    private fun initViews() {
        Log.d(TAG, "initViews: ")
        view?.findViewById<ImageView>(R.id.toolbarBackAction)!!.setOnClickListener(BackClickListener(this))
        initTitleAndEditMobileNumberButton()
        startResendCodeTimer()
        initClickListeners()
        setupKeyPadRecyclerView()
    }

    /**
     * setups key pad
     */
    private fun setupKeyPadRecyclerView() {
        Log.d(TAG, "setupKeyPadRecyclerView: ")
        // The keypad is laid out in a three-column grid.
        binding.keyPadRecycler.layoutManager=GridLayoutManager(requireContext(),3)
        binding.keyPadRecycler.adapter=KeyPadAdapter(true,KeyPadKeyListener(this))
    }
    /**
     * inits click listeners and hides the keyboard
     */
    private fun initClickListeners() {
        view?.findViewById<LoadingButton>(R.id.btnConfirmVerifyCode)!!.setClickListener(ConfirmClickListener(this))
        view?.findViewById<TextView>(R.id.btnCorrectionMobileNumber)!!.setOnClickListener(CorrectionClickListener(this))
        view?.findViewById<TextView>(R.id.btnResendVerifyCode)!!.setOnClickListener(ResendVerifyCodeClickListener(this))
        hideKeyboard()
        // Keeps the system keyboard hidden, since the boxes are filled only by the keypad and
        // fillOtpValue.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );



    }

    /**
     * get fragment view model
     */
    fun getFragmentViewModel(): LoginVerifyOtpFragmentVM=viewModel

    private fun initTitleAndEditMobileNumberButton() {
        Log.d(TAG, "initTitleAndEditMobileNumberButton: ")
        // errorState must be copied into isError before the next line reads it: true shows the
        // login title, and anything else shows the security setting title.
        viewModel.isError.value=args.errorState
        view?.findViewById<TextView>(R.id.toolbarTitle)!!.text=getString(if(viewModel.isError.value == true) R.string.login else R.string.securitySetting)
        // The description is built from two string resources with the stored mobile number between
        // them.
        view?.findViewById<TextView>(R.id.txtEnterVerifyCodeDescription)!!.text= (
            getString(R.string.enterVerifyCodePart1)+" "+
            viewModel.preferences.mobileNumber+" "+
            getString(R.string.enterVerifyCodePart2)
        )

    }

    /**
     * inits Observers
     */
    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // Every observer is bound to viewLifecycleOwner, so each one stops when the view is
        // destroyed.
        viewModel.onOtpResponseReceived.observe(viewLifecycleOwner,OtpResponseObserver(this))
        viewModel.onTokenResponseReceived.observe(viewLifecycleOwner,TokenResponseObserver(this))
        viewModel.onResendResponseReceived.observe(viewLifecycleOwner,ResendResponseObserver(this))
        viewModel.onProfileResponseReceived.observe(viewLifecycleOwner,ProfileResponseObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner,IsLoadingObserver(this))
        viewModel.isVerifying.observe(viewLifecycleOwner,IsVerifyingObserver(this))
        viewModel.isError.observe(viewLifecycleOwner,IsErrorObserver(this))
        viewModel.isResendLoading.observe(viewLifecycleOwner,IsResendLoadingObserver(this))
    }

    /**
     * updates confirm verify code button status
     */
    fun updateConfirmVerifyCodeButtonStatus() {
        Log.d(TAG, "updateConfirmVerifyCodeButtonStatus: ")

        // Each box is looked up on every call; the !! on the next lines requires the view to
        // exist.
        val edt1 = view?.findViewById<EditText>(R.id.edtVerify1)
        val edt2=view?.findViewById<EditText>(R.id.edtVerify2)
        val edt3=view?.findViewById<EditText>(R.id.edtVerify3)
        val edt4=view?.findViewById<EditText>(R.id.edtVerify4)

        // Empty boxes show the line drawable and filled boxes become transparent, which marks the
        // boxes still to be typed.
        edt1!!.setBackgroundResource(if (edt1.text.isEmpty()) R.drawable.line else R.color.transparent)
        edt2!!.setBackgroundResource(if (edt2.text.isEmpty()) R.drawable.line else R.color.transparent)
        edt3!!.setBackgroundResource(if (edt3.text.isEmpty()) R.drawable.line else R.color.transparent)
        edt4!!.setBackgroundResource(if (edt4.text.isEmpty()) R.drawable.line else R.color.transparent)

        // Every box must hold exactly one character; three filled boxes with one empty box fall to
        // the else branch.
        if (
            edt1.text.length==1
            &&
            edt2.text.length == 1
            &&
            edt3.text.length == 1
            &&
            edt4.text.length == 1

            ) {
            Log.d(TAG, "updateConfirmVerifyCodeButtonStatus: if all has numbers ");
            view?.findViewById<LoadingButton>(R.id.btnConfirmVerifyCode)!!.setLbIsEnable(true)
            // The box texts are joined in order, so "1","2","3","4" becomes "1234". The token is
            // requested each time the fourth box is filled, including after a digit is deleted and
            // retyped.
            viewModel.getToken(
                "${edt1.text}" +
                "${edt2.text}" +
                "${edt3.text}" +
                "${edt4.text}"
            )
        } else {
            Log.d(TAG, "updateConfirmVerifyCodeButtonStatus: does not contain all numbers")

            // The confirm button stays disabled until all four boxes are filled.
            view?.findViewById<LoadingButton>(R.id.btnConfirmVerifyCode)!!.setLbIsEnable(false)
        }



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        // Inflates without attaching to the container, as the fragment manager attaches the
        // returned root itself.
        _binding=LoginVerifyOtpBinding.bind(inflater.inflate(R.layout.fragment_login_verify_otp,container,false))
        return binding.root
    }

    /**
     * The timer is cancelled and the receiver unregistered before super, and _binding is cleared
     * last, so that nothing still running touches the views afterwards.
     */
    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        resendTimer?.cancel()
        resendTimer = null
        unregisterSmsRetrieverService()
        super.onDestroyView()
        _binding = null
    }
}
