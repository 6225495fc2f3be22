/*
 * Shows one charity's page and sends the user's participation in it. The page has a banner and
 * header, a grid of amount choices, intention, province and city pickers, and a pay button. The
 * navigation arguments carry either a charity model or a payment model whose JSON is read as a
 * CharitySubmitModel. onViewCreated starts the collectors on the view model's flows, builds the
 * province and city lists from the charity's cities, and handles a payment model once. A payment
 * that succeeded submits the participation with the balances it used. Any other payment outcome
 * opens the invoice. The picks, lists and adapter are also exposed under the names that helpers in
 * app.charity read from the fragment they receive.
 */
package com.telnorio.ewano.ui.fragments.charity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionEntity
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionBSH
import java.util.UUID
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.charity.CardSelectionNone
import app.charity.CharityPDPFragmentArgs
import app.charity.ActionToInvoiceFromCharity
import app.charity.CharityPdpActionLambda
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.charity.CharityAmountModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityCitiesLocalModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityConfigModel
import com.telnorio.ewano.core.data.source.entity.charity.CharitySubmitModel
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.data.source.entity.charity.CharityCategoryEntity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCharityPdpBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import app.helpers.setOnBackPressedCallback
import app.image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.charity.CharityPDPResponseCollector

/**
 * The helpers in app.charity (CharityPdpActionLambda, CharityPDPResultListener and the collectors)
 * are handed this instance and read and write its public fields, so these fields are the state the
 * screen shares with them.
 */
@AndroidEntryPoint
class CharityPDPFragment : Hilt_CharityPDPFragment(R.layout.fragment_charity_pdp) {

    /** Whether the bottom navigation shows over this screen (BaseFragment.showBottomNavigation). */
    private var isBottomNavShowing: Boolean
        get() = showBottomNavigation
        set(value) {
            showBottomNavigation = value
        }

    /**
     * This runs in the constructor, before any lifecycle callback, so BaseFragment already sees
     * the bottom navigation hidden when the screen first appears.
     */
    init {
        isBottomNavShowing = false
    }

    /**
     * The binding only exists while the view does, so it is touched only from view setup and from
     * collectors tied to viewLifecycleOwner.
     */
    val binding by viewBinding(FragmentCharityPdpBinding::bind)

    @Inject
    lateinit var imageUtil: ImageLoader

    /**
     * onViewCreated checks charityModel first and uses paymentModel only when charityModel is
     * null.
     */
    val args by navArgs<CharityPDPFragmentArgs>()

    val logTag = CharityPDPFragment::class.java.simpleName

    val viewModel by viewModels<CharityPDPFragmentVM>()
    private val cityTitles = arrayListOf<Any>()

    /**
     * This is null until the first pay tap, so amounts typed before that tap are not kept here.
     */
    var participateReq: CharityParticipateReq? = null

    var configModel: CharityConfigModel? = null
    /**
     * This is a position in intentionList, not an id, because onIntentionAction compares it with
     * list indexes; -1 means nothing is picked, as for the state and city fields.
     */
    var selectedIntentionId = -1
    var selectedStateId = -1
    var selectedCityId = -1
    /**
     * The flag lives on the fragment, not the view, so a view rebuilt on return from the back
     * stack (savedInstanceState is still null then) does not submit or open the invoice a second
     * time.
     */
    private var paymentModelHandled = false
    /**
     * A province entry uses its parent id as its id. A city entry keeps its parent id as the third
     * field, which links it to its province.
     */
    val stateList = arrayListOf<CharityCitiesLocalModel>()
    val cityList = arrayListOf<CharityCitiesLocalModel>()
    /** The selections and city list under the names the split-out listeners use. */
    var selectedCategoryIndex: Int
        get() = selectedIntentionId
        set(value) {
            selectedIntentionId = value
        }
    var selectedRegionIndex = -1
    val cities: ArrayList<CharityCitiesLocalModel>
        get() = cityList
    val intentionItems: ArrayList<Any>
        get() = intentionList
    /** The charity's categories, as the category fetch fills the intention list (the category pick reads their titles and ids). */
    val categories: List<CharityCategoryEntity>
        get() = intentionList.filterIsInstance<CharityCategoryEntity>()
    var charityConfig: CharityConfigModel?
        get() = configModel
        set(value) {
            configModel = value
        }
    /**
     * The list holds Any. onIntentionAction matches and edits only the CharityCategoryEntity items
     * in it.
     */
    val intentionList = ArrayList<Any>()

