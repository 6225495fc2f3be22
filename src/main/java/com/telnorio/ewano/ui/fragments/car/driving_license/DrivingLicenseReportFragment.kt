/*
 * Shows the licenses passed in through navigation arguments, or a fallback card when the lookup
 * failed. onCreateView inflates the binding. onViewCreated sets the header, attaches the adapter
 * and picks the success or failure layout from the arguments. It also wires both the home button
 * and system back to pop the back stack.
 */
package com.telnorio.ewano.ui.fragments.car.driving_license

import app.dispatch.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.dialog.BackPressHandler
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.drivinglicense.callbacks.DrivingLicenseReportFragmentArgs
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import com.telnorio.ewano.databinding.FragmentDrivingLicenseReportBinding

class DrivingLicenseReportFragment :
    BaseFragment(R.layout.fragment_driving_license_report) {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentDrivingLicenseReportBinding
    private lateinit var drivingLicensesAdapter: ItemAdapter
    val viewModel: DrivingLicenseReportFragmentVM by viewModels()
    private val navArgs: DrivingLicenseReportFragmentArgs by navArgs()
    private val inputHelper: BackPressHandler = BackPressHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrivingLicenseReportBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        binding.included.title.text = getString(R.string.driving_license_list_of_qualified_people)
        hideKeyboardInFragment()

        with(binding.included) {
            backView.makeGone()
            infoIcon.makeGone()
        }
        // The click block is empty, so tapping a row does nothing.
        drivingLicensesAdapter = ItemAdapter { }
        binding.recyclerView.adapter = drivingLicensesAdapter
        // Both checks must hold: a success flag with a null result still takes the failure branch.
        if (navArgs.isSuccess && navArgs.result != null) {
            val adapter = drivingLicensesAdapter
            // A null license list becomes an empty one, and the national code is passed along with
            // the list.
            adapter.submitList(
                navArgs.result?.licenses ?: arrayListOf(),
                navArgs.nationalCode
            )
            viewLifecycleOwner.lifecycleScope.launch {
                binding.nationalCode.text = navArgs.nationalCode
            }
        } else {
            // In the failure layout the list and status message are hidden, the invoice card is
            // shown, and the national code shows as a dash.
            binding.recyclerView.makeGone()
            binding.statusMessageContainer.makeGone()
            binding.invoiceParentCardView.visibility = View.VISIBLE
            with(binding) {
                viewLifecycleOwner.lifecycleScope.launch {
                    nationalCode.text = "-"
                }
            }
        }
        binding.btnBackToHome2.setDebouncedClickListener {
            findNavController().popBackStack()
        }
        // System back is tied to the fragment's lifecycle and does the same as the home button.
        inputHelper.register(activity, lifecycle) {
            findNavController().popBackStack()
        }
    }


}
