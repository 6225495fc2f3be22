/*
 * Hosts a two-page pager (a wallet page at index 0 and a payment page at index 1) under a toolbar
 * and a horizontal list of two type entries, and forwards description updates to whichever page is
 * selected. onCreateView inflates the binding, then onViewCreated sets up the toolbar, type list,
 * pager and a saved-state observer in that order; these steps reach the binding or view through
 * !!, so they may only run while the view exists. prepareTransactionTypes rebuilds the shared list
 * in place, with the true flag on the entry that matches the given tab. Companion fields keep
 * selection and filter state that is shared by every instance and outlives the view.
 */
package com.sky.apps.ui.wallet.transactions.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.sky.apps.data.localDataModel.TransactionTypeModel
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.wallet.transactions.payment.PaymentTransactionsFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackClickListener
import unnamed.ButtonBinder
import unnamed.OptionClickListener
import unnamed.PageChangeCallback
import unnamed.ReceiptDescriptionObserver
import unnamed.TransactionFilters
import unnamed.TransactionTab
import unnamed.TransactionTypeAdapter
import unnamed.TransactionTypeListener
import unnamed.WalletMainTransactionsBinding
import unnamed.WalletPagerAdapter

@AndroidEntryPoint
class WalletTransactionsFragment : BaseFragment() {
    private val TAG = WalletTransactionsFragment::class.java.simpleName
    /**
     * Non-null only between onCreateView and onDestroyView; every init method dereferences it with
     * !!.
     */
    private var binding: WalletMainTransactionsBinding? = null
    private var isInitialized = false

    /**
     * The adapter holds this same list object, so prepareTransactionTypes changes what it displays
     * without creating a new list; the list stays empty until that method runs.
     */
    private val transactionTypes: MutableList<TransactionTypeModel> = mutableListOf()
    private var currentTransactionType: TransactionTab = TransactionTab.Wallet

    /**
     * Lazy, so it is first built in initTransActionTypeList, after the fragment is attached, which
     * requireContext needs.
     */
    private val transactionTypeAdapter: TransactionTypeAdapter by lazy {
        TransactionTypeAdapter(
            requireContext(),
            transactionTypes,
            TransactionTypeListener(this)
        )
    }

