/*
 * Shows a bottom sheet that lists the gift-card countries passed in through the fragment
 * arguments, and reports the user's pick to a listener supplied by the caller. onCreateView
 * inflates the layout into binding, then onViewCreated calls initView. initView reads the
 * parcelable list and sets up CountryAdapter with this sheet as its item listener. A tap on a row
 * reaches onItemClicked, which stores the country's title and image URL, passes the Attributes
 * object to CountrySelectedListener and dismisses the sheet. The close button also dismisses it,
 * through onClick.
 */
package com.sky.apps.ui.bottomSheets.giftCard

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.giftCard.Attributes
import com.sky.apps.ui.base.BaseBottomSheet
import com.sky.apps.ui.gift_card.GiftCardInfoFragment
import unnamed.BottomSheetGiftCardSelectCountryBinding
import unnamed.CountryAdapter

/**
 * The selection callback comes in through the constructor, while the country list comes in through
 * the fragment arguments that initView reads.
 */
class GiftCardBottomSheet(private val listener: CountrySelectedListener) :
    BaseBottomSheet(), View.OnClickListener,CountryAdapter.Listener{
    private val tag = GiftCardBottomSheet::class.java.simpleName
    private lateinit var binding: BottomSheetGiftCardSelectCountryBinding
    private lateinit var adapter: CountryAdapter
    private var selectedCountryTitle =""
    private var selectedCountryImageUrl =""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(tag, "onCreateView: ")
        binding = BottomSheetGiftCardSelectCountryBinding.bind(
            inflater.inflate(R.layout.bottom_sheet_gift_card_select_country, null, false)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        logScreen(viewPrefix +tag)
        initView()
    }

    private fun initView(){
        Log.d(tag, "initView: ")
        // The arguments must hold a parcelable list under "country_list". If that list is absent,
        // the non-null assertion below throws. If it is empty, the recycler view gets no adapter
        // or layout manager and shows nothing.
        val countriesList: ArrayList<Attributes>? = requireArguments().getParcelableArrayList("country_list")
        Log.d(tag, "initView: $countriesList")
        if (countriesList!!.isNotEmpty()){
            adapter = CountryAdapter(countriesList,this)
            requireView().findViewById<RecyclerView>(R.id.countries_rv).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.countries_rv).layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,false)
        }

        binding.closeBtn.setOnClickListener(this)

    }

    /**
     * The listener is called before dismissBottomSheet, so the caller receives the chosen country
     * while the sheet is still attached.
     */
    override fun onItemClicked(country: Attributes, position: Int) {
        Log.d(tag, "onItemClicked: ")
        selectedCountryTitle = country.countryTitle
        selectedCountryImageUrl = country.countryImageUrl
        listener.onCountrySelected(country)
        val fragment = GiftCardInfoFragment()
        val bundle = Bundle()
        bundle.putString("country", selectedCountryTitle)
        bundle.putString("flag", selectedCountryImageUrl)
        fragment.arguments = bundle
        Log.d(tag, "onCountryClicked: $bundle")
        dismissBottomSheet()
    }

    override fun onClick(view: View) {
        Log.d(tag, "onClick called: ")
        when (view.id) {
            binding.closeBtn.id -> {
                Log.d(tag, "onClick: close btn clicked")
                dismissBottomSheet()
            }
        }
    }
    interface CountrySelectedListener {
        fun onCountrySelected(country: Attributes)
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d(tag, "onDismiss: ")
        super.onDismiss(dialog)
    }
}