    /**
     * The intentions sheet's requests, kept in the intention list: "-2" deletes the intention
     * (clearing the pick when it was the picked one), "-1" adds and "-3" renames one with the
     * title typed in a dialog.
     */
    fun onIntentionAction(action: CharityIntentionEntity) {
        // The result is -1 when no category has the action's itemId, for example on an add
        // request.
        val index = intentionList.indexOfFirst { (it as? CharityCategoryEntity)?.id == action.itemId }
        if (action.id == "-2") {
            if (index == -1) return
            intentionList.removeAt(index)
            // Example: with four categories and position 2 picked, deleting position 0 moves the
            // pick to 1. Deleting position 2 clears the pick and puts the category selection back
            // to CardSelectionNone.
            if (selectedIntentionId == index) {
                selectedIntentionId = -1
                viewModel.selectedCategory.value = CardSelectionNone(null)
            } else if (selectedIntentionId > index) selectedIntentionId--
            return refreshIntentionSheet()
        }
        // For a rename the field starts with the current title. For an add, or when no category
        // matches, it starts blank.
        val input = EditText(requireContext())
        (intentionList.getOrNull(index) as? CharityCategoryEntity)?.let { input.setText(it.title) }
        AlertDialog.Builder(requireContext()).setView(input).setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val title = input.text.toString().trim()
                // A blank or whitespace-only title closes the dialog and leaves the list
                // unchanged.
                if (title.isEmpty()) return@setPositiveButton
                val old = intentionList.getOrNull(index) as? CharityCategoryEntity
                // A rename keeps the category and changes only its title; nothing happens if the
                // item is gone. An add appends a new category built from the charity id in args
                // (null when the screen came from a payment model), a random UUID string, the
                // current list size (5 for a five-item list) and the title.
                if (action.id == "-3" && old != null) intentionList[index] = old.copy(title = title)
                else if (action.id == "-1") intentionList.add(CharityCategoryEntity(args.charityModel?.id, null, null,
                    null, UUID.randomUUID().toString(), null, intentionList.size, null, title))
                refreshIntentionSheet()
            }.show()
    }

    /**
     * The open intentions sheet shows the changed list (and the moved pick); the rows are redrawn
     * after the diff, since a category's content is only its selection flag.
     */
    private fun refreshIntentionSheet() = childFragmentManager.fragments.filterIsInstance<CharityIntentionBSH>().forEach { sheet ->
        sheet.selectedIndex = selectedIntentionId
        // The copy handed to submitList lets the differ compare old and new lists. The commit
        // callback then rebinds every row, because a moved pick alone does not change equal items.
        sheet.adapter.submitList(intentionList.toList()) { sheet.adapter.notifyDataSetChanged() }
    }

    /** The amount choices of the amount list; CallbackDispatcher kind 3 moves the selection between them. */
    val charityList = ArrayList<CharityAmountModel>()
    /** The amount choices, their limits and their list adapter under the names SwitchObserver kind 1 reads. */
    val amounts: ArrayList<CharityAmountModel> get() = charityList
    val amountModels: ArrayList<CharityAmountModel> get() = charityList
    val charityConfigModel: CharityConfigModel get() = charityConfig!!
    /**
     * Both names give the same lazy adapter as the amount grid.
     */
    val amountAdapter: DelegateAdapter get() = adapter
    val adapter: DelegateAdapter by lazy {
        // The adapter is built by CharityPdpActionLambda kind 0 on first access, which is either
        // the grid setup below or a collector that reads it first.
        CharityPdpActionLambda(this, 0)() as DelegateAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(CharityPDPFragment::class.java.simpleName)
    }

    private fun showCharityHeader(
        title: String,
        bgImage: String
    ) {
        with(binding.header) {
            titleText.text = title
            backView.setDebouncedClickListener {
                findNavController().navigateUp()
            }
            backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
        }


        // The shimmer plays over the banner layout while the image loads.
        imageUtil.loadWithShimmer(binding.bannerIv, bgImage, binding.bannerLayout, null)


        binding.charitiesRv.apply {
            // Without an item animator, selection changes redraw the cells directly with no change
            // animation.
            itemAnimator = null
            // The amount choices are laid out three per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@CharityPDPFragment.adapter
        }
        // The intention, province and city sheets (CharityPdpActionLambda kinds 2, 3 and 4) hand
        // the picked item to CharityPDPSelectionListener.
        binding.intentionCv.setDebouncedClickListener(CharityPdpActionLambda(this, 2))
        binding.stateCv.setDebouncedClickListener(CharityPdpActionLambda(this, 3))
        binding.cityCv.setDebouncedClickListener(CharityPdpActionLambda(this, 4))

        // The tap builds the request from the view model's current picks and stores it here, where
        // the amount observer and the payment result listener read it. It then submits with no
        // used balances. The charity id comes from charityModel or, failing that, from the payment
        // model's JSON.
        binding.payBtn.setLoadingClickCallback {
            val request = viewModel.buildParticipateReq()
            participateReq = request
            viewModel.submitParticipation(
                arrayListOf(),
                if (args.charityModel != null) args.charityModel?.id ?: "" else {
                    Gson().fromJson(
                        args.paymentModel?.objectModel,
                        CharitySubmitModel::class.java
                    ).charityId
                },
                request
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The split-out collectors, before the charity loads: the pay state (submit button), the participation result, the
        // amounts config (the amount list) and the charity's categories.
        viewLifecycleOwner.lifecycleScope.launch { app.charity.collectPdpFlow(this@CharityPDPFragment) }
        viewLifecycleOwner.lifecycleScope.launch { app.charity.collectPdpLifecycle(this@CharityPDPFragment) }
        viewLifecycleOwner.lifecycleScope.launch { app.charity.collectPdpTertiaryFlow(this@CharityPDPFragment) }
        viewLifecycleOwner.lifecycleScope.launch { this@CharityPDPFragment.CharityPDPResponseCollector() }
        viewLifecycleOwner.lifecycleScope.launch {
            // uiState is true only when none of the four selections holds CardSelectionEmpty.
            // collectLatest keeps the button in step with the newest value.
            viewModel.uiState.collectLatest { isValid ->
                binding.payBtn.isEnabled = isValid
            }
        }

        // A typed amount updates the price of the last request built. Before the first tap there
        // is no request, and the value is dropped.
        binding.amountInput.amountLiveData.observe(viewLifecycleOwner) { amount ->
            participateReq?.price = amount
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any payment event ends the loading overlay; its value is not read here.
            viewModel.paymentFlow.collect {
                setLoading(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationFlow.collect {
                setLoading(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An error ends the loading overlay and shows the message as a short toast.
            viewModel.errorFlow.collect { message ->
                setLoading(false)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The city card is enabled only once a real province has been picked. CardSelection
            // placeholders keep it disabled.
            viewModel.stateState.collect { state ->
                binding.cityCv.isEnabled = state is CharityCitiesLocalModel
            }
        }

        // Both lists are emptied first, so a rebuilt view does not add the same provinces and
        // cities again.
        stateList.clear()
        cityList.clear()
        if (args.charityModel != null) {
            viewModel.loadCharity(args.charityModel?.id ?: "")
            showCharityHeader(args.charityModel?.title ?: "", args.charityModel?.bannerUrl ?: "")
            val cities = args.charityModel?.cities
            // cityBased is unwrapped with !!, so a charity model without that flag throws here.
            if (args.charityModel?.cityBased!!) {
                // States are built from the cities' parents, then every city is listed under its parent
                if (!cities.isNullOrEmpty()) {
                    stateList.add(
                        CharityCitiesLocalModel(
                            cities[0].parentTitle,
                            cities[0].parentId ?: "",
                            cities[0].parentId ?: ""
                        )
                    )
                }
                for (entity in cities.orEmpty()) {
                    // stateList[0] is read only inside the loop, and the loop runs only when
                    // cities is non-empty, which is also when the first province was added.
                    if (entity.parentId != stateList[0].id) {
                        if (stateList.find { it.title == entity.parentTitle } == null) {
                            stateList.add(
                                CharityCitiesLocalModel(
                                    entity.parentTitle,
                                    entity.parentId ?: "",
                                    entity.parentId ?: ""
                                )
                            )
                        }
                    }
                }
                for (entity in cities.orEmpty()) {
                    cityList.add(CharityCitiesLocalModel(entity.title, entity.id, entity.parentId ?: ""))
                }
                // Only when both lists have entries are the pickers shown. The region and city
                // selections then move from CardSelectionEmpty to CardSelectionNone, which uiState
                // no longer counts as empty.
                if (cityList.isNotEmpty() && stateList.isNotEmpty()) {
                    binding.stateCv.isVisible = true
                    binding.cityCv.isVisible = true
                    binding.cityTitleTv.isVisible = true
                    binding.stateTitleTv.isVisible = true
                    viewModel.loadingState.value = CardSelectionNone(null)
                    viewModel.cityState.value = CardSelectionNone(null)
                }
            }
        } else if (args.paymentModel != null) {
            // When the screen opens from a payment, the charity comes from the payment's JSON.
            // Provinces and cities are built the same way, with no cityBased check.
            val model = Gson().fromJson(
                args.paymentModel?.objectModel,
                CharitySubmitModel::class.java
            )
            viewModel.loadCharity(model.charityId)
            showCharityHeader(model.title, model.imageUrl)
            if (model.charityCities != null) {
                val charityCities = model.charityCities ?: arrayListOf()
                if (charityCities.isNotEmpty()) {
                    stateList.add(
                        CharityCitiesLocalModel(
                            charityCities[0].parentTitle,
                            charityCities[0].parentId ?: "",
                            charityCities[0].parentId ?: ""
                        )
                    )
                }
                for (entity in charityCities) {
                    if (entity.parentId != stateList[0].id && stateList.find { it.title == entity.parentTitle } == null) {
                        stateList.add(
                            CharityCitiesLocalModel(
                                entity.parentTitle,
                                entity.parentId ?: "",
                                entity.parentId ?: ""
                            )
                        )
                    }
                }
                for (entity in charityCities) {
                    cityList.add(CharityCitiesLocalModel(entity.title, entity.id, entity.parentId ?: ""))
                }
                if (cityList.isNotEmpty() && stateList.isNotEmpty()) {
                    binding.stateCv.isVisible = true
                    binding.cityCv.isVisible = true
                    binding.cityTitleTv.isVisible = true
                    binding.stateTitleTv.isVisible = true
                    viewModel.loadingState.value = CardSelectionNone(null)
                    viewModel.cityState.value = CardSelectionNone(null)
                }
            }
        }

        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
            findNavController().navigateUp()
        }

        // Coming back from the payment screen without confirming only removes the loading overlay.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            setLoading(false)
        }
        // The paid participation is sent with the balances the payment used (CharityPDPResultListener 0; its result opens
        // the invoice); the submit button goes to the payment (CharityPdpActionLambda 5) once the pay state allows it.
        setFragmentResultListener("PAYMENT_CONFIRMED", app.charity.CharityPDPResultListener(this, 0))
        binding.submitBtn.setClickListener { app.charity.CharityPdpActionLambda(this, 5)() }

        // The payment arguments are handled only on a fresh start (not a restore) and only once
        // per fragment instance.
        if (args.paymentModel != null && savedInstanceState == null && !paymentModelHandled) {
            paymentModelHandled = true
            // A successful payment resubmits the saved submit model with the balances it used.
            // Otherwise the invoice for the payment id opens; the id is an empty string if it is
            // missing.
            if (args.paymentModel?.paymentStatus == true) {
                val model = Gson().fromJson(
                    args.paymentModel?.objectModel,
                    CharitySubmitModel::class.java
                )
                viewModel.submitParticipation(
                    args.paymentModel?.usedBalances ?: arrayListOf(),
                    model.charityId,
                    model.submitModel
                )
            } else {
                navigateTo(
                    ActionToInvoiceFromCharity(
                        transActionId = arrayOf(args.paymentModel?.paymentId ?: ""),
                        invoiceType = InvoiceTransactionType.PAYMENT.toString(),
                        invoiceTypeName = InvoiceNameType.CHARITY.toString()
                    )
                )
            }
        }

        setOnBackPressedCallback {
            findNavController().navigateUp()
        }
    }


    /** An event with its parameters (the pay tap with the amount). */
    fun logEvent(eventKey: String, params: HashMap<String, String>) = recordInTrackEvent(eventKey, params)

    /**
     * Hiding uses makeGone, so the overlay takes no space while the screen is idle.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLayout.root.makeVisible()
        } else binding.loadingLayout.root.makeGone()
    }
}
