/*
 * Shows the details of one invoice. onCreate starts the load with the first transaction id and the
 * invoice type from the arguments, and tryAgainView repeats it. On the view lifecycle, one
 * collector switches the screen between content and error layouts according to whether the latest
 * state is null, while InvoiceEventCollector fills in the invoice fields and rows. updateViews
 * sits in the companion and takes the fragment explicitly, so it can switch the layouts from
 * outside the instance as well as through showContent. The view model's flow replays its last
 * state, so a recreated view is restored without reloading.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.invoice

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.melnotix.MelnoTixFragmentArgs
import com.telnorio.ewano.databinding.FragmentMelnoTixBinding
import app.ui.delegates.DelegateAdapter
import ui.invoice.InvoiceAdapter
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MelnoTixFragment :
    Hilt_MelnoTixFragment(R.layout.fragment_melno_tix) {
    val binding by viewBinding(FragmentMelnoTixBinding::bind)
    val viewModel: MelnoTixVM by viewModels()
    private val args: MelnoTixFragmentArgs by navArgs()
    /** The arguments, as the split-out loader (app.melnotix.MelnoTixSupplier case 0) delegates to them. */
    val navArgs: Lazy<MelnoTixFragmentArgs> get() = lazyOf(args)

    /** The invoice rows (the delegate MelnoTixSupplier case 1 registers). */
    val adapter: DelegateAdapter by lazy {
        // Lazy because requireContext needs an attached fragment; onViewCreated makes the first
        // access when it assigns the list adapter.
        DelegateAdapter(InvoiceAdapter(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // transActionId is a nullable list, and only its first element is sent.
        viewModel.loadInvoice(args.transActionId?.get(0) ?: "", args.invoiceType)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The header icon is replaced with a left arrow tinted to the screen's colour and acts
            // as back navigation.
            header.iconImage.setImageResource(R.drawable.ic_left_arrow)
            header.iconImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.pleasePayToTogglePinColor)
            )
            header.iconImage.setOnClickListener {
                findNavController().navigateUp()
            }

            invoiceList.layoutManager = LinearLayoutManager(requireContext())
            invoiceList.adapter = adapter

            // Repeats the same load with the same arguments.
            tryAgainView.setClickListener {
                viewModel.loadInvoice(args.transActionId?.get(0) ?: "", args.invoiceType)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any non-null state counts as success for the layout switch, and the overlay is
            // hidden either way.
            viewModel.stateHolder.collect { invoice ->
                updateViews(this@MelnoTixFragment, invoice != null)
            }
        }
        // The invoice's title, date, status and lines (app.melnotix.InvoiceEventCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.melnotix.InvoiceEventCollector(this@MelnoTixFragment).collect() }
    }

    /** Shows the invoice content (true) or the error state (false). */
    fun showContent(show: Boolean) = updateViews(this, show)

    companion object {
        // Sets visibility for header, loading, content, try-again and error together, so the two
        // branches always leave exactly one of content or error shown.
        fun updateViews(
            fragment: MelnoTixFragment,
            isSuccessInvoice: Boolean
        ) {
            if (isSuccessInvoice) {
                fragment.binding.apply {

                    header.root.visibility = View.VISIBLE
                    loading.root.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    tryAgainView.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                    // Clears the title so a retry message left by an earlier failure does not stay
                    // after a successful load.
                    header.titleText.text = ""
                }
            } else {

                fragment.binding.apply {

                    // The failure state reuses the header title for the retry message, tinted like
                    // the back arrow.
                    tryAgainView.visibility = View.VISIBLE
                    header.root.visibility = View.VISIBLE
                    header.titleText.apply {
                        text = fragment.getString(R.string.statement_retry_text)
                        setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.pleasePayToTogglePinColor
                            )
                        )
                    }
                    // The loading overlay and the content are hidden, leaving only the header, the
                    // error layout and try-again visible.
                    loading.root.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
