/*
 * Builds a screen for filtering transactions. Once the view exists, it fills a two-column grid
 * with six fixed filter types through the adapter and adds one chip per status label to a
 * container. The binding is only usable after the view is created, so all view work happens in
 * onViewCreated, while onCreate only reports the screen name.
 */
package com.telnorio.ewano.ui.fragments.transactions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.TransactionFilterTypeEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.ui.dialog.viewBinding
import com.google.android.material.chip.Chip
import unnamed.FilterTypeAdapter
import com.telnorio.ewano.databinding.FragmentFilterTransactionsBinding

class FilterTransactionFragment: BaseFragment(R.layout.fragment_filter_transactions) {
    private val binding by viewBinding(FragmentFilterTransactionsBinding::bind)

    /**
     * Lazy, so one adapter is created on first use and then reused for the fragment's lifetime.
     */
    private val adapter by lazy { FilterTypeAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(FilterTransactionFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lays out two filter types per row.
        binding.rvTypes.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvTypes.adapter = adapter
        adapter.setItems(
            listOf(
                TransactionFilterTypeEntity("خرید شارژ"),
                TransactionFilterTypeEntity("کارت به کارت"),
                TransactionFilterTypeEntity("خرید بسته"),
                TransactionFilterTypeEntity("کارت هدیه اوانو"),
                TransactionFilterTypeEntity("خرید بیمه"),
                TransactionFilterTypeEntity("افزایش موحودی کیف پول"),
            )
        )

        // One chip per transaction status
        listOf(
            "موفق",
            "ناموفق",
            "نامشخص",
        ).forEach {
            // attachToRoot is false, so inflate returns the chip itself for the cast, and addView
            // below attaches it.
            val chip = layoutInflater.inflate(R.layout.layout_chip, binding.fgContainer, false) as Chip
            chip.text = it
            binding.fgContainer.addView(chip)
        }
    }
}
