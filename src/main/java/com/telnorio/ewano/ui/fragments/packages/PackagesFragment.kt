/*
 * Runs a package purchase form. The user picks an operator, a SIM type and a package type from
 * three horizontal lists, then types or picks a phone number before continuing or submitting.
 * onCreate builds the adapters before the view exists, and onViewCreated attaches them, wires the
 * buttons and app-bar dragging, and starts collectors that stop with the view. The form's state
 * lives in PackagesFragmentVM, and operator picks reach it as SelectedOperatorChanged events. The
 * showHistory flag lets a returning payment argument open its result screen once per setting.
 */
package com.telnorio.ewano.ui.fragments.packages

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.spans.AppBarTouchHandler
import com.telnorio.ewano.databinding.FragmentPackagesBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.getSavedStateLiveData
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.packagefilter.OperatorAdapter
import app.packagefilter.PackageAdapter
import app.violation.ViewCallbackAdapter
import app.packages.ActionPackagesToPackagesPLP
import app.packages.PackagesFragmentArgs
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class PackagesFragment : Hilt_PackagesFragment(R.layout.fragment_packages) {

    val TAG = "PackagesFragment"
    val binding by viewBinding(FragmentPackagesBinding::bind)
    val viewModel by viewModels<PackagesFragmentVM>()
    private val args by navArgs<PackagesFragmentArgs>()
    /**
     * All three are created in onCreate, so they exist before onViewCreated attaches them. The
     * SIM-type and package-type adapters differ in callback kind (11 vs 10), and the SIM-type one
     * also takes 0.
     */
    lateinit var packageOperatorAdapter: OperatorAdapter
    lateinit var packageSimTypeAdapter: PackageAdapter
    lateinit var packageTypeAdapter: PackageAdapter
    var numbersBottomSheet: PackagesNumbersBSH? = null
    /**
     * Registered in a property initializer, which runs before the fragment is created, as
     * registerForActivityResult requires. On a pick the number fills the field, the field is
     * disabled and the end icon is shown. A cancel or missing data shows an access error.
     */
    val contactsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.first) {
            binding.enterNumberEditTextLayout.textInputLayout.isEndIconVisible = true
            binding.enterNumberEditTextLayout.textInputEditText.isEnabled = false
            binding.enterNumberEditTextLayout.textInputEditText.setText(it.second)
        } else {
            showMessageWithIcon(
                R.drawable.ic_error_icon_24dp,
                getString(R.string.error_access_to_contact)
            )
        }
    }

    /** A contact pick's outcome: whether a contact was picked, and its phone number. */
    val androidx.activity.result.ActivityResult.first: Boolean
        get() = resultCode == android.app.Activity.RESULT_OK && data?.data != null
    /**
     * Runs a content query on each read and takes the phone-number column of the first row. A null
     * cursor, an empty cursor or missing data all give an empty string, never null.
     */
    val androidx.activity.result.ActivityResult.second: String
        get() = data?.data?.let { uri ->
            requireContext().contentResolver.query(uri, arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        }.orEmpty()

    /** Opens the contact picker on phone entries (as app.packages.PackagesFragmentLambda kind 1 does). */
    fun androidx.activity.result.ActivityResultLauncher<android.content.Intent>.launch(input: Unit) =
        launch(android.content.Intent(android.content.Intent.ACTION_PICK).apply { type = android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE })

    /** Lets the app bar be dragged (swiped) or not. */
    fun changeSwipeEnable(enabled: Boolean) {
        // The safe cast makes this a no-op when no AppBarLayout.Behavior is set. Each call
        // installs a new DragCallback that returns the captured enabled flag.
        val behavior = (binding.appBarLayout.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior
        (behavior as? com.google.android.material.appbar.AppBarLayout.Behavior)?.setDragCallback(object : com.google.android.material.appbar.AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: com.google.android.material.appbar.AppBarLayout) = enabled
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(PackagesFragment::class.java.simpleName)
        // Set on each creation so a payment argument can open its result. onViewCreated clears it
        // after navigating, so rebuilding the view with the same arguments does not navigate
        // again.
        viewModel.showHistory.value = true

        // this::operatorSelected forwards the list's picks to the view model.
        packageOperatorAdapter = OperatorAdapter(requireContext(), this::operatorSelected)
        packageSimTypeAdapter = PackageAdapter(ViewCallbackAdapter(this, 11), 0)
        packageTypeAdapter = PackageAdapter(ViewCallbackAdapter(this, 10))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkNationalCode()
        // Returning from a payment: open its result once
        args.paymentModel?.let { ipgCallBackModel: IpgCallBackModel ->
            if (viewModel.showHistory.value) {
                navigateTo(
                    ActionPackagesToPackagesPLP(
                        ipgCallBackModel, null, null, null, null
                    )
                )
                viewModel.showHistory.value = false
            }
        }

        binding.toolbarLayout.headerTextView.text = args.title
        binding.toolbarLayout.headerImage.setOnClickListener { onBackPressed() }

        // Passing Unit selects the extension above, which builds an ACTION_PICK intent limited to
        // phone entries.
        binding.contactsBtn.setDebouncedClickListener { contactsLauncher.launch(Unit) }

        // Re-enables the field that a contact pick disabled, so the number can be typed over.
        binding.editPhoneNumberTv.setDebouncedClickListener { binding.enterNumberEditTextLayout.textInputEditText.isEnabled = true }

        binding.continueBtn.setLoadingClickCallback {
            showNumbersBottomSheet()
        }

        // Item animators are removed on all three lists. The third LinearLayoutManager argument
        // reverses the layout, so in a left-to-right locale the first item sits at the right edge.
        binding.recyclerViewItems.itemAnimator = null
        binding.recyclerViewItems.layoutManager = (LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, true
        ))
        binding.recyclerViewItems.adapter = packageOperatorAdapter

        binding.recyclerViewSimType.itemAnimator = null
        binding.recyclerViewSimType.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, true
        )
        binding.recyclerViewSimType.adapter = packageSimTypeAdapter
        // Both lists are filled once from the use case and are not observed.
        // getHamrahAvalPackage() is called separately for each list.
        packageSimTypeAdapter.submitList(viewModel.packageUseCase.getHamrahAvalPackage().simTypeList)

        binding.recyclerViewPackageType.itemAnimator = null
        binding.recyclerViewPackageType.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, true
        )
        binding.recyclerViewPackageType.adapter = packageTypeAdapter
        packageTypeAdapter.submitList(viewModel.packageUseCase.getHamrahAvalPackage().packageTypeList)

        // The handler watches the app bar and the top scroll view and passes its flag to
        // uiCompletePathState. BindingDelegateAction below reads that state's first value back.
        AppBarTouchHandler(
            binding.appBarLayout,
            listOf(
                binding.appBarLayout,
                binding.scrollViewTop
            )
        ) { completePathEnable ->
            viewModel.uiCompletePathState(completePathEnable)
        }

        // While visible, dragging follows the stored flag, with null counting as false. When
        // hidden, dragging is turned off.
        BindingDelegateAction(this) { isVisible ->
            if (isVisible)
                changeSwipeEnable(viewModel.uiCompletePathState.value?.first == true)
            else
                changeSwipeEnable(false)
        }

        // These collectors are tied to the view's lifecycle and stop with the view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.operatorList.collect() }
        // collect() with no action only consumes each value, so any effect comes from the flows
        // themselves.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.packageList.collect() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadingState.collect() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.isConfirmState.collect() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.isInternetPackage.collect() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.isLoadingOperatorPackage.collect() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect() }
        // The form's split-out collectors: header, button state, numbers, chosen number, operators and SIM types.
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PackagesInformationContentCollector(this@PackagesFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PackagesButtonActiveCollector(this@PackagesFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PackagesHistoryCollector(this@PackagesFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PackagesPhoneNumberCollector(this@PackagesFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PackagesOperatorListCollector(this@PackagesFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PackagesSimTypeListCollector(this@PackagesFragment)(this) }
        // The submit button (enabled by the form's state) opens the package list for the form (PackagesFragmentLambda 3).
        binding.submitButton.setLoadingClickCallback { app.packages.PackagesFragmentLambda(this, 3)() }

        // Any non-null value under this key, true or false, sets showHistory again, and null is
        // ignored. If the helper returns null, nothing is observed.
        getSavedStateLiveData<Boolean>("update_package_history")?.observe(
            viewLifecycleOwner
        ) { updateHistory ->
            updateHistory?.let {
                viewModel.showHistory.value = true
            }
        }
    }

    /** The operator list's pick (its code), handed to the view model as the form's new operator. */
    fun operatorSelected(operator: String) = viewModel.onEvent(app.packages.SelectedOperatorChanged(operator))

    /** Opens the numbers sheet once (app.packages.PackagesFragmentLambda kind 2). */
    fun showNumbersBottomSheet() = app.packages.PackagesFragmentLambda(this, 2)()

    /**
     * Sends the header's back tap through the activity's dispatcher, so registered back callbacks
     * run as they do for the system back button.
     */
    private fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
