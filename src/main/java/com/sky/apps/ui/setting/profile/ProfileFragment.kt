/*
 * Shows the user's profile in an editable form and sends changes back through ProfileFragmentVM.
 * onCreateView inflates the binding, then onViewCreated runs initViews to wire the widgets and
 * initObserver to subscribe to the ViewModel's LiveData and start the first load. Field watchers
 * show live error hints, and updateProfileAction checks the names and national code again before
 * building an UpdateProfileReq. Each ResponseState drives the screen: Loading shows the loader,
 * Success fills the form or confirms the save, and Error shows a message. The year, month and day
 * fields are shared by the date picker callback and the load observer.
 */
package com.sky.apps.ui.setting.profile

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.apiDataModel.profile.UpdateProfileReq
import com.sky.apps.data.source.remote.ResponseServiceStatus
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.view.LoadingButton

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat

import unnamed.AfterTextChangedWatcher
import unnamed.DateHelper
import unnamed.FragmentProfileBinding
import unnamed.ProfileFragmentArgs

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private val TAG = ProfileFragment::class.java.simpleName
    private var _binding: FragmentProfileBinding? = null
    /**
     * Non-null access to the view binding, valid only between onCreateView and onDestroyView;
     * outside that window `_binding!!` throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * ownerProducer returns the fragment itself, so the ViewModel is scoped to this fragment and
     * not shared with the activity or other fragments.
     */
    private val viewModel: ProfileFragmentVM by viewModels(ownerProducer = { this })
    var profile: ProfileRes = ProfileRes()
    private val args: ProfileFragmentArgs by navArgs()
    /**
     * The picker opens on year, month and day; they keep these starting values until a date is
     * picked or loaded from the profile.
     */
    private var year = 1370;
    private var month = 1;
    private var day = 1;


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ");

        logScreenView(VIEW_EVENT_PREFIX + TAG);
        initViews()
        initObserver()
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ");
        // view is non-null here because initViews runs from onViewCreated, after onCreateView has
        // returned the binding root.
        view!!.findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener { onPopBackStack() };
        view!!.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.profile);
        view!!.findViewById<TextView>(R.id.txtMobileNumber).text = viewModel.sharedPref.getMobileNumber();
        view!!.findViewById<EditText>(R.id.edtFirstName).requestFocus();

        // The prefix is an asterisk followed by two spaces, so the span over indices 0 to 3 colors
        // exactly those three characters with the error color and leaves the label text unchanged.
        val nationalCodeTextDefault =
            "*  ${getString(R.string.nationalCode)}"
        val nationalCodeText = SpannableString(nationalCodeTextDefault)
        nationalCodeText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.uiKitErrorColor)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view!!.findViewById<EditText>(R.id.edtNationalCode).hint = nationalCodeText


        view!!.findViewById<LoadingButton>(R.id.btnUpdateProfile).setClickListener {
            updateProfileAction();
        };

        // Runs on every edit: the error is cleared only when isValidNationalCode accepts the whole
        // current text, so an empty field is also checked by that rule.
        view!!.findViewById<EditText>(R.id.edtNationalCode).addTextChangedListener(
            AfterTextChangedWatcher {
                if (!isValidNationalCode(it.toString())) {
                    view!!.findViewById<EditText>(R.id.edtNationalCode).setError(getString(R.string.invalidNationalCode))
                } else {
                    view!!.findViewById<EditText>(R.id.edtNationalCode).setError(null)
                }
            }
        )


        // The button and the surrounding layout both open the same picker, so a tap anywhere on
        // the row works.
        view!!.findViewById<TextView>(R.id.btnBirthDate).setOnClickListener {
            showBirthDatePicker();
        };
        view!!.findViewById<ConstraintLayout>(R.id.layoutBirthDate).setOnClickListener {
            showBirthDatePicker();
        };

        // Reads the current expanded state, inverts it, then sets the chevron to match: up when
        // the section is now expanded and down when it is collapsed.
        view!!.findViewById<ConstraintLayout>(R.id.btnShowHidePersonalInfo).setOnClickListener {
            var show: Boolean = binding.expandablePersonalInfo.isExpanded();
            show = !show;
            binding.expandablePersonalInfo.setExpanded(show);
            if (show) {
                binding.imgShowHidePersonalInfo.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_up);
            } else {
                binding.imgShowHidePersonalInfo.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_down);
            }
        };
        // Same toggle as the personal info section, applied to the contact section and its own
        // chevron.
        view!!.findViewById<ConstraintLayout>(R.id.btnShowHideContactInfo).setOnClickListener {
            var show: Boolean = binding.expandableContactInfo.isExpanded();
            show = !show;
            binding.expandableContactInfo.setExpanded(show);
            if (show) {
                binding.imgShowHideContactInfo.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_up);
            } else {
                binding.imgShowHideContactInfo.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_down);
            }
        };
        // An empty email clears the error, so the field is optional; any other text must pass
        // isValidEmail.
        view!!.findViewById<TextView>(R.id.edtEmail).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString() == "" || s.toString() == null) {
                        view!!.findViewById<EditText>(R.id.edtEmail).setError(null)
                    } else if (!isValidEmail(s.toString())) {
                        view!!.findViewById<EditText>(R.id.edtEmail).setError(getString(R.string.invalidEmailAddress))
                    } else {
                        view!!.findViewById<EditText>(R.id.edtEmail).setError(null)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            }

        )

        // Empty text clears the error, so this watcher never flags a blank name. Text of one or
        // two characters, such as "Al", shows ErrorBadName, and "Ali" clears it. Blank names are
        // rejected only by updateProfileAction.
        view!!.findViewById<EditText>(R.id.edtFirstName).addTextChangedListener(
            AfterTextChangedWatcher {
                if (it?.toString() == "" || it.toString() == null) {
                    view!!.findViewById<EditText>(R.id.edtFirstName).setError(null)
                } else if (it.toString().length < 3) {
                    view!!.findViewById<EditText>(R.id.edtFirstName).setError(getString(R.string.ErrorBadName))
                    return@AfterTextChangedWatcher
                } else {
                    view!!.findViewById<EditText>(R.id.edtFirstName).setError(null)
                }

            }
        )

        // Same length rule as the first name watcher, applied to the last name field.
        view!!.findViewById<EditText>(R.id.edtLastName).addTextChangedListener(
            AfterTextChangedWatcher {
                if (it?.toString() == "" || it.toString() == null) {
                    view!!.findViewById<EditText>(R.id.edtLastName).setError(null)
                } else if (it.toString().length < 3) {
                    view!!.findViewById<EditText>(R.id.edtLastName).setError(getString(R.string.ErrorBadName))
                    return@AfterTextChangedWatcher
                } else {
                    view!!.findViewById<EditText>(R.id.edtLastName).setError(null)
                }
            }
        )

        view!!.findViewById<ImageView>(R.id.btnChangeProfilePicture).setOnClickListener {
            // Changing the picture is passed to the superclass's onCielionDialog.
            super.onCielionDialog();
        };
    };

    /**
     * Opens DateHelper's picker at the stored year, month and day, so a second opening starts from
     * the last picked or loaded date.
     */
    fun showBirthDatePicker() {
        Log.d(TAG, "onClickSelectBirthDate: ")
        DateHelper.showDatePicker(requireActivity(),
            year, month, day,
            object : DateHelper.Companion.OnDateSelectedListener {
                override fun onDateSelected(year2: Int, month2: Int, day2: Int) {
                    try {
                        // The fields are stored before formatting, so the next opening of the
                        // picker starts on this date.
                        year = year2;
                        month = month2;
                        day = day2;
                        // Builds year/MM/DD with zero padding for one-digit parts. For example,
                        // 1375, 3, 7 gives "1375/03/07", and 1375, 11, 20 gives "1375/11/20".
                        var tempBirthDate = "${year2}/";
                        if (month2 < 10) {
                            tempBirthDate = "${tempBirthDate}0";
                        }
                        tempBirthDate += "${month2}/";

                        if (day2 < 10) {
                            tempBirthDate = "${tempBirthDate}0";
                        }
                        tempBirthDate += "${day2}"

                        // The safe call skips the UI update if the callback fires after
                        // onDestroyView has cleared the binding, but the fields and
                        // viewModel.birthDate are still updated.
                        _binding?.let { it.txtBirthDate.text = tempBirthDate };
                        // The ViewModel copy uses DateHelper.formatDate with the true flag, a
                        // separate format from the slash text shown on screen.
                        viewModel.birthDate = DateHelper.formatDate(
                            year2, month2, day2,
                            true
                        );

                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
            }
        )
    }

    /**
     * Registers three observers that follow the same pattern. Loading shows the loader, and
     * Success and Error dismiss it. An Error with ASSEMBLE status shows a fixed non-cancelable
     * message, and any other error goes to showError. The first profile load starts only after all
     * three are registered.
     */
    private fun initObserver() {
        Log.d(TAG, "initObserver: ");
        viewModel.profileDetails.observe(viewLifecycleOwner, {
            when (it) {
                is ResponseState.Success -> {
                    dismissLoading();
                    Log.d(TAG, "genderId: " + it.data.genderId);
                    // Each text field takes the server value, or an empty string when that value
                    // is null.
                    binding.edtFirstName.setText(
                        if (it.data.firstName == null) {
                            ""
                        } else {
                            it.data.firstName
                        }
                    )
                    binding.edtLastName.setText(
                        if (it.data.lastName == null) {
                            ""
                        } else {
                            it.data.lastName
                        }
                    )
                    binding.edtAddress.setText(
                        if (it.data.address == null) {
                            ""
                        } else {
                            it.data.address
                        }
                    )
                    binding.edtPostalCode.setText(
                        if (it.data.postalCode == null) {
                            ""
                        } else {
                            it.data.postalCode
                        }
                    )
                    binding.edtNationalCode.setText(
                        if (it.data.codeMeli == null) {
                            ""
                        } else {
                            it.data.codeMeli
                        }
                    )
                    binding.edtEmail.setText(
                        if (it.data.email == null) {
                            ""
                        } else {
                            it.data.email
                        }
                    )
                    // A null birth date clears both the displayed text and viewModel.birthDate,
                    // and leaves the picker fields as they were.
                    if (it.data.dateBirth == null) {
                        binding.txtBirthDate.text = "";
                        viewModel.birthDate = "";
                    } else {
                        // The server date is normalized first, then parsed as yyyy-MM-dd. parse
                        // throws ParseException when the text does not begin with a date in that
                        // pattern.
                        val data = DateHelper.normalizeDate(
                            it.data.dateBirth
                        )

                        val intent = SimpleDateFormat("yyyy-MM-dd").parse(data);
                        val year =  DateHelper.getYear(intent).toInt()
                        val month =  DateHelper.getMonth(intent).toInt()
                        val day = DateHelper.getDay(intent).toInt()
                        // The local year, month and day shadow the fields, so `this.` is needed to
                        // store them for the picker.
                        this.year = year;
                        this.month = month;
                        this.day = day;

                        // Same zero-padded year/MM/DD text as the picker callback.
                        var tempBirthDate = "${year}/";
                        if (month < 10) {
                            tempBirthDate = "${tempBirthDate}0";
                        }
                        tempBirthDate += "${month}/";
                        if (day < 10) {
                            tempBirthDate = "${tempBirthDate}0";
                        }
                        tempBirthDate+= "${day}";
                        binding.txtBirthDate.text = tempBirthDate;
                        // The ViewModel gets the normalized server string, while the picker path
                        // stores the formatDate output.
                        viewModel.birthDate = DateHelper.normalizeDate(
                            it.data.dateBirth
                        );

                    }
                }
                is ResponseState.Error -> {
                    dismissLoading();
                    when (it.error.status) {

                        ResponseServiceStatus.ASSEMBLE -> {
                            run {
                                showMessage(
                                    getString(R.string.ErrorConnectionFailedAssemble),
                                    cancelable = false
                                )
                            }
                        }
                        else -> {
                            run {
                                showError(
                                    requireActivity(),
                                    it
                                )
                            };
                        }
                    }

                }
                is ResponseState.Loading -> {
                    Log.d(TAG, "Loading: ");
                    // Loading shows the spinner; the Success and Error branches of this observer
                    // dismiss it.
                    showLoading();
                }
            }
        })
        // On a successful save, a confirmation message is shown, an analytics event is logged, and
        // the app navigates to the complete profile destination.
        viewModel.updateProfile.observe(viewLifecycleOwner, {
            when (it) {
                is ResponseState.Success -> {
                    dismissLoading();
                    run {
                        showMessage(
                            getString(R.string.profileInfoSaved),
                            cancelable = false
                        )
                    }
                    logEvent("user_profile_completed");
                    // view!! is safe only while the view exists; the observer is tied to
                    // viewLifecycleOwner, so it is not called after the view is destroyed.
                    Navigation.findNavController(view!!)
                        .run {
                            navigate(
                                R.id.action_profileFragment_to_profile_to_completeProfile
                            )
                        }


                }
                is ResponseState.Error -> {
                    dismissLoading();
                    when (it.error.status) {
                        ResponseServiceStatus.ASSEMBLE -> {
                            run {
                                showMessage(
                                    getString(R.string.ErrorConnectionFailedAssemble),
                                    cancelable = false
                                )
                            }
                        }
                        else -> {
                            run {
                                showError(
                                    requireActivity(),
                                    it
                                )
                            };
                        }
                    }
                }
                is ResponseState.Loading -> {
                    Log.d(TAG, "Loading: ");
                    showLoading();
                }
            }
        })

        // A successful status result reloads the profile through getProfileDetails, which posts to
        // profileDetails again.
        viewModel.statusResult.observe(viewLifecycleOwner, {
            when (it) {
                is ResponseState.Success -> {
                    dismissLoading();
                    viewModel.getProfileDetails();
                }
                is ResponseState.Error -> {
                    dismissLoading();
                    when (it.error.status) {
                        ResponseServiceStatus.ASSEMBLE -> {
                            run {
                                showMessage(
                                    getString(R.string.ErrorConnectionFailedAssemble),
                                    cancelable = false
                                )
                            }
                        }
                        else -> {
                            run {
                                showError(
                                    requireActivity(),
                                    it
                                )
                            };
                        }
                    }
                }
                is ResponseState.Loading -> {
                    Log.d(TAG, "Loading: ");
                    showLoading();
                }
            }
        })
        // Called after the observers are registered, so the Loading state posted by this request
        // reaches the profileDetails observer.
        viewModel.getProfileDetails();

        // "-1" marks a missing name or national code: ask for them and submit the form
        if (args.fullName == "-1" || args.nationalCode == "-1") {
            // The message lists only the missing items: the full name line when fullName is "-1",
            // the national code line when nationalCode is "-1", or both.
            showMessage(
                    "برای عضویت در باشگاه \n " + (
                            if (args.fullName == "-1" || args.nationalCode == "-1") {
                                "${
                                    (if (args.fullName == "-1") {
                                        "- نام و نام خانوادگی\n"
                                    } else {
                                        ""
                                    })
                                }${
                                    (if (args.nationalCode == "-1") {
                                        "- کد ملی\n"
                                    } else {
                                        ""
                                    })
                                }"
                            } else {
                                ""
                            }
                            ) +
                            "را وارد کنید", cancelable = false
                )

            // performClick runs updateProfileAction at once, which checks whatever the fields hold
            // at that moment and stops at the first failed check.
            binding.btnUpdateProfile.performClick();
        }


    }

    /**
     * Checks the fields in a fixed order: first name, then last name, then national code. The
     * first failure shows its message and returns, so only one message appears and no request is
     * sent. Only when all checks pass is an UpdateProfileReq built and handed to the ViewModel.
     */
    private fun updateProfileAction() {
        Log.d(TAG, "updateProfileAction: ");
        // Fails when the first name is empty or shorter than 3 characters. It then marks the field
        // with ErrorBadName and shows the same text as a non-cancelable message.
        if (view?.findViewById<EditText>(R.id.edtFirstName)?.text.toString() == null || view?.findViewById<EditText>(
                R.id.edtFirstName
            )?.text.toString() == "" || view?.findViewById<EditText>(R.id.edtFirstName)?.text.toString().length < 3
        ) {
            view!!.findViewById<EditText>(R.id.edtFirstName).setError(getString(R.string.ErrorBadName))
            showMessage(
                getString(R.string.ErrorBadName),
                cancelable = false
            )
            return;
        }
        // Same rule and message for the last name, checked only after the first name has passed.
        if (view?.findViewById<EditText>(R.id.edtLastName)?.text.toString() == null || view?.findViewById<EditText>(
                R.id.edtLastName
            )?.text.toString() == "" || view?.findViewById<EditText>(R.id.edtLastName)?.text.toString().length < 3
        ) {
            view!!.findViewById<EditText>(R.id.edtLastName).setError(getString(R.string.ErrorBadName))
            showMessage(
                getString(R.string.ErrorBadName),
                cancelable = false
            )
            return;
        }
        if(binding.edtNationalCode.text.toString().length > 0){
            // National code checks run only when the field is not empty, using the same
            // isValidNationalCode rule as the live field check.
            if (!isValidNationalCode(binding.edtNationalCode.text.toString())
            ) {
                showMessage(
                    getString(R.string.invalidNationalCode),
                    cancelable = false
                )
                return;
            }
        }


        binding.run {
            viewModel.run {
                // In any other case the field text is sent as is, so an empty field sends "" when
                // nationalCode is not "-1".
                var code_meli: String? =
                    binding.edtNationalCode.text.toString();
                // When nationalCode is "-1" and the field is still empty, null is sent instead
                // of an empty code.
                if (args.nationalCode == "-1" && code_meli.isNullOrEmpty()) {
                    code_meli = null;
                }

                // dateBirth is the displayed txtBirthDate text, for example "1375/03/07", not
                // viewModel.birthDate. The mobile number is read from sharedPref, not from the
                // form.
                viewModel.updateUserProfile(
                    UpdateProfileReq(
                        codeMeli = code_meli,
                        dateBirth = binding.txtBirthDate.text.toString(),
                        firstName = binding.edtFirstName.text.toString(),
                        lastName = binding.edtLastName.text.toString(),
                        address = binding.edtAddress.text.toString(),
                        postalCode = binding.edtPostalCode.text.toString(),
                        email = binding.edtEmail.text.toString(),
                        mobileNumber = sharedPref.getMobileNumber().toString()
                    )
                )
            }

        }



    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onResume() {
        super.onResume();
        logScreenView(TAG, true);
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        // The binding is cleared before super so that no destroyed views are kept; later access
        // through binding throws, while the `_binding?.let` in the picker callback just skips.
        _binding = null
        super.onDestroyView();
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
