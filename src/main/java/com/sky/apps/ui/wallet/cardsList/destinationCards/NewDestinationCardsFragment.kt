/*
 * Shows the user's destination cards and switches between loading, list and empty layouts based on
 * the view model's LiveData. onViewCreated asks the view model for cards, then wires the add
 * button and the observers. The cards observer toggles the list against the empty placeholder. The
 * resultState observer shows the loading view only while the state is Loading, and on Success it
 * reloads the cards after 300 ms. The binding exists only between onCreateView and onDestroyView.
 */
package com.sky.apps.ui.wallet.cardsList.destinationCards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.telnorio.ewano.databinding.FragmentNewDestinationCardsBinding
import com.sky.apps.data.apiDataModel.wallet.DestinationCardsRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.wallet.cardsList.addOrEditCards.AddOrEditCardFragment

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewDestinationCardsFragment : BaseFragment() {
    private val TAG: String = javaClass.simpleName
    private var _binding: FragmentNewDestinationCardsBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!
    private val viewModel: NewDestinationCardsFragmentVM by viewModels()
    var destinationCards: List<DestinationCardsRes>?= arrayListOf()

    companion object {
        private const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = FragmentNewDestinationCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(VIEW_EVENT_PREFIX + TAG)
        // The cards are set before the observers attach. LiveData still delivers its latest value
        // once the view lifecycle starts, so the empty check runs with this list.
        viewModel.getUserCards()
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        logScreenResume(TAG,true)
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        initCardsList()
        binding.addNewCard.setOnClickListener { AddOrEditCardFragment.newInstance(requireContext()) }
    }

    private fun initCardsList() {
        Log.d(TAG, "initCardsList: ")
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        viewModel.resultState.observe(viewLifecycleOwner) {
            // Any state other than Loading, including a null value, hides the loading view and
            // shows the list layout.
            showLoading(it is ResponseState.Loading)
            when (it) {
                is ResponseState.Success -> {
                    // Runs in the fragment's lifecycleScope, not the view's, and reloads the cards
                    // 300 ms after a successful result.
                    lifecycleScope.launch {
                        delay(300L)
                        viewModel.getUserCards()
                    }
                }
                is ResponseState.Error -> {
                    lifecycleScope.launch {
                        delay(300L)
                    }
                }
                else -> Unit
            }
        }
        viewModel.cards.observe(viewLifecycleOwner) {
            // A null list leaves visibility unchanged. An empty list shows emptyListLin and hides
            // cardsList, and a non-empty list does the reverse.
            it?.let {
                showEmpty(it.isEmpty())
                Log.d(TAG, "getUserCards: ")
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        Log.d(TAG, "showLoading: ")
        // The loading view and the destination list layout are always shown opposite to each
        // other.
        binding.cardsLoadingView.isVisible = isLoading
        binding.layoutDestinationCardsList.isVisible = !isLoading
    }

    private fun showEmpty(isEmpty: Boolean) {
        binding.cardsList.isVisible = !isEmpty
        binding.emptyListLin.isVisible = isEmpty
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
