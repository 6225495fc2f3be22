/*
 * Lists the FAQ entries for one credit account. onViewCreated sets up the header and a vertical
 * RecyclerView, starts collecting the view model's list flow, then asks the view model to load
 * FAQs for the creditAccountId argument. Each emitted list is stored in items and submitted to the
 * delegate adapter. Because the view model's flow replays its last list, a recreated view shows
 * the previous list at once while a new load is requested.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.faq

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.databinding.FragmentFaqBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import prileto.FaqLazyProvider
import prileto.PrileToFragmentArgs
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrileToFragment :
    Hilt_PrileToFragment(R.layout.fragment_faq) {
    /**
     * Assigned only inside the collector, so reading it before the first list arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any>
    private val TAG = PrileToFragment::class.simpleName
    val binding by viewBinding(FragmentFaqBinding::bind)
    val viewModel: PrileToFragmentVM by viewModels()
    private val args: PrileToFragmentArgs by navArgs()

    /** The title and question rows (FaqLazyProvider kind 2). */
    val adapter: DelegateAdapter by lazy {
        FaqLazyProvider(this, 2)() as DelegateAdapter
    }

    /**
     * Toggles the included loading overlay; any false value hides it.
     */
    fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                binding.loading.root.makeVisible()
            }

            else -> {
                binding.loading.root.makeGone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(PrileToFragment::class.java.simpleName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            header.titleText.text = getString(R.string.faq)
            header.titleText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.services_title_text_color_hpg)
            )
            header.iconImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.services_title_text_color_hpg)
            )
            header.iconImage.setOnClickListener {
                findNavController().navigateUp()
            }
            // A top-to-bottom, non-reversed list.
            faqList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            faqList.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The overlay is shown before collect suspends and hidden on each emission. Collecting
            // a shared flow never completes, so the coroutine lasts until the view lifecycle ends.
            setLoading(true)
            viewModel.stateHolder.collect { faqs ->
                setLoading(false)
                items = faqs
                adapter.submitList(items)
            }
        }

        // Called after the collector is launched, and again on every view creation.
        viewModel.loadServiceType(
            creditAccountId = args.creditAccountId
        )
    }
}
