/*
 * Shows a wallet's transactions for one pocket type given as a navigation argument, with a
 * horizontal row of pocket filters above a vertical transaction list. onViewCreated runs initArgs,
 * initViews, handleResults and initObservers in that order. The argument string becomes a
 * WalletType, which rebuilds the shared filter list, sets the toolbar option and sends an
 * analytics tag; the view model then loads transactions except for the credit pocket. Loaded
 * transactions arrive through a LiveData observer that fills the adapter and switches between the
 * list and an empty-state text. A string result in this entry's saved state closes the screen and
 * reports a successful transfer.
 */
package com.sky.apps.ui.wallet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.telnorio.ewano.R
import com.sky.apps.data.localDataModel.TransactionTypeModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fragment_wallet_transactions.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.BaseFragment
import unnamed.FragmentWalletTransactionsBinding
import unnamed.VerticalTransactionAdapter
import unnamed.WalletTransactionTypeSelectionAdapter
import unnamed.WalletTransactionsFragmentArgs
import unnamed.WalletType

@AndroidEntryPoint
class WalletTransactionsFragment : BaseFragment() {

    private val TAG = WalletTransactionsFragment::class.java.simpleName

    private val args: WalletTransactionsFragmentArgs by navArgs()

    private val viewModel: WalletTransactionsFragmentVM by viewModels()

    private var _binding: FragmentWalletTransactionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = FragmentWalletTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // Cleared before super so the binding does not outlive its view; the delayed toolbar
        // navigation checks this null to skip itself.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Built on first access, which happens in initTransActionTypeList after prepareData has filled
     * transactionTypes; it gets that same list and a click callback that does nothing.
     */
    private val typesAdapter by lazy {
        WalletTransactionTypeSelectionAdapter(requireContext(), transactionTypes) {
        }
    }
    /**
     * Created in initViews, so it is still null while initArgs runs on the first view creation; it
     * is not reset in onDestroyView, so on a recreated view initArgs sees the previous adapter
     * until initViews replaces it.
     */
    private var transactionsAdapter: VerticalTransactionAdapter? = null


    /**
     * Single filter list shared by prepareData, the types adapter and its updateList call;
     * prepareData clears and refills it in place.
     */
    private val transactionTypes: MutableList<TransactionTypeModel> = mutableListOf()
    /**
     * True until the first non-credit transactions delivery, which skips notifyDataSetChanged.
     */
    private var firstLoad = true
    private var selectedIndex = -1


