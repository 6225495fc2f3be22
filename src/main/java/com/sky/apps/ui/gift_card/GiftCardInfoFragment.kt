/*
 * Shows a two-column grid of gift card products for the item named in the navigation arguments,
 * and lets the user narrow it to one country. onViewCreated asks the view model for products by
 * navArgs.id and observes productsState, then sets the header and back button, then builds the
 * recycler and the country picker click. Picking a country in the bottom sheet updates the header
 * flag and title, hands the matching products to the adapter and refills filteredItems the same
 * way. Tapping a grid item reads filteredItems at that position and navigates to a dialog with the
 * product id, country title and image URL, so filteredItems must stay in step with what the
 * adapter shows.
 */
package com.sky.apps.ui.gift_card

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.giftCard.Attributes
import com.sky.apps.data.apiDataModel.giftCard.GiftProduct
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.bottomSheets.giftCard.GiftCardBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import unnamed.GiftCardInfoAdapter
import unnamed.GiftCardInfoBinding
import unnamed.GiftCardInfoFragmentArgs
import unnamed.ProductsObserver

@AndroidEntryPoint(BaseFragment::class)
class GiftCardInfoFragment : Hilt_GiftCardInfoFragment(),
    GiftCardBottomSheet.CountrySelectedListener, GiftCardInfoAdapter.Listener {

    /**
     * Used as the log tag and as the screen name for screen-view and click events.
     */
    val TAG = GiftCardInfoFragment::class.java.simpleName

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Set in onCreateView and read with !! afterwards, so code using it must run only while the
     * view exists.
     */
    var binding: GiftCardInfoBinding? = null

    /**
     * id selects which products are requested; title becomes the header text.
     */
    val navArgs: GiftCardInfoFragmentArgs by navArgs()

    lateinit var adapter: GiftCardInfoAdapter

    val giftCardsViewModel: GiftCardsFragmentVM by viewModels()
    /**
     * Assigned only when products arrive; a country picked before then filters nothing.
     */
    lateinit var listItems: List<GiftProduct>
    /**
     * Empty until a country is chosen; onCountryClick indexes it by adapter position.
     */
    var filteredItems: MutableList<GiftProduct> = ArrayList()
    var attributesList = ArrayList<Attributes>()


    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
        Log.d(TAG, "onResume: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.i(TAG, "onCreateView: ")
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = GiftCardInfoBinding.inflate(LayoutInflater.from(inflater.context), container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Log.i(TAG, "onViewCreated: ")
        logScreenView(viewEventPrefix + TAG)

        initObservers()
        initView()
        initRecycler()

    }

    private fun initObservers() {
        // The request starts before the observer is registered; LiveData still hands a newly
        // active observer the latest value, so a result set in between is delivered.
        giftCardsViewModel.getProduct(navArgs.id)
        Log.d(TAG, "initObservers: ")
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, not
        // the fragment.
        giftCardsViewModel.productsState.observe(viewLifecycleOwner, ProductsObserver(this))
    }

    private fun initView() {
        Log.i(TAG, "initView: ")
        binding!!.backView.setTitle(navArgs.title)
        binding!!.backView.backButton.setOnClickListener(BackClickListener(this))
    }

    class BackClickListener(private val fragment: GiftCardInfoFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.findNavController().popBackStack()
        }
    }

    override fun onCountryClick(position: Int, countryTitle: String, flag: String) {
        Log.i(TAG, "onClick: ")
        logClickEvent(null, clickEventPrefix + "gift_info_item")
        // Throws if the tapped product has no id; position must be a valid index into
        // filteredItems.
        val id = filteredItems[position].id!!


        // Missing attributes become empty strings for the navigation arguments.
        val attributeCountryTitle = filteredItems[position].attributes?.countryTitle ?: ""
        val attributeImageUrl = filteredItems[position].attributes?.countryImageUrl ?: ""

        navigateTo(
            GiftCardInfoFragmentDirections.actionGiftCardInfoFragmentToOpenGiftCardDialogFragment(
                id,
                attributeCountryTitle,
                attributeImageUrl
            )
        )

    }



    private fun initRecycler() {
        Log.d(TAG, "initRecycler: ")
        // Starts empty; rows arrive later through setItems.
        adapter = GiftCardInfoAdapter(this, arrayListOf())
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.recyclerView.adapter = adapter

        binding!!.selectCountryItem.setOnClickListener(SelectCountryClickListener(this))
    }

    class SelectCountryClickListener(private val fragment: GiftCardInfoFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            // This fragment is set as the listener, so the sheet's choice comes back through
            // onCountrySelected.
            val bottomSheetDialog = GiftCardBottomSheet.newInstance()
            bottomSheetDialog.setCountryListener(fragment)
            bottomSheetDialog.show(
                fragment.requireActivity().supportFragmentManager,
                GiftCardBottomSheet::class.simpleName
            )
        }
    }

    override fun onCountrySelected(country: Attributes) {

        Log.d(TAG, "onCountryListener: ")
        // Header changes even when no products have loaded yet.
        binding!!.countryTitleText.text = country.countryTitle
        Glide.with(requireContext()).load(country.countryImageUrl).placeholder(R.drawable.rect_fill_grey)
            .into(binding!!.countryImage)

        if (!::listItems.isInitialized) return
        // filter the list items according to the user's selected country
        val sortedItems = listItems.filter {
            (it.attributes?.countryTitle ?: "") == (country.countryTitle)
        }

        adapter.setItems(sortedItems)


        // Cleared and refilled in place with the same matches, so its positions line up with the
        // adapter rows.
        filteredItems.clear()
        val filteredListItems = listItems.filter {
            (it.attributes?.countryTitle ?: "") == (country.countryTitle)
        }
        filteredItems.addAll(filteredListItems.toList())

        Log.d(TAG, "onCountryListener: this is filtered list items: $filteredItems")


        val listItemsAre = listItems.filter {
            (it.attributes?.countryTitle ?: "") == (country.countryTitle)
        }
        Log.d(TAG, "onCountryListener: list items are as follows: $listItemsAre")

        Log.d(TAG, "onCountryListener: ${listItems.size}")
        Log.d(TAG, "onCountryListener: ${country.countryTitle}")
    }

}
