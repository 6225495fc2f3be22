/*
 * Drives a screen where the user picks a phone number, a mobile operator and a SIM card type
 * before moving on to buy a package. The number on screen carries a leading "0" that the
 * bottom-sheet path strips before storing it in the view model. That path and the initial load
 * detect the operator and select it by simulating a click on its image. Operator clicks clear the
 * SIM type, enlarge the chosen image, shrink the others, and show the data button only for RTL.
 * Every click handler looks views up through requireView, so it only works while the view exists.
 */
package com.sky.apps.ui.sim.new_package

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import com.sky.apps.data.apiDataModel.simPackage.SelectedSimTypeInfo
import com.sky.apps.ui.bottomSheets.phone_numbers.PhoneNumbersBottomSheet
import unnamed.AppUtils
import com.telnorio.ewano.core.util.calendar.DateTimeUtils
import unnamed.DimensionUtils
import unnamed.NewBuyPackageBinding
import unnamed.OperatorUtils
import unnamed.OperatorUtils.OperatorType
import unnamed.SimTypeObserver
import unnamed.BuyPackageDirection
import unnamed.ValidationUtils

/**
 * Acts as its own click listener and as the listener for three phone-number bottom-sheet
 * callbacks: number chosen, sheet dismissed and contact picker requested.
 */
