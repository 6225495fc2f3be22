/*
 * Shows the user's profile as text inputs filled from the activity-scoped ProfileFragmentVM's
 * profileEntity, and enables each input only when the entity marks its field as not locked. A tap
 * on submit reads every input and sends a ProfileUpdate action with the entity to the view model.
 * Two collectors tied to the view's lifecycle handle the replies. The state collector drives the
 * submit button's loading and enabled state, and it opens the success screen once the profile is
 * updated. The field collector puts an error on the postal code input. The birth date input opens
 * a date dialog that writes the chosen date back into it.
 */
package com.telnorio.ewano.ui.fragments.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentProfileDetailsBinding
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class ProfileDetailsFragment :
    Hilt_ProfileDetailsFragment(R.layout.fragment_profile_details) {

    private val tag = ProfileDetailsFragment::class.java.simpleName
    /**
     * Assigned in onViewCreated before any click can reach setCalendar, which passes it to
     * setDateTextToInputs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var persianDateUtils: PersianDateUtils
    val binding by viewBinding(FragmentProfileDetailsBinding::bind)

    /**
     * Scoped to the activity, so this screen reads the same profileEntity that other fragments of
     * the activity have loaded.
     */
    val viewModel: ProfileFragmentVM by activityViewModels()

    private val profileEntity = ProfileEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance, not again each time the view
        // is recreated.
        trackScreen(tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        persianDateUtils = PersianDateUtils(requireContext())
        binding.toolbar.titleText.text = getString(R.string.profileDetailsTitle)
        binding.toolbar.backView.setDebouncedClickListener {
            navigateBack()
        }
        // The phone number comes from generalUseCase, not from profileEntity, and is only shown as
        // text.
        binding.phoneNumberTxt.text = viewModel.generalUseCase.getPhoneNumber()

        // With safe calls, a null entity or null attributes pass null to setText instead of
        // throwing.
        binding.firstNameTextInputEdt.textInput.setText(viewModel.profileEntity?.firstName)
        binding.lastNameTextInputEdt.textInput.setText(viewModel.profileEntity?.lastName)
        binding.nationalCodeTextInputEdt.textInput.setText(viewModel.profileEntity?.attributes?.nationalCode)
        binding.birthDayTextInputEdt.textInput.setText(viewModel.profileEntity?.attributes?.birthDate)
        binding.emailTextInputEdt.textInput.setText(viewModel.profileEntity?.email)
        binding.addressTextInputEdt.textInput.setText(viewModel.profileEntity?.attributes?.address)
        binding.postalCodeTextInputEdt.textInput.setText(viewModel.profileEntity?.attributes?.postalCode)

        // Comparing the nullable flag with == false enables a field only when the entity says it
        // is unlocked. For example, a null entity gives null == false, which is false, so the
        // field stays disabled.
        binding.firstNameTextInputEdt.isValueSet = viewModel.profileEntity?.isFirstNameLocked == false
        binding.firstNameTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isFirstNameLocked == false
        binding.lastNameTextInputEdt.isValueSet = viewModel.profileEntity?.isLastNameLocked == false
        binding.lastNameTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isLastNameLocked == false
        binding.emailTextInputEdt.isValueSet = viewModel.profileEntity?.isEmailLocked == false
        binding.emailTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isEmailLocked == false
        binding.emailTextInputEdt.isValueSet = viewModel.profileEntity?.isEmailLocked == false
        binding.birthDayTextInputEdt.isValueSet = viewModel.profileEntity?.isBirthDateLocked == false
        binding.birthDayTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isBirthDateLocked == false
        binding.nationalCodeTextInputEdt.isValueSet = viewModel.profileEntity?.isNationalCodeLocked == false
        binding.nationalCodeTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isNationalCodeLocked == false
        binding.postalCodeTextInputEdt.isValueSet = viewModel.profileEntity?.isPostalCodeLocked == false
        binding.postalCodeTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isPostalCodeLocked == false
        binding.addressTextInputEdt.isValueSet = viewModel.profileEntity?.isAddressLocked == false
        binding.addressTextInputEdt.inputLayout.isEnabled = viewModel.profileEntity?.isAddressLocked == false


        // A click on the birth date layout opens the date dialog through setCalendar.
        binding.birthDayTextInputEdt.inputLayout.setDebouncedClickListener {
            setCalendar()
        }

        binding.birthDayTextInputEdt.setDebouncedClickListener {
            navigateTo(
                ProfileDetailsFragmentDirections.actionProfileDetailsFragmentToProgressFragment(),
                homeFragment = true
            )
        }
        // The guide button opens the ID selection bottom sheet on the home navigation.
        binding.guidBtn.setDebouncedClickListener {
            navigateTo(
                ProfileDetailsFragmentDirections.actionProfileDetailsFragmentToBottomSheetSelectIDFragment(),
                homeFragment = true
            )
        }

        binding.birthDayTextInputEdt.setDebouncedClickListener {
            lifecycleScope.launch {
                // Every input's text is read at click time, so the action carries edits that have
                // not been saved yet.
                viewModel.sendActions(
                    ProfileFragmentAction.ProfileUpdate(
                        viewModel.profileEntity,
                        binding.firstNameTextInputEdt.getText(),
                        binding.lastNameTextInputEdt.getText(),
                        binding.emailTextInputEdt.getText(),
                        binding.birthDayTextInputEdt.getText(),
                        binding.nationalCodeTextInputEdt.getText(),
                        binding.postalCodeTextInputEdt.getText(),
                        binding.addressTextInputEdt.getText(),
                    )
                )

            }
        }
        // Sends the same ProfileUpdate as above: the current entity plus the text of all seven
        // inputs. The reply comes back through viewModel.state.
        binding.submitBtn.setClickListener{
            lifecycleScope.launch {
                viewModel.sendActions(
                    ProfileFragmentAction.ProfileUpdate(
                        viewModel.profileEntity,
                        binding.firstNameTextInputEdt.getText(),
                        binding.lastNameTextInputEdt.getText(),
                        binding.emailTextInputEdt.getText(),
                        binding.birthDayTextInputEdt.getText(),
                        binding.nationalCodeTextInputEdt.getText(),
                        binding.postalCodeTextInputEdt.getText(),
                        binding.addressTextInputEdt.getText(),
                    )
                )
            }
        }

        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed and start again with a new view, and they touch binding only while it exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect(::collectState)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.field.collect(::collectField)
        }


    }

    /**
     * A null state fails the is-check and is ignored. Otherwise the button follows the loading
     * flag, and its enabled state follows readyToUpdate.
     */
    private fun collectState(profileFragmentState: ProfileFragmentState?) {
        when (profileFragmentState) {
            is ProfileFragmentState -> {
                profileFragmentState.let {
                    binding.submitBtn.setLoading(it.loading)

                    binding.submitBtn.isEnabled = it.readyToUpdate

                    // Once the update has succeeded, the hasReferral flag of the stored profile
                    // and FIRST_TIME = "MAIN" are passed to SuccessAddressFragment.
                    if (it.profileUpdated) {
                        val bundle = Bundle()
                        bundle.putString(

                            "HAS_REFERRAL",
                            viewModel.profileUpdateUseCase.getProfileFromMemoryOrLocal().hasReferral
                        )
                        bundle.putString("FIRST_TIME", "MAIN")

                        navigateTo(
                            R.id.SuccessAddressFragment,
                            bundle,
                            homeFragment = true
                        )
                    }

                }
            }
        }


    }

    /**
     * Only the postal code input receives a field error; a null field is ignored.
     */
    private fun collectField(profileFragmentField: ProfileFragmentField?) {
        when (profileFragmentField) {
            is ProfileFragmentField -> {
                profileFragmentField.let {
                    binding.postalCodeTextInputEdt.setInputError(it.error)
                }
            }
        }


    }

    /**
     * The dialog's year, month and day are written into the birth date input in the solar calendar
     * mode, formatted through persianDateUtils.
     */
    private fun setCalendar() {
        setUniversalDateDialog(
            onDateSelected = { year, month, day ->
                // تنظیم تاریخ انتخاب شده در ورودی
                val calendarType = RahCalCustomMode.SOLAR_CALENDAR

                setDateTextToInputs(
                    year, month, day, calendarType, persianDateUtils, binding.birthDayTextInputEdt
                )
            }
        )


    }
}
