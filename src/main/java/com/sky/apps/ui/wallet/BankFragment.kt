/*
 * Fetches bank transactions for a signed-in user, shows them in a short list, and opens the full
 * bank transaction list with its filter turned on. The layout is data-bound to BankFragmentVM.
 * Each resume with a signed-in user empties the TransactionsAdapter, resets the view model's
 * paging and asks for the first page. Every list the view model then posts is handed to the
 * adapter, and this fragment clears the view model's loading flag.
 */
package com.sky.apps.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bank.*
import unnamed.AppPreferences
import unnamed.BaseBankFragment
import unnamed.FragmentBankBinding
import unnamed.TransactionsAdapter

@AndroidEntryPoint
class BankFragment : BaseBankFragment() {

    @Inject
    lateinit var sp: AppPreferences
    private lateinit var binding: FragmentBankBinding
    private val viewModel by viewModels<BankFragmentVM>()

    private var transactionsAdapter: TransactionsAdapter? = null

    companion object

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank, container, false)
        // Once a lifecycle owner is set, LiveData used in the layout's binding expressions updates
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        if (!sp.isLoggedIn())
            return
        // A zero pageOffset makes the view model replace its posted list instead of appending to
        // it. hasMorePages must be true again, or a short earlier page would make the request
        // return at once.
        transactionsAdapter?.clearItems()
        viewModel.apply {
            pageOffset = 0
            hasMorePages = true
            getWalletTransactions()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        btnShowAll.setOnClickListener {
            val bundle = Bundle().apply { putBoolean("open_bank_filter", true) }
            navigatePage(WalletDialogDirections.actionWalletFragmentToBankTransactionsFragment(bundle))
        }

        transactionsAdapter = TransactionsAdapter(false) { pos, obj, _ -> }

        transactionsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = transactionsAdapter

        }

        viewModel.apply {
            transactions.observe(viewLifecycleOwner) { items ->
                transactionsAdapter?.apply {
                    // If the posted list has as many items as the adapter shows, for example 20
                    // posted onto 20, the loading flag is cleared before the adapter takes the
                    // list.
                    if (items.size == itemCount) this@BankFragment.viewModel.loading.update(
                        false
                    )
                    referenceData(items)
                }
            }
        }

        logEvent("Mainpage_Banktransaction_Page")

        viewModel.noDataEvent.observe(viewLifecycleOwner) {
            // A no-data signal hides loading only while nothing is shown; items already in the
            // list leave the flag as it is.
            if (transactionsAdapter?.itemCount == 0)
                viewModel.loading.update(false)
        }
    }

}