    /**
     * Both pages are created once per host instance and reused across view recreation; the
     * receiver below calls them directly rather than looking them up.
     */
    val walletFragment: com.sky.apps.ui.wallet.transactions.wallet.WalletTransactionsFragment =
        com.sky.apps.ui.wallet.transactions.wallet.WalletTransactionsFragment()
    val paymentFragment: PaymentTransactionsFragment = PaymentTransactionsFragment()
    /**
     * Pages are listed in the order wallet, payment, which is the 0 and 1 that the receiver
     * matches against selectedTabIndex.
     */
    private val pagerAdapter: WalletPagerAdapter by lazy {
        WalletPagerAdapter(
            childFragmentManager,
            lifecycle,
            arrayListOf<Fragment>(walletFragment, paymentFragment)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        logViewEvent(viewEventPrefix + TAG)

        initToolbar()
        initTransActionTypeList()
        initViewPager()
        initObservers()
    }

    // Forwards an updated description to the page that is currently selected.
    private val br: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive: ")
            // If the intent, its extras or this key is missing, the value is null and nothing is
            // forwarded.
            val newDescription = intent?.extras?.getString("BROADCAST_UPDATE_DESTINATION")
            newDescription?.let {
                // Reads the companion index, not the pager's current item; any value other than 0
                // or 1 drops the update.
                when (selectedTabIndex) {
                    0 -> walletFragment.updateDescription(newDescription)
                    1 -> paymentFragment.updateDescription(newDescription)
                }
            }
        }
    }

    private fun initToolbar() {
        Log.d(TAG, "initViews: ")
        // The view is non-null here only because this runs from onViewCreated; a missing toolbar
        // id throws.
        view?.findViewById<ImageView>(R.id.toolbarOption)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.toolbarTitle)!!.text = getString(R.string.transactions)
        view?.findViewById<ImageView>(R.id.toolbarBackAction)!!.setOnClickListener(BackClickListener(this))
        ButtonBinder.defaultState
            .bind(view?.findViewById<View>(R.id.toolbarOption)!!, OptionClickListener(this))
    }

    private fun initTransActionTypeList() = with(binding!!) {
        Log.d(TAG, "initTransActionTypeList: ")
        transactionsTypeList.adapter = transactionTypeAdapter
        transactionsTypeList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Passes the list the adapter was built with, so the adapter receives its own backing list
        // again.
        transactionTypeAdapter.updateItems(transactionTypes)
    }

    private fun initViewPager() {
        Log.d(TAG, "initViewPager: ")
        binding!!.viewpager.adapter = pagerAdapter
        // Always opens on the wallet page when the view is built.
        binding!!.viewpager.currentItem = 0
        binding!!.viewpager.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    /**
     * For Payment the list becomes [cashPocket with false, cardsPocket with true], the toolbar
     * option is shown, currentTransactionType becomes Payment and "card_pocket_filter" is logged;
     * Wallet mirrors this with the flags swapped. The returned list is the shared field, so later
     * calls change it under any caller that kept it.
     */
    fun prepareTransactionTypes(t: TransactionTab): List<TransactionTypeModel> {
        Log.d(TAG, "prepareData: ")
        val bundle = Bundle()
        // Clearing first keeps the list at exactly two entries however often this is called.
        transactionTypes.clear()
        when (t) {
            TransactionTab.Wallet -> {
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(R.string.cashPocket),
                        true
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(R.string.cardsPocket),
                        false
                    )
                )
                // Uses view!!, so calling this after onDestroyView throws.
                view?.findViewById<ImageView>(R.id.toolbarOption)!!.visibility = View.VISIBLE
                currentTransactionType = TransactionTab.Wallet
                bundle.putString("Tag_Name", "naghdi")
                logClickEvent(eventName = clickEventPrefix + "cash_pocket_filter")
                Log.d(TAG, "prepareData: cash pocket btn called")
            }
            TransactionTab.Payment -> {
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(R.string.cashPocket),
                        false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(R.string.cardsPocket),
                        true
                    )
                )
                view?.findViewById<ImageView>(R.id.toolbarOption)!!.visibility = View.VISIBLE
                currentTransactionType = TransactionTab.Payment
                bundle.putString("Tag_Name", "carti")
                logClickEvent(eventName = clickEventPrefix + "card_pocket_filter")
                Log.d(TAG, "prepareData: bank card btn called")
            }
        }
        return transactionTypes
    }

    private fun initObservers() {
        Log.d(TAG, "handleResults: ")
        // If there is no current back stack entry, the safe calls skip observing; the observer is
        // tied to the view lifecycle, so it detaches when the view is destroyed.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("KEY_RECEIPT_DESCRIPTION")
            ?.observe(viewLifecycleOwner, ReceiptDescriptionObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = WalletMainTransactionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // Dropping the binding releases the old view tree; any init method called after this
        // throws on binding!!.
        binding = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Companion state is process-wide, so it survives fragment and view recreation and is
         * shared by all instances.
         */
        var selectedTabIndex: Int = 0

        var selectedTransactionsTypes = ArrayList<String>()

        /**
         * For ["a", "b"] the loop builds "a,b," and dropLast removes the trailing comma, giving
         * "a,b"; an empty list gives "".
         */
        fun joinTransactionsTypes(): String {
            var types = ""
            selectedTransactionsTypes.forEach { types += "$it," }
            if (selectedTransactionsTypes.size > 0)
                types = types.dropLast(1)
            return types
        }

        var filterValue: String = ""
        var defaultFilter: String = "LAST_YEAR"
        /**
         * Evaluated once when the companion is first used; reassigning these changes them for
         * every instance.
         */
        var cashPocketFilter: String = TransactionFilters.cashFilter(true)
        var cardPocketFilter: String = TransactionFilters.cardFilter(false)
    }
}
