/*
 * Shows a list of sample cards for issuance and an action button on the issue-card screen. The
 * binding is built once with IssuanceSelectCardFragmentVM and reused across view recreations.
 * initView runs once per fragment, and observers are attached again for each view lifecycle.
 * Pressing submit writes SPECIFIED_ERROR into the view model's status, and the status observer
 * turns that into an alert dialog. Choosing a card sample in the adapter goes back to the wallet.
 */
package com.sky.apps.ui.wallet.issuance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import java.lang.ref.WeakReference
import unnamed.AlertDialogs
import unnamed.CardSamplesAdapter
import unnamed.FragmentIssuanceSelectCardBinding
import unnamed.ph
import unnamed.xc

class IssuanceSelectCardFragment : Hilt_IssuanceSelectCardFragment() {

    private val logTag = IssuanceSelectCardFragment::class.java.simpleName
    private val viewModel: IssuanceSelectCardFragmentVM by viewModels()
    private var needsInit = true

    lateinit var binding: FragmentIssuanceSelectCardBinding

    companion object {
        const val DEFAULT_CODE = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(logTag, "onCreateView:")

        // A reused root is detached from its old parent before it is returned, because a view can
        // have only one parent.
        if (::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = xc.b<FragmentIssuanceSelectCardBinding>(inflater, R.layout.fragment_issuance_select_card, container, false).apply {
                setViewModel(this@IssuanceSelectCardFragment.viewModel)
                lifecycleOwner = this@IssuanceSelectCardFragment
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")

        // needsInit keeps the adapter and click listeners from being rebuilt when only the view is
        // recreated.
        if (needsInit) {
            needsInit = false

            initView()
        }
        initObserver()
    }

    private fun initView() {
        Log.d(logTag, "initView:")

        binding.toolbar.backBtn.setOnClickListener { requireView().findNavController().navigateUp() }
        // card samples offered by the wallet provider
        binding.cardsRecycler.run {

            // When the app config, its wallet providers or their card samples are null, the list
            // is empty. The adapter's callback always returns to the wallet.
            adapter = CardSamplesAdapter(requireContext()
                , AppConfig.appConfig?.walletProviders?.cardSamples ?: arrayListOf()
            ) {
                goBackToWallet()
            }
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        }


        binding.submitBtn.setClickListener {
            // Submit does not call the repository. It only sets SPECIFIED_ERROR, which the status
            // observer shows as an alert.
            viewModel.statusMutable.k(IssuanceSelectCardFragmentVM.SelectCardResult.SPECIFIED_ERROR)
        }

    }


    private fun initObserver() {
        Log.d(logTag, "initObserver:")

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            Log.d(logTag, "loadingLive: $it")
            // While loading is true, submit is disabled. Until loading gets a value, the button
            // keeps its layout state.
            binding.submitBtn.isEnabled = !it
        })


        viewModel.status.observe(viewLifecycleOwner, Observer {
            Log.d(logTag, "SpecifyCardStatus: $it")

            // All three error values show the same message with an empty title. DONE does nothing,
            // and the else branch also absorbs a null status.
            when (it) {
                IssuanceSelectCardFragmentVM.SelectCardResult.DONE -> {

                }
                IssuanceSelectCardFragmentVM.SelectCardResult.SPECIFIED_ERROR -> {
                    showAlert("", getString(R.string.please_wait_we_are_going_to_be_done_integrating_the_manual_purchase_system))
                }
                IssuanceSelectCardFragmentVM.SelectCardResult.SPECIFIED_ERROR_2104 -> {
                    showAlert("", getString(R.string.please_wait_we_are_going_to_be_done_integrating_the_manual_purchase_system))
                }
                IssuanceSelectCardFragmentVM.SelectCardResult.NOT_SPECIFIED_ERROR -> {
                    showAlert("", getString(R.string.please_wait_we_are_going_to_be_done_integrating_the_manual_purchase_system))
                }
                else -> {
                }
            }
        })


    }


    fun showAlert(title: String, message: String) {
        Log.d(logTag, "showAlert: ")
        // The activity is passed inside a WeakReference. The dialog can be dismissed by the user
        // and has a single positive button labelled from R.string.understand.
        AlertDialogs.showDialog(
            activityRef = WeakReference(requireActivity()),
            title = title,
            message = message,
            positiveText = requireContext().getString(R.string.understand),
            cancelable = true
        )
    }


    private fun goBackToWallet() {
        Log.d(logTag, "goBackToWallet:")
        // Navigates with the action id passed to ph.
        navigateTo(ph(R.id.action__issuanceSelectCardFragment_to_wallet))
    }


}
