/*
 * Runs the add/edit plate screen: it wires up the plate widget and the phone, national code,
 * vehicle name and VIN inputs, then hands the real work to helper objects. Field changes reach
 * AddPlateFieldUpdater through LiveData observers, each built with this fragment and an index that
 * differs per source. Taps go to AddPlateAction and ClickDispatcher in the same way. In edit mode
 * the fields are filled from the navigation argument and the identity fields are locked. Three
 * coroutines on the view lifecycle scope run the state, flow and message jobs.
 */
package com.telnorio.ewano.ui.fragments.car.addPlate

import addplate.AddPlateAction
import addplate.AddPlateFragmentArgs
import addplate.AddPlateFieldUpdater
import addplate.ClickDispatcher
import addplate.AddPlateObserveFlowsJob
import addplate.AddPlateObserveMessagesJob
import addplate.AddPlateObserveStateJob
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate.AddPlateVM
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentAddPlateBinding as AddPlateFragmentBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setViewEnabled
import kotlinx.coroutines.launch
import viewutils.FragmentCallback
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class AddPlateFragment : Hilt_AddPlateFragment(R.layout.fragment_add_plate) {
    val TAG = "AddPlateFragment"
    val binding: AddPlateFragmentBinding by viewBinding(AddPlateFragmentBinding::bind)
    val viewModelAdd: AddPlateVM by viewModels()
    val args: AddPlateFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(AddPlateFragment::class.java.simpleName)
    }

    /**
     * Touches binding, so callers must only invoke it while the view exists.
     */
    fun toggleLoading(isLoading: Boolean) {
        if (isLoading) binding.loadingLayout.root.makeVisible() else binding.loadingLayout.root.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelAdd.loadPlateItems()

        // The plate widget gets the child fragment manager and the activity here, before any plate
        // is bound to it in edit mode below.
        binding.vehiclePlate.childFragmentManager = childFragmentManager
        binding.vehiclePlate.reqActivity = requireActivity()

        // Chains focus from the plate widget to the vehicle name field.
        binding.vehiclePlate.setNextInputTextFocus(binding.vehicleNameInput.textInput)

        binding.header.title.text = getString(R.string.add_plate)

        binding.header.backView.setDebouncedClickListener { AddPlateAction(this, 0).invoke() }

        // The constructed object is not kept; FragmentCallback receives the updater with index 0,
        // while the observers below use indices 1 to 3.
        FragmentCallback(this, AddPlateFieldUpdater(this, 0))

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onViewCreated without piling up.
        binding.nationalCodeInput.editTextLiveData
            .observe(viewLifecycleOwner, Observer(AddPlateFieldUpdater(this, 1)))

        binding.phoneInput.phoneNumberLiveData
            .observe(viewLifecycleOwner, Observer(AddPlateFieldUpdater(this, 2)))

        binding.vehiclePlate.validityLiveData
            .observe(viewLifecycleOwner, Observer(AddPlateFieldUpdater(this, 3)))

        binding.infoButton.setOnClickListener(ClickDispatcher(this, 0))

        // Edit mode needs both the flag and a plate; with editMode true but no plate, the screen
        // stays in add mode.
        if (args.editMode && args.plate != null) {
            args.plate.toString()

            // Phone and national code are locked and their clear icons are hidden below, while
            // vehicle name and VIN stay editable.
            binding.phoneInput.inputLayout.setViewEnabled(false)
            binding.nationalCodeInput.inputLayout.setViewEnabled(false)
            binding.submit.setLbTitle(getString(R.string.edit))

            // Missing values are written as empty text, which clears anything already in these
            // fields.
            binding.vehicleNameInput.textInput.setText(args.plate?.vehicleName ?: "")
            binding.phoneInput.textInput.setText(args.plate?.plate?.msisdn ?: "")
            binding.nationalCodeInput.textInput
                .setText(args.plate?.plate?.nationalCode ?: "")
            binding.vinInput.textInput.setText(args.plate?.plate?.vin ?: "")

            binding.vehiclePlate.bindPlate(args.plate?.plate)

            // Disabled after binding, so the filled-in plate cannot be changed.
            binding.vehiclePlate.disableInputs()

            binding.nationalCodeInput.binding.clearIv.makeGone()
            binding.phoneInput.binding.clearIv.makeGone()
        }

        binding.submit.setClickListener { AddPlateAction(this, 1).invoke() }

        // launchWhenStarted pauses the state job while the view is below STARTED, the flow job
        // runs whatever the state, and the message job only pauses below CREATED; all three are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { AddPlateObserveStateJob(this@AddPlateFragment).invoke() }

        viewLifecycleOwner.lifecycleScope.launch { AddPlateObserveFlowsJob(this@AddPlateFragment).invoke() }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated { AddPlateObserveMessagesJob(this@AddPlateFragment).invoke() }


    }
}
