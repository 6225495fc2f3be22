package com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.faq.adapter.FaqDetailAdapter
import app.faq.adapter.FaqTitleAdapter
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.viewBinding
import app.violation.CallbackDispatcher
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.databinding.FragmentCreditFaqBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Questions and answers of the credit support screen, one answer open at a time.
 */
@AndroidEntryPoint
class CreditFaqFragment : Hilt_CreditFaqFragment(R.layout.fragment_credit_faq) {

    val bindingDelegate: Lazy<Any> = viewBinding(FragmentCreditFaqBinding::bind)

    val binding: FragmentCreditFaqBinding get() = bindingDelegate.value as FragmentCreditFaqBinding

    val viewModel: CreditFaqVM by viewModels()

    /** The rows shown: headers and questions of the credit FAQ. */
    val items = ArrayList<FaqEntity>()

    val faqs: ArrayList<FaqEntity> get() = items

    // Section clicks come back through dispatch kind 24; row types through kind 15.
    val adapter: Lazy<Any> = lazy {
        val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
        delegates.put(0, FaqTitleAdapter(FaqEntity::class.java))
        delegates.put(1, FaqDetailAdapter(requireContext(), CallbackDispatcher(this, 24)))
        DelegateAdapter(delegates, ReceiverDispatchFunction(this, 15) as (Int) -> Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(CreditFaqFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        items.clear()
        items.addAll(viewModel.faqUseCase.getAllCreditFaq())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter.value as DelegateAdapter
        // A copy is submitted so later toggles of items never alter the adapter's current list.
        (adapter.value as DelegateAdapter).submitList(items.toList())
    }
}
