/*
 * Profile screen with name, national code and email inputs, backed by a ProfileFragmentVM whose
 * owner is supplied by findNavControllerInfo. Each input's text goes to the view model as an
 * ObserveEdt action tagged ID, NAME or CODE. The view model answers through edtObserver, and
 * collectBool turns each answer into a DefineId, DefineCode or DefineName action. Other collectors
 * show field errors, ask for a profile update when updateGif emits true, and handle the result
 * string in collectRes. The back button finishes the whole activity.
 */
package com.telnorio.ewano.ui.fragments.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentProfileBinding
import app.helpers.addAfterTextChangedListener
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {
    private val tag = ProfileFragment::class.java.simpleName
    val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * The view model lives as long as the store owner that findNavControllerInfo returns, not just
     * as long as this fragment.
     */
    private val viewModel: ProfileFragmentVM by viewModels(
        ownerProducer = {
            findNavControllerInfo()
        }
    )

    /**
     * The latest text of the email, name and national code inputs, set by the listeners at the end
     * of onViewCreated.
     */
    private var cachedValue1 = ""
    private var cachedValue2 = ""
    private var cachedValue3 = ""
    private var cachedValue4 = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fields.collect(::collectProfileFields)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.edtObserver().collect(::collectBool)
        }
        // A null value is sent as "", so the view model always gets a string. The email input's
        // text is tagged ID.
        binding.emailTextInput.edtLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.sendActions(ProfileFragmentAction.ObserveEdt(ID, it))
            } else {
                viewModel.sendActions(ProfileFragmentAction.ObserveEdt(ID, ""))
            }
        }
        binding.nameTextInput.editTextLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.sendActions(ProfileFragmentAction.ObserveEdt(NAME, it))
            } else {
                viewModel.sendActions(ProfileFragmentAction.ObserveEdt(NAME, ""))
            }
        }
        binding.nationalCodeTextInput.editTextLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.sendActions(ProfileFragmentAction.ObserveEdt(CODE, it))
            } else {
                viewModel.sendActions(ProfileFragmentAction.ObserveEdt(CODE, ""))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle uses the fragment's lifecycle with its default STARTED state, so
            // updates stop arriving while the screen is below STARTED.
            viewModel.updateGif.flowWithLifecycle(lifecycle).collect(::collectUpdate)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.res.collect(::collectRes)
        }

        // Back finishes the activity instead of popping this screen.
        addOnBackPress {
            requireActivity().finish()
        }

        with(binding) {
            nameTextInput.textInput.setText(viewModel.profileEntity.firstName)
            nationalCodeTextInput.textInput.setText(viewModel.profileEntity.attributes.nationalCode)
            emailTextInput.textInput.setText(viewModel.profileEntity.email)
            toolbar.titleText.text = getString(R.string.profile)
            toolbar.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.danger_6
                )
            )
            toolbar.backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.danger_6))
            toolbar.backView.setDebouncedClickListener {
                navigateBack()
            }
            binding.exitTxt.setDebouncedClickListener {
                viewModel.sendActions(ProfileFragmentAction.NavigateToPaymentHistory)
            }
            binding.submitBtn.setClickListener {
                viewModel.sendActions(ProfileFragmentAction.Logout)
            }
            // Hidden, so its listener can only run if the button is made visible again.
            getFcmTokenBtn.visibility = View.GONE
            getFcmTokenBtn.setDebouncedClickListener {
                navigateTo(
                    ProfileFragmentDirections.actionProfileFragmentToBottomSheetSelectCurrencyFragment(),
                    homeFragment = true
                )
            }
            // Called on every view creation, so a recreated view asks for the cash card again.
            viewModel.getCashCard()

            emailTextInput.textInput.addAfterTextChangedListener { cachedValue1 = it.toString() }
            nameTextInput.textInput.addAfterTextChangedListener { cachedValue2 = it.toString() }
            nationalCodeTextInput.textInput.addAfterTextChangedListener { cachedValue3 = it.toString() }

        }
    }

    /**
     * Only true triggers RequestProfileUpdate; false does nothing.
     */
    private fun collectUpdate(boolean: Boolean) {
        if (boolean) {
            viewModel.sendActions(ProfileFragmentAction.RequestProfileUpdate)
        }
    }

    /**
     * The answer's id picks the matching Define action, which carries the answer's bool and int.
     * An id other than ID, CODE or NAME is ignored.
     */
    private fun collectBool(profileFragmentBool: ProfileObserve) {
        when (profileFragmentBool.id) {
           ID -> viewModel.sendActions(ProfileFragmentAction.DefineId(profileFragmentBool.bool, profileFragmentBool.int))
            CODE -> viewModel.sendActions(ProfileFragmentAction.DefineCode(profileFragmentBool.bool, profileFragmentBool.int))
            NAME -> viewModel.sendActions(ProfileFragmentAction.DefineName(profileFragmentBool.bool, profileFragmentBool.int))
        }
    }


    /**
     * A null field set is ignored; otherwise each input shows its own error from it.
     */
    private fun collectProfileFields(currencyItem: TopupViewField?) {
        currencyItem?.let {
            binding.emailTextInput.setInputError(currencyItem.email)
            binding.nationalCodeTextInput.setInputError(currencyItem.nationalCode)
            binding.nameTextInput.setInputError(currencyItem.name)
        }
    }


    /**
     * A null or empty string counts as success and goes back. Any other string is shown in a
     * bottom sheet, and the submit button is enabled again with its loading stopped, so the user
     * can try again.
     */
    private fun collectRes(string: String?) {
        if (string.isNullOrEmpty()) {
            navigateBack()
        } else {
            generalBottomSheet {
                message = string
            }
           binding.submitBtn.isEnabled = true
            binding.submitBtn.setLoading(false)

        }
    }

}
