/*
 * Shows one gift card's details and lets the user pick an item and a quantity. initUI attaches
 * listener objects, initObservers attaches LiveData observer objects, and then the navigation id
 * is passed to viewModel.getItem. When the item adapter calls onGiftItemClicked, the chosen
 * GiftItem's fields are copied into this fragment's fields and pushed into the bound views. Totals
 * multiply the item's prices by a quantity parsed from maxCountTv's text. binding is usable only
 * between onCreateView and onDestroyView, and every setup method here reads it.
 */
package com.sky.apps.ui.gift_card.order_detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.giftCard.GiftItem
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.gift_card.GiftCardOrderDetailVM
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.absoluteValue
import unnamed.BackClickListener
import unnamed.DescriptionClickListener
import unnamed.FragmentGiftCardOrderDetailBinding
import unnamed.GiftCardOrderDetailFragmentArgs
import unnamed.GiftItemAdapter
import unnamed.GiftItemsObserver
import unnamed.GuidanceClickListener
import unnamed.ImagePagerAdapter
import unnamed.MoreInfoClickListener
import unnamed.OrderDetailsObserver
import unnamed.OrderIdObserver
import unnamed.PurchaseClickListener
import unnamed.QuantityClickListener
import unnamed.QuantityOption
import unnamed.SpecificationClickListener
import unnamed.StringUtils
import unnamed.SubmitClickListener