class NewBuyPackageFragment : Hilt_NewBuyPackageFragment(), View.OnClickListener,
    PhoneNumbersBottomSheet.PhoneNumberSelectListener, PhoneNumbersBottomSheet.DismissListener,
    PhoneNumbersBottomSheet.ContactSelectListener {
    private val TAG = NewBuyPackageFragment::class.java.simpleName
    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel by viewModels<NewBuyPackageVm>()
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: NewBuyPackageBinding
    // passed on when navigating from the submit button
    private var selectedSimType = SelectedSimTypeInfo()
    /**
     * Assigned only when the change-number text is clicked. onContactPick dismisses it, which
     * works because only a sheet created there calls back into this fragment.
     */
    private lateinit var bottomSheet : PhoneNumbersBottomSheet

    /**
     * Maps the number to an operator and calls performClick on that operator's image, so the full
     * onClick path runs just as if the user had tapped it. For NONE nothing is clicked and any
     * earlier operator selection stays.
     */
    private fun selectOperatorForNumber(mobileNumber : String) {
        Log.d(TAG, "findPhoneNumberOperator: ")
        val mno = OperatorUtils.getOperatorType(mobileNumber)
        when (mno) {
            OperatorType.MCI -> {
                binding.mciSimImg.performClick()
            }
            OperatorType.MTN -> {
                binding.mtnSimImg.performClick()
            }
            OperatorType.RTL -> {
                binding.rightelSimImg.performClick()
            }
            OperatorType.NONE -> {
                // its not a valid number
            }
        }
    }

    /**
     * Registers this fragment as the click listener for every interactive view and shows the
     * stored number with a "0" prefix, so a stored 10-digit number displays as 11 digits.
     */
    private fun initView () {
        Log.d(TAG, "initView: ")
        binding.backView.setTitle(getString(R.string.buyPackage))
        requireView().findViewById<ImageView>(R.id.rightelSimImg).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.changeNumberTxt).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.mtnSimImg).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.mciSimImg).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.submitBtn).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnPrePaid).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnPostPaid).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnData).setOnClickListener(this)

        binding.phoneNumberTv.text = "0".plus(viewModel.getMobileNumber())
    }
    /**
     * Clears the SIM type in the view model and makes all three type buttons' strokes transparent,
     * so no type looks selected after an operator change. Stroke widths are left as they are.
     */
    private fun resetViews () {
        Log.d(TAG, "resetViews is fired")
        viewModel.setSimCardType("")
        requireView().findViewById<MaterialButton>(R.id.btnPostPaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.transparent)
        requireView().findViewById<MaterialButton>(R.id.btnData).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.transparent)
        requireView().findViewById<MaterialButton>(R.id.btnPrePaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.transparent)
    }
    /**
     * Both animate() calls return the same animator on the view, so X and Y scale to 1.35 together
     * over 200 ms. The 25 dp elevation draws the enlarged image above its neighbours.
     */
    private fun enlargeSimImage (view: View) {
        Log.d(TAG, "scaleIvLarger: ")
        val scaleY = 1.35f
        val scaleX = 1.35f
        val duration = 200.toLong() // Animation duration in milliseconds
        view.animate().scaleY(scaleY).setDuration(duration)
        view.animate().scaleX(scaleX).setDuration(duration)
        view.elevation = DimensionUtils.dpToPx(requireContext(), 25f).toFloat()
    }
    /**
     * Undoes enlargeSimImage: scale returns to 1 over 200 ms and elevation drops to 0.
     */
    private fun shrinkSimImage (view: View) {
        Log.d(TAG, "scaleIvSmaller: ")
        val scaleY = 1f
        val scaleX = 1f
        val duration = 200.toLong() // Animation duration in milliseconds
        view.animate().scaleY(scaleY).setDuration(duration)
        view.animate().scaleX(scaleX).setDuration(duration)
        view.elevation = 0f
    }
    /**
     * After a 100 ms delay, the displayed number without its first character (the "0" prefix) goes
     * back through onPhoneNumberSelect. This stores the shown number again and re-detects the
     * operator.
     */
    override fun onDismiss() {
        Log.d(TAG, "onDismiss: ")
        binding.phoneNumberTv.postDelayed({
            onPhoneNumberSelect(binding.phoneNumberTv.text.toString().substring(1))
        }, 100)
    }

    /**
     * Strips at most one leading zero. For example, "0912…" becomes body "912…" and displays as
     * "0912…". Input without a zero is kept as is. The body is then stored and used to pick the
     * operator.
     */
    override fun onPhoneNumberSelect(phoneNumber : String) {
        Log.d(TAG, "onPhoneNumberSelect: phone Number : $phoneNumber")
        var body = phoneNumber
        if (body.startsWith("0"))
            body = phoneNumber.drop(1)
        binding.phoneNumberTv.text = "0".plus(body)
        Log.d(TAG, "onPhoneNumberSelect: body phoneNumber : $body")
        viewModel.setMobileNumber(phoneNumber = body)
        selectOperatorForNumber(body)
    }
    /**
     * Writes straight to the view model with no display update or operator detection.
     * onViewCreated passes back the value it just read from the view model.
     */
    private fun setPhoneNumber(phoneNumber : String) {
        Log.d(TAG, "setPhoneNumber: ")
        viewModel.setMobileNumber(phoneNumber = phoneNumber)
    }
    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the observer
     * never touches a dead view.
     */
    private fun initObserver() {
        Log.d(TAG, "initObserver: ")
        viewModel.selectedSimTypeInfoLiveData.observe(viewLifecycleOwner,
            SimTypeObserver(fragment = this))
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        binding = NewBuyPackageBinding.inflate(inflater,container, false)
        return binding.root
    }

    /**
     * initView must run before selectOperatorForNumber. performClick only reaches onClick once the
     * listeners are registered; otherwise the operator would not be selected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        Log.d(TAG, "onViewCreated: mobile number : ${viewModel.getMobileNumber()}")
        initView()
        setPhoneNumber(viewModel.getMobileNumber())
        selectOperatorForNumber(viewModel.getMobileNumber())
        initObserver()
        Log.d(TAG, "onViewCreated: get mno : ${OperatorUtils.getOperatorType(viewModel.getMobileNumber())}")
        Log.d(TAG, "onViewCreated: ${DateTimeUtils.getCurrentDateJavaFormat()}")
    }
    /**
     * Dismisses the sheet first, then opens the system contact picker; its result arrives in
     * contactPickerLauncher.
     */
    override fun onContactPick() {
        Log.d(TAG, "onContactSelected: ")
        bottomSheet.dismissBottomSheet()
        startContactActivity()
    }
    /**
     * Registered as a property initializer, which happens during construction, so it is in place
     * before the fragment is created as the Activity Result API requires. Only RESULT_OK is
     * handled; a cancelled pick changes nothing. A picked number is normalized by AppUtils and
     * then validated. An invalid number shows an error and leaves the display as it was. A valid
     * one updates the display and calls setSimPhoneNumber, without re-detecting the operator.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "result : ${result.data?.data} ")
            val phoneNumber = AppUtils.getStandardMobileNumber(AppUtils.getPhoneNumberFromActivityResult(requireActivity(), Activity.RESULT_OK , result.data))
            Log.d(TAG, "phone number : $phoneNumber ")
            if (ValidationUtils.isNotValidMobileNumber(phoneNumber))
                showMessage(R.string.mobileNumberIsNotValid, isSuccess = false)
            else {
                binding.phoneNumberTv.text = "0".plus(phoneNumber)
                viewModel.setSimPhoneNumber(phoneNumber)
            }
        }
    }

        /**
         * ACTION_PICK with the phone-number content type limits the picker to phone entries, so
         * the result refers to a single number.
         */
        private fun startContactActivity() {
            Log.d(TAG, "startContactActivity: ")
            val contactIntent = Intent(Intent.ACTION_PICK).apply {
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
            contactPickerLauncher.launch(contactIntent)
        }
        companion object {
            /**
             * Used as the 0 dp stroke width given to the unselected type buttons.
             */
            const val INITIAL_VALUE : Int = 0
        }

        /**
         * Dispatches on the clicked view's id. Programmatic performClick calls from
         * selectOperatorForNumber also land here.
         */
        override fun onClick(v: View) {
            Log.d(TAG, "onClick: ")
            val view = requireView()
            when (v.id) {
                R.id.submitBtn -> {
                    Log.d(TAG, "onPackageClicked: ")
                    // Passes selectedSimType to the next screen as navigation data.
                    navigateTo(BuyPackageDirection(data = selectedSimType))
                }
                R.id.btnBack -> {
                    navigateBack()
                }

                // This branch and the next two mirror each other. The chosen button gets a 1.5 dp
                // colorPrimary stroke, the other two get a 0 dp white stroke, and the matching
                // type string goes to the view model.
                R.id.btnPrePaid -> {
                    Log.d(TAG, "onPackageClicked: btnPrePaid is clicked")
                    view.findViewById<MaterialButton>(R.id.btnPrePaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.colorPrimary)
                    view.findViewById<MaterialButton>(R.id.btnPrePaid).strokeWidth = DimensionUtils.dpToPx(requireContext(), 1.5f)
                    view.findViewById<MaterialButton>(R.id.btnPostPaid).strokeWidth = DimensionUtils.dpToPx(requireContext(), INITIAL_VALUE.toFloat())
                    view.findViewById<MaterialButton>(R.id.btnPostPaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    view.findViewById<MaterialButton>(R.id.btnData).strokeWidth = DimensionUtils.dpToPx(requireContext(), INITIAL_VALUE.toFloat())
                    view.findViewById<MaterialButton>(R.id.btnData).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    viewModel.setSimCardType("PREPAID")
                }
                R.id.btnPostPaid -> {
                    Log.d(TAG, "onPackageClicked: btnPostPaid is clicked")
                    view.findViewById<MaterialButton>(R.id.btnPostPaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.colorPrimary)
                    view.findViewById<MaterialButton>(R.id.btnPostPaid).strokeWidth = DimensionUtils.dpToPx(requireContext(), 1.5f)
                    view.findViewById<MaterialButton>(R.id.btnPrePaid).strokeWidth = DimensionUtils.dpToPx(requireContext(), INITIAL_VALUE.toFloat())
                    view.findViewById<MaterialButton>(R.id.btnPrePaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    view.findViewById<MaterialButton>(R.id.btnData).strokeWidth = DimensionUtils.dpToPx(requireContext(), INITIAL_VALUE.toFloat())
                    view.findViewById<MaterialButton>(R.id.btnData).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    viewModel.setSimCardType("POSTPAID")
                }
                R.id.btnData -> {
                    Log.d(TAG, "onPackageClicked: btnData is clicked")
                    view.findViewById<MaterialButton>(R.id.btnData).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.colorPrimary)
                    view.findViewById<MaterialButton>(R.id.btnData).strokeWidth = DimensionUtils.dpToPx(requireContext(), 1.5f)
                    view.findViewById<MaterialButton>(R.id.btnPrePaid).strokeWidth = DimensionUtils.dpToPx(requireContext(), INITIAL_VALUE.toFloat())
                    view.findViewById<MaterialButton>(R.id.btnPrePaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    view.findViewById<MaterialButton>(R.id.btnPostPaid).strokeWidth = DimensionUtils.dpToPx(requireContext(), INITIAL_VALUE.toFloat())
                    view.findViewById<MaterialButton>(R.id.btnPostPaid).strokeColor = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    viewModel.setSimCardType("DATA")
                }
                // Hides the data button for this operator. The operator is set before resetViews
                // clears the SIM type, so the user must choose a type again.
                R.id.mciSimImg -> {
                    view.findViewById<MaterialButton>(R.id.btnData).visibility = View.GONE
                    Log.d(TAG, "onPackageClicked: mciChargeImg is clicked")
                    viewModel.setSimOperator("MCI")
                    resetViews()
                    enlargeSimImage(requireView().findViewById(R.id.mciSimImg))
                    shrinkSimImage(requireView().findViewById(R.id.mtnSimImg))
                    shrinkSimImage(requireView().findViewById(R.id.rightelSimImg))
                }
                // Same as the MCI branch, except that resetViews runs before the operator is
                // stored.
                R.id.mtnSimImg -> {
                    view.findViewById<MaterialButton>(R.id.btnData).visibility = View.GONE
                    resetViews()
                    viewModel.setSimOperator("MTN")
                    enlargeSimImage(requireView().findViewById(R.id.mtnSimImg))
                    shrinkSimImage(requireView().findViewById(R.id.mciSimImg))
                    shrinkSimImage(requireView().findViewById(R.id.rightelSimImg))
                }
                // Only this operator shows the data button; the other two branches set it to GONE.
                R.id.rightelSimImg -> {
                    Log.d(TAG, "onPackageClicked: rightelChargeImg is clicked")
                    view.findViewById<MaterialButton>(R.id.btnData).visibility = View.VISIBLE
                    resetViews()
                    viewModel.setSimOperator("RTL")
                    enlargeSimImage(requireView().findViewById(R.id.rightelSimImg))
                    shrinkSimImage(requireView().findViewById(R.id.mtnSimImg))
                    shrinkSimImage(requireView().findViewById(R.id.mciSimImg))
                }
                // Creates a new sheet on every click and keeps it in bottomSheet. This fragment is
                // passed as all three listeners, along with the "package" argument.
                R.id.changeNumberTxt -> {
                    Log.d(TAG, "onPackageClicked: change number tv")
                    bottomSheet = PhoneNumbersBottomSheet(this@NewBuyPackageFragment,this@NewBuyPackageFragment,this@NewBuyPackageFragment,"package")
                    bottomSheet.show(parentFragmentManager,"phoneNumber")
                }
            }
        }

}