    /**
     * Watches a String under KEY_RECEIPT_DESCRIPTION in this back stack entry's saved state; any
     * value, whatever its content, sets result with success_transfer true on the parent fragment
     * manager and then pops this screen.
     */
    private fun handleResults() {
        Log.d(TAG, "handleResults: ")

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "KEY_RECEIPT_DESCRIPTION"
        )?.observe(viewLifecycleOwner) {

            parentFragmentManager.setFragmentResult(
                "result",
                bundleOf("success_transfer" to true)
            )

            findNavController().navigateUp()

        }

    }

    /**
     * The conversion itself calls prepareData, so the filter list, toolbar option and analytics
     * tag are set before the outer setWalletType stores the same type again.
     */
    private fun initArgs() {
        Log.d(TAG, "initArgs: ")

        viewModel.setWalletType(args.transactionType.getTransactionTypeByString())

        // The credit pocket has no transactions to load
        if (viewModel.walletType != WalletType.CreditPocket) {
            // On the first creation the adapter is null, so the count is 0 and 0 > 1 passes false,
            // which shows the list rather than the empty text until transactions arrive.
            updateEmptyState((transactionsAdapter?.itemCount ?: 0) > 1)
            viewModel.loadTransactions()
        } else {
            // The credit pocket shows the empty text at once and never calls loadTransactions.
            updateEmptyState(true)
        }

    }

    /**
     * Maps the four known argument strings to their WalletType and falls back to All for any other
     * string; it also runs prepareData as a side effect, so it must run while the view exists.
     */
    private fun String.getTransactionTypeByString(): WalletType {
        Log.d(TAG, "getTransactionTypeByString: ")

        val walletType = when (this) {
            "WALLET_TRANSACTION_CARDS_POCKET" -> WalletType.CardPocket
            "WALLET_TRANSACTION_CASH_POCKET" -> WalletType.CashPocket
            "WALLET_TRANSACTION_CREDIT_POCKET" -> WalletType.CreditPocket
            "WALLET_TRANSACTION_ALL" -> WalletType.All
            else -> WalletType.All
        }
        prepareData(walletType)
        return walletType
    }


    /**
     * Lays out the filter row horizontally; typesAdapter is created here on first access, after
     * initArgs has filled transactionTypes.
     */
    private fun initTransActionTypeList() {
        Log.d(TAG, "initTransActionTypeList: ")

        with(binding.transactionsTypeList) {

            adapter = typesAdapter

            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )


            typesAdapter.updateList(transactionTypes)

        }

    }

    /**
     * Creates a fresh adapter on each call, replacing any earlier one; its item click callback
     * does nothing. Also sends the page's analytics tag.
     */
    private fun initTransactionsList() {
        Log.d(TAG, "initTransactionsList: ")

        transactionsAdapter = VerticalTransactionAdapter(
            requireContext(), true
        ) { _, _ -> }

        transactionsList.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        transactionsList.adapter = transactionsAdapter

        sendTag("Mainpage_Banktransaction_Page")


    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")

        toolbarOption.setVisibility(View.VISIBLE)


        toolbarTitle.text = getString(R.string.transactions)

        // The 150 ms delay runs in the fragment's lifecycleScope, not the view's, so it is
        // cancelled only when the fragment itself is destroyed.
        toolbarBackAction.setOnClickListener {

            lifecycleScope.launch {
                delay(150)

                findNavController().navigateUp()
            }
        }

        toolbarOption.setOnClickListener {

            lifecycleScope.launch {


                delay(150)
                // Navigation runs on the main looper about 650 ms after the click in total (150 ms
                // delay plus 500 ms post), and is skipped if the view is destroyed first.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (_binding != null) {
                        findNavController().navigateUp()
                    }
                }, 500)
            }

        }



        initTransActionTypeList()
        initTransactionsList()

    }

    private fun initObservers() {

        Log.d(TAG, "initObservers: ")

        viewModel.noDataEvent.observe(viewLifecycleOwner) {
            if (viewModel.walletType == WalletType.CreditPocket) {
                // No data to show
            }

        }

        // Each non-credit delivery replaces the adapter data with it.data and, after the first
        // delivery, also calls notifyDataSetChanged. One item or fewer counts as empty: 1 item
        // shows the empty text, 2 items show the list.
        viewModel.transactions.observe(viewLifecycleOwner) {

            Log.d(TAG, "initObservers: transactions")
            Log.d(TAG, "initObservers: transactions size : ${it.data.size}")
            Log.d(TAG, "initObservers: walletType : ${viewModel.walletType}")
            if (viewModel.walletType != WalletType.CreditPocket) {

                transactionsAdapter?.updateList(it.data)

                if (!firstLoad) {
                    transactionsAdapter?.notifyDataSetChanged()
                }

                updateEmptyState((transactionsAdapter?.itemCount ?: 0) <= 1)


                firstLoad = false
            } else {

                // For the credit pocket the delivered data is ignored and the empty text stays
                // visible.
                updateEmptyState(true)

            }

        }

    }


    /**
     * Sets the two views to opposite visibility so exactly one of the list and the empty text
     * shows; it goes through synthetic view references, so the view must exist.
     */
    fun updateEmptyState(isEmpty: Boolean) {

        if (isEmpty) {
            transactionsList.setVisibility(View.GONE)
            emptyTransactionsListTv.setVisibility(View.VISIBLE)
        } else {
            transactionsList.setVisibility(View.VISIBLE)
            emptyTransactionsListTv.setVisibility(View.GONE)
        }


    }


    /**
     * Rebuilds four filter entries in a fixed order (all, cash, cards, credit) with only the entry
     * matching walletType selected, stores that type in the view model and sends Transactions_Tags
     * with a Tag_Name for the type. Returns the shared transactionTypes list itself.
     */
    fun prepareData(walletType: WalletType): MutableList<TransactionTypeModel> {

        Log.d(TAG, "prepareData: ")

        val param = Bundle()
        // Clearing first keeps repeated calls from piling up duplicate entries.
        transactionTypes.clear()

        when (walletType) {
            WalletType.All -> {

                transactionTypes.add(TransactionTypeModel(getString(R.string.all), true))
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cashPocket
                        ), false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cardsPocket
                        ), false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.creditPocket
                        ), false
                    )
                )

                toolbarOption.setVisibility(View.VISIBLE)
                viewModel.setWalletType(WalletType.All)

                param.putString("Tag_Name", "all")

                sendTag("Transactions_Tags", param)

            }

            WalletType.CashPocket -> {

                transactionTypes.add(TransactionTypeModel(getString(R.string.all), false))
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cashPocket
                        ), true
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cardsPocket
                        ), false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.creditPocket
                        ), false
                    )
                )

                toolbarOption.setVisibility(View.VISIBLE)
                viewModel.setWalletType(WalletType.CashPocket)
                param.putString("Tag_Name", "naghdi")

                sendTag("Transactions_Tags", param)

            }

            WalletType.CardPocket -> {

                transactionTypes.add(TransactionTypeModel(getString(R.string.all), false))
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cashPocket
                        ), false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cardsPocket
                        ), true
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.creditPocket
                        ), false
                    )
                )

                toolbarOption.setVisibility(View.VISIBLE)
                viewModel.setWalletType(WalletType.CardPocket)

                param.putString("Tag_Name", "carti")

                sendTag("Transactions_Tags", param)

            }

            WalletType.CreditPocket -> {

                transactionTypes.add(TransactionTypeModel(getString(R.string.all), false))
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cashPocket
                        ), false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.cardsPocket
                        ), false
                    )
                )
                transactionTypes.add(
                    TransactionTypeModel(
                        getString(
                            R.string.creditPocket
                        ), true
                    )
                )


                // Only the credit pocket hides the toolbar option; the other three branches show
                // it.
                toolbarOption.setVisibility(View.GONE)
                viewModel.setWalletType(WalletType.CreditPocket)

                param.putString("Tag_Name", "etebari")

                sendTag("Transactions_Tags", param)

            }

        }

        return transactionTypes

    }


    /**
     * initArgs runs before initViews so prepareData has filled transactionTypes before the types
     * adapter is created; the last two calls attach their observers to viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        initArgs()
        initViews()
        handleResults()
        initObservers()

    }


}
