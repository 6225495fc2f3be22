/*
 * Builds the card-management screen and turns view-model events into on-screen changes. onCreate
 * fills a list of three service entries. onViewCreated styles the header, attaches the list
 * adapter and click handlers, then starts one collector per view-model flow. User actions call
 * into the view model (fetchWalletBalance, loadCards), and the view model answers on its flows.
 * The collectors map those answers to the loading overlay, toasts, message visibility and adapter
 * refreshes. They run in viewLifecycleOwner.lifecycleScope, so they stop when the view is
 * destroyed and never touch the binding after that.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card

import app.dispatch.ItemAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.other.ServiceByCaptionEntity
import com.telnorio.ewano.data.enums.LinkedCardCardStatusEnum
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentEwanoCardManagementBinding
import app.ui.dialog.viewBinding
import app.di.AppComponent
import app.image.ImageLoader
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import app.helpers.hideKeyboardInFragment
import app.helpers.setClickableLinks
import app.helpers.setDebouncedClickListener

@AndroidEntryPoint
class EwanoCardManagementFragment : Hilt_EwanoCardManagementFragment(R.layout.fragment_ewano_card_management) {
    val fragmentTag = "EwanoCardManagementFragment"
    val binding by viewBinding(FragmentEwanoCardManagementBinding::bind)
    val viewModel: EwanoCardManagementVM by viewModels()
    lateinit var adapter: ItemAdapter
    lateinit var injector: ImageLoader

    val services = ArrayList<ServiceByCaptionEntity>()

    /**
     * Shows or hides the loading overlay: fetchWalletBalance and settings events turn it on, while
     * card actions, limit events and errors turn it off.
     */
    fun setProgressVisible(show: Boolean) {
        binding.loadingView.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Maps the selected row to the flag of loadCards. Position 0 gives loadCards(true), which ends
     * in cardActionsFlow. Any other position, such as 2, gives loadCards(false), which ends in
     * limitEventsFlow. Both collectors hide the overlay.
     */
    private fun cardSelectedCallBack(position: Int) {
        viewModel.loadCards(position == 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list at exactly the three entries added below each time
        // onCreate runs.
        services.clear()
        services.add(
            ServiceByCaptionEntity(
                getString(R.string.sign_up_confirm),
                getString(R.string.sign_up_confirm_page),
                R.drawable.card
            )
        )
        services.add(
            ServiceByCaptionEntity(
                getString(R.string.create_card_8050),
                getString(R.string.create_card_8050_description),
                R.drawable.internet
            )
        )
        services.add(
            ServiceByCaptionEntity(
                getString(R.string.create_card),
                getString(R.string.create_card_description),
                R.drawable.bt1
            )
        )
        Gson().toJson(services)
        trackScreen(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the loading overlay is shown again through
        // refreshEvents each time.
        viewModel.fetchWalletBalance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        val context = requireContext()
        injector = EntryPointAccessors.fromApplication(context, AppComponent::class.java).remoteConfigStore
        // The adapter must exist before the detailsFlow collector below starts, since that
        // collector calls notifyDataSetChanged on this lateinit field.
        adapter = ItemAdapter(::cardSelectedCallBack)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val header = binding.header
        header.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        header.backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        header.titleText.text = getString(R.string.ewano_card_management_title)
        header.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBackground))

        header.backView.setDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.cardNumberContainer.setDebouncedClickListener {
            viewModel.fetchWalletBalance()
        }

        // The refresh link in the blocked message reloads with false, which reaches
        // limitEventsFlow. The one in the info message below uses true, which reaches
        // cardActionsFlow.
        binding.blockedMessage.setClickableLinks(
            getString(R.string.refresh) to { viewModel.loadCards(false) }
        )
        binding.infoMessage.setClickableLinks(
            getString(R.string.refresh) to { viewModel.loadCards(true) }
        )

        hideKeyboardInFragment()
        // The view model's shared flows keep no replay, so an event emitted while the view is not
        // collecting is dropped rather than delivered later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshEvents.collect { setProgressVisible(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastEvents.collect {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardActionsFlow.collect { setProgressVisible(false) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.blockEventsFlow.collect { binding.blockedMessage.visibility = View.VISIBLE }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.unblockEventsFlow.collect { binding.blockedMessage.visibility = View.GONE }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwordEventsFlow.collect {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.limitEventsFlow.collect { setProgressVisible(false) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This is a state flow whose initial value is INACTIVE, so the info message shows as
            // soon as collection starts and stays until another status arrives.
            viewModel.cardStatusStateFlow.collect {
                binding.infoMessage.visibility =
                    if (it == LinkedCardCardStatusEnum.INACTIVE) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.detailsFlow.collect { adapter.notifyDataSetChanged() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingsEventsFlow.collect { setProgressVisible(true) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Errors both clear the overlay and report the message, so a failed operation does not
            // leave the screen stuck in loading.
            viewModel.errorEventsFlow.collect {
                setProgressVisible(false)
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
