/*
 * Shows a FAQ list. On view creation it copies each entry from the use case into a new FaqEntity,
 * keeps the copies in list, and hands a snapshot of that list to a delegate adapter on a vertical
 * RecyclerView. The header is tinted gray, and tapping its icon navigates back.
 */
package com.telnorio.ewano.ui.fragments.other.faq

import app.ui.delegates.DelegateAdapter
import app.faq.FaqAdapterFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.FragmentFaqBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment(R.layout.fragment_faq) {

    val binding by viewBinding(FragmentFaqBinding::bind)
    private val viewModel by viewModels<FaqFragmentVM>()

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: ArrayList<FaqEntity>
    /**
     * Built lazily on first use in onViewCreated. The factory is made with this fragment and kind
     * 1, then invoked, and its result is cast to DelegateAdapter.
     */
    val adapter by lazy { FaqAdapterFactory(this, 1)() as DelegateAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(FaqFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.headerTextView.text = getString(R.string.faq_top_bar_title)
        binding.toolbarLayout.headerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.cool_mid_gray))
        binding.toolbarLayout.headerImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cool_mid_gray))
        binding.toolbarLayout.headerImage.setOnClickListener { navigateBack() }

        // Copies of the stored entries, with the remaining fields left at their defaults
        list = viewModel.faqUseCase.getAllFaq().map {
            FaqEntity(
                it.title,
                it.question,
                it.answer,
                it.isHeader,
                it.isShow
            )
        }.toCollection(ArrayList())
        binding.rcFaq.layoutManager = LinearLayoutManager(requireContext())
        binding.rcFaq.adapter = adapter
        // toList() gives the adapter its own copy rather than the ArrayList stored in list.
        adapter.submitList(list.toList())
    }
}
