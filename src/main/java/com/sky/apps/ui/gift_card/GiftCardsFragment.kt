/*
 * Shows the gift card category list. onViewCreated asks the view model for categories, wires the
 * back button and the RecyclerView, then observes categoryState through a CategoryObserver for as
 * long as the view lives. Tapping an item opens the detail screen with that item's id and name,
 * and the back button navigates back.
 */
package com.sky.apps.ui.gift_card

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CategoryObserver
import unnamed.FragmentGiftCardsBinding
import unnamed.GiftCardsAdapter

@AndroidEntryPoint
class GiftCardsFragment : Hilt_GiftCardsFragment(), View.OnClickListener,
    GiftCardsAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and dereferenced with !! afterwards, so initView must only run once the
     * view exists.
     */
    private var binding: FragmentGiftCardsBinding? = null
    val TAG=GiftCardsFragment::class.java.simpleName
    private val viewModel: GiftCardsFragmentVM by viewModels()

    /**
     * Lazy and held by the fragment, so the same adapter, starting from an empty list, is reused
     * if the view is recreated.
     */
    private val adapter by lazy {
        GiftCardsAdapter(
            this@GiftCardsFragment,
            ArrayList()
        )
    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG,true)
        Log.d(TAG, "onResume: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i(TAG, "onCreateView: ")
        binding = FragmentGiftCardsBinding.inflate(LayoutInflater.from(inflater.context), container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "onViewCreated: ")
        logViewEvent(viewEventPrefix+TAG)
        // The request starts before observing. LiveData keeps the latest value, so a result posted
        // earlier is still delivered when the observer attaches.
        viewModel.getCategory()
        initView()
        initObservers()

    }

    private fun initView() {
        Log.i(TAG, "initView: ")
        binding!!.backView.let {
            it.setTitle(getString(R.string.buyGiftCard))
            it.btnBack.setOnClickListener(this)
        }
        binding!!.giftCardRv.let { rv ->
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(rv.context)
        }

    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed, not
        // when the fragment is.
        viewModel.categoryState.observe(viewLifecycleOwner, CategoryObserver(this))
    }

    override fun onItemClick(position: Int, id: String, name: String) {
        Log.i(TAG, "onItemClick: item id is: $id")
        logClickEvent(clickEventPrefix+"gift_item")
        // The first argument is always an empty string, and only id and name come from the tapped
        // item.
        navigateTo(
            GiftCardsFragmentDirections.actionGiftCardsFragmentToGiftDetailFragment("", id,name)
        )
    }

    override fun onClick(view: View) {
        Log.d(TAG, "onClick: ")
        if (view.id == R.id.btnBack) {
            logClickEvent(clickEventPrefix+"gift_back")
            navigateBack()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
