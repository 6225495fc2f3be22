/*
 * Shows the user's own cards in a vertical RecyclerView backed by one lazily created CardsAdapter.
 * The adapter's click, delete and edit callbacks are listener objects that receive this fragment.
 * onViewCreated schedules a card load after 200 ms and shows the empty placeholder first. It then
 * attaches the adapter and registers ResultObserver, CardObserver and CardsObserver on the view
 * model's result, card and cards streams. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.sky.apps.ui.wallet.cardsList.myCards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.FragmentNewMyCardsBinding
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.wallet.cardsList.addOrEditCards.AddOrEditCardFragment

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class NewMyCardsFragment : BaseFragment() {
    private val TAG: String = javaClass.simpleName
    companion object {
        private const val defaultIndex = 0
    }
    private var _binding: FragmentNewMyCardsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: NewMyCardsFragmentVM by viewModels()
    /**
     * Lazy, so requireContext runs on first access in initCardsList, after the fragment is
     * attached. The adapter lives as long as the fragment and is reattached to each new
     * RecyclerView when the view is recreated.
     */
    private val adapter by lazy {
        CardsAdapter(
            requireContext(),
            isSelectedViewShowing = false,
            ArrayList<CardsRes>(),
            onItemClicked = CardClickListener(this)
            , onItemDeleted = CardDeleteListener(this),
            onItemEdited = CardEditListener(this)
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = FragmentNewMyCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(VIEW_EVENT_PREFIX + TAG)

        // launchWhenCreated suspends the block while the lifecycle is below CREATED, then loads
        // the cards after a 200 ms delay.
        lifecycleScope.launchWhenCreated {
            delay(200L)
            viewModel.getUserCards()
        }
        // With true, the screen starts with the empty placeholder visible and the list hidden.
        showList(true)
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        logScreenResume(TAG, true)
    }

    // true hides the list and shows the empty state
    private fun showList(isList: Boolean) {
        Log.d(TAG, "showList: ")
        // With false, cardsList is visible and emptyListLin is hidden.
        binding.cardsList.isVisible = !isList
        binding.emptyListLin.isVisible = isList
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        initCardsList()
        binding.addNewCard.setOnClickListener { AddOrEditCardFragment.newInstance(requireContext()) }
    }

    private fun initCardsList() {
        Log.d(TAG, "initCardsList: ")
        binding.cardsList.apply {
            // The qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own adapter property.
            adapter = this@NewMyCardsFragment.adapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

        }
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // Bound to viewLifecycleOwner, so these observers are removed at onDestroyView and
        // registered fresh whenever the view is recreated.
        viewModel.result.observe(viewLifecycleOwner, ResultObserver(this))
        viewModel.card.observe(viewLifecycleOwner, CardObserver(this))
        viewModel.cards.observe(viewLifecycleOwner, CardsObserver(this))
    }

    private fun showLoading(isLoading: Boolean) {
        Log.d(TAG, "showLoading: ")
        binding.loadingCardsView.isVisible = isLoading
        binding.layoutCardsList.isVisible = !isLoading
    }


    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // Cleared before super so the destroyed view is not kept alive through the binding.
        _binding = null
        super.onDestroyView()
    }
}