@AndroidEntryPoint
class GiftCardOrderDetailFragment : BaseFragment(), GiftItemAdapter.Listener {
    private val TAG = GiftCardOrderDetailFragment::class.java.simpleName
    private val viewModel by viewModels<GiftCardOrderDetailVM>()
    private val navArgs by navArgs<GiftCardOrderDetailFragmentArgs>()
    /**
     * Set in onCreateView and set back to null in onDestroyView and again in onDestroy.
     */
    private var _binding: FragmentGiftCardOrderDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private var giftItems: ArrayList<GiftItem>? = null
    private var giftItemAdapter: GiftItemAdapter? = null
    /**
     * Starts at DEFAULT_PAGE (0), so a first click on position 0 keeps maxCountTv's current text,
     * while a first click on any other position resets it.
     */
    private var selectedPosition: Int = DEFAULT_PAGE
    private var isDataLoaded: Boolean = false
    private var isAmountLoaded: Boolean = false
    private var images: ArrayList<String>? = null
    private var description: String = ""
    private var title: String = ""
    private var pricingTitle = ""
    private var usageTitle = ""
    private var expiryTitle = ""
    private var amount: Int = 0
    private var modelTitle: String = ""
    /**
     * Recomputed on each item click from maxCountTv's text; the value 1 holds only until then.
     */
    private var quantity: Int = 1
    private var displayAmount: Int = 0
    private var itemId: String = ""
    /**
     * Rebuilt on every item click, with one option per count from 1 to maxCount.
     */
    private var quantityOptions = arrayListOf<QuantityOption>()
    private var maxCount: Int = 0
    private var isDiscountVisible: Boolean = false
    private var usageInfo: String = ""
    private var moreInfo: String = ""
    private var countryTitle: String = ""
    private var countryImageUrl: String = ""
    private var hasPendingRequest = false

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        _binding = FragmentGiftCardOrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(screenProviderKeyPrefix + TAG)
        initUI()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the old view tree after the view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        _binding = null
        super.onDestroy()
    }


    private fun initUI() {
        Log.d(TAG, "initUI: ")
        binding.backView.setTitle(getString(R.string.buyGiftCard))
        binding.backView.backIv.setOnClickListener(BackClickListener(this))
        binding.maxCountTv.setOnClickListener(QuantityClickListener(this))
        binding.specificationLayout.setOnClickListener(PurchaseClickListener(this))
        // These three run before any item is clicked, so they write the empty default texts, and
        // the more-information section starts hidden.
        descriptionLayoutSetup()
        guidanceLayoutSetup()
        moreInformationLayoutSetup()
        binding.submitBtn.setOnClickListener(SubmitClickListener(this))
        binding.specificationLayout.setOnClickListener(SpecificationClickListener(this))

    }

    /**
     * Called once per item click, so every selection gets a fresh ImagePagerAdapter over that
     * item's image list.
     */
    private fun initViewPagerAdapter(list: ArrayList<String>) {
        Log.d(TAG, "initViewPagerAdapter: ")
        val imageAdapter = ImagePagerAdapter(list)
        binding.mainImageViewPager2.adapter = imageAdapter
        binding.indicatorGift.apply {
            // Links the indicator to the pager just given the new adapter, so it tracks the new
            // image count.
            setupWithViewPager(binding.mainImageViewPager2)

            // Puts the indicator back on the first image after the list changes.
            setCurrentPosition(0)
            f(resources.getDimension(R.dimen.space8))
            a.h = resources.getDimension(R.dimen.space8)
            setOrientation(3)
        }
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // This collection is tied to viewLifecycleOwner, as the LiveData observers below are, so
        // it ends with the view.
        viewLifecycleOwner.lifecycleScope.k {
            // The collected value only reaches the log; onGiftItemClicked is the one that sets
            // selectedCount.
            viewModel.selectedCount.collect { discount ->
                Log.d(TAG, "initObservers: discount $discount")
            }
        }
        viewModel.giftItems.observe(viewLifecycleOwner, GiftItemsObserver(this))
        viewModel.orderId.observe(viewLifecycleOwner, OrderIdObserver(this))
        viewModel.orderDetails.observe(viewLifecycleOwner, OrderDetailsObserver(this))

        // Runs after the three observers are attached, so any result the view model posts reaches
        // them.
        viewModel.getItem(navArgs.id)
    }

    /**
     * Adapter callback that copies the clicked item's fields into fragment state, then refreshes
     * the pager, texts, totals and discount views from that state.
     */
    override fun onGiftItemClicked(giftItem: GiftItem, currentPosition: Int) {
        Log.d(TAG, "onGiftItemClicked: ")
        logClickEvent(key = clickEventPrefix + "gift_details_item")
        if (selectedPosition != currentPosition) {
            binding.maxCountTv.text = getString(R.string.one)
            selectedPosition = currentPosition
        }

        pricingTitle = giftItem.attributes?.pricingTitle ?: ""
        val optionTitle = giftItem.attributes?.optionTitle
        maxCount = giftItem.attributes?.maxCount ?: 0
        quantityOptions = arrayListOf()

        // A maxCount of 0 or less gives an empty range and no options; a maxCount of 3 gives
        // options "1", "2" and "3". The log call runs once per loop pass.
        for (i in 1..maxCount) {
            val option = QuantityOption(id = "$i", name = "$i")
            quantityOptions.add(option)
            Log.d(
                TAG,
                "initObservers: spinner maxcount and popup items in order : $maxCount and ${quantityOptions.size}"
            )
        }

        moreInfo = giftItem.attributes?.moreInfo ?: ""
        usageInfo = giftItem.attributes?.usageInfo ?: ""
        images = giftItem.images
        // A null title or description becomes the text "null" through Kotlin's toString on a
        // nullable value.
        title = giftItem.title.toString()
        description = giftItem.description.toString()
        usageTitle = giftItem.attributes?.usageTitle ?: ""
        expiryTitle = giftItem.attributes?.expiryTitle ?: ""
        // A null price or a null amount gives 0, so the totals below become 0.
        amount = giftItem.price?.amount?.toInt() ?: 0

        modelTitle = giftItem.attributes?.modelTitle ?: ""
        // Throws NumberFormatException if maxCountTv's text is not a whole number.
        quantity = binding.maxCountTv.text.toString().toInt()
        displayAmount = giftItem.price?.displayAmount?.toInt() ?: 0
        itemId = giftItem.id.toString()
        countryTitle = giftItem.attributes?.countryTitle ?: ""
        countryImageUrl = giftItem.attributes?.countryImageUrl ?: ""


        initViewPagerAdapter(giftItem.images)

        binding.pricingTitleTv.text = pricingTitle
        binding.useInTxt.text = usageTitle
        binding.expiryTimeTv.text = expiryTitle
        binding.descriptionTv.text = description
        binding.moreInformationTv.text = moreInfo
        binding.guidanceTv.text = usageInfo
        binding.mainDescription.text = title

        binding.countryTv.text = countryTitle
        // For example, amount 50000 with quantity 2 formats "100000".
        binding.amountTv.text = StringUtils.formatAmount((amount * quantity).toString())
        binding.modelTitle.text = modelTitle
        binding.amountWithoutDiscountTv.text = StringUtils.formatAmount((displayAmount * quantity).toString())
        // Unlike the null-tolerant reads above, this requires price to be non-null and throws
        // otherwise. It stores the discount as whole-number text.
        viewModel.selectedCount.value =
            giftItem.price!!.calculateDiscount().toInt().toString()
        // Shows the difference between the two prices times quantity, followed by the currency
        // suffix literal. For example, amount 80000, displayAmount 100000 and quantity 2 give
        // abs(-20000) × 2 = 40000.
        binding.amountText.text =
            "${(StringUtils.formatAmount(((amount - displayAmount).absoluteValue * quantity).toString()) + " ریال")}"

        binding.num.text = quantity.toString()

        // Discount views are only shown when the price differs from the display price
        if (displayAmount != amount) {
            binding.smallImage.visibility = View.VISIBLE
            binding.discountTv.visibility = View.VISIBLE
            binding.horizontalLine.visibility = View.VISIBLE
            binding.amountWithoutDiscountTv.visibility = View.VISIBLE
        } else {
            binding.smallImage.visibility = View.GONE
            binding.discountTv.visibility = View.GONE
            binding.horizontalLine.visibility = View.GONE
            binding.amountWithoutDiscountTv.visibility = View.GONE
        }

        // Repeats the visibility rule from moreInformationLayoutSetup now that moreInfo holds the
        // item's text. The !! requires the fragment's view to exist.
        if (binding.moreInformationTv.text.isBlank()) {
            view?.findViewById<ConstraintLayout>(R.id.moreInformationLayout)!!.visibility =
                View.GONE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.moreInformationLayout)!!.visibility =
                View.VISIBLE
        }

    }

    /**
     * Description text and its click listener; the text is empty until an item click fills it.
     */
    private fun descriptionLayoutSetup() {
        Log.d(TAG, "descriptionLayoutSetup: ")
        binding.descriptionTv.text = description
        binding.descriptionLayout.setOnClickListener(DescriptionClickListener(this))


    }

    /**
     * Usage-guidance text and its click listener; the text is empty until an item click fills it.
     */
    private fun guidanceLayoutSetup() {
        Log.d(TAG, "guidanceLayoutSetup: ")
        binding.guidanceTv.text = usageInfo
        binding.guidanceLayout.setOnClickListener(GuidanceClickListener(this))

    }

    /**
     * Called from initUI during onViewCreated, when the fragment's view is already set, so
     * findViewById can find the layout.
     */
    private fun moreInformationLayoutSetup() {
        Log.d(TAG, "moreInformationLayoutSetup: ")
        binding.moreInformationTv.text = moreInfo

        // Hide the more-information section when there is no text to show
        if (binding.moreInformationTv.text.isBlank()) {
            view?.findViewById<ConstraintLayout>(R.id.moreInformationLayout)!!.visibility =
                View.GONE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.moreInformationLayout)!!.visibility =
                View.VISIBLE
        }
        // The listener is attached even while the layout is hidden, so it is in place once an item
        // with more information is shown.
        binding.moreInformationLayout.setOnClickListener(MoreInfoClickListener(this))
    }

}
