package com.telnorio.ewano.ui.fragments.privoTo.privoToDetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.PdpBinding
import app.helpers.setDebouncedClickListener
import app.privoto.PrivoToPdpFragmentArgs
import colors.color
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class PrivoToPDPFragment : BaseFragment
    (R.layout.pdp) {

    init {
        showBottomNavigation = false
    }

    /**
     * The binding is bound to the view of R.layout.pdp.
     */
    val binding by viewBinding(PdpBinding::bind)

    private val TAG = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }

    val viewModel by setCustomScopedViewModel<PrivoToPDPFragmentVM>()

    private val navArgs by navArgs<PrivoToPdpFragmentArgs>()

    val adapter by lazy {
        configureDelegateAdapter {
            // The item is copied field by field into GiftProductItem, and the original is also
            // passed as giftCardItem.
            addDelegate(privoToPdpItemDelegate { item, position ->
                findNavController().navigate(
                    PrivoToPDPFragmentDirections.actionPrivoToPDPFragmentToPrivoToPDPPreFragment(
                        giftProductItem = GiftProductItem(
                            amount = item.amount,
                            code = item.code,
                            id = item.id,
                            name = item.name,
                            shortDescription = item.shortDescription,
                            imageUrl = item.imageUrl,
                            orderDetails = item.orderDetails,
                            longDescription = item.longDescription
                        ),
                        giftCardItem = item
                    )
                )
            })
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footer.apply {
            titleText.text = getString(R.string.how_does_it_work)
            titleText.setTextColor(
                requireContext().color(R.color.white)
            )
            backView.setColorFilter(
                requireContext().color(R.color.white)
            )
            // The back press is debounced so rapid taps do not pop more than once.
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }

        binding.recycler.adapter = adapter

        // The list comes only from the navigation arguments, and no fetch happens here.
        adapter.submit(navArgs.giftCardDetails.toList())


        // The button uses the same fixed action id as the list-screen item clicks, with no
        // arguments.
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.action_privoToFragment_to_prePaymentFragment)
        }
    }

}
