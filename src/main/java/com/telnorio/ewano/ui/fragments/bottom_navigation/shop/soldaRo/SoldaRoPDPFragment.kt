/*
 * Shows one shop's detail page: its image, its branch count and a list of its branches, looked up
 * in the shared config by the shop title passed in the navigation arguments. onViewCreated finds
 * the shop, styles the header, fills the texts and submits shopModel.branches to shopAdapter. The
 * adapter has two row types: branch rows that open a map or an options action, and text rows that
 * collapse to two lines and expand on tap. shopModel is lateinit and is set in onViewCreated
 * before the adapter gets any data.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.formatPersianNumber
import app.helpers.setDebouncedClickListener
import app.image.ImageLoader
import app.navigation.actions.ReceiverDispatchFunction
import androidx.core.content.ContextCompat
import com.telnorio.ewano.databinding.QrShopPdpBinding as SoldaRoPdpBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import soldaro.SoldaRoPdpFragmentArgs

@AndroidEntryPoint
class SoldaRoPDPFragment :
    Hilt_SoldaRoPDPFragment(R.layout.qr_shop_pdp) {
    private val binding: SoldaRoPdpBinding by viewBinding(SoldaRoPdpBinding::bind)
    private val TAG = "SoldaRoPDPFragment"
    /**
     * Set in onViewCreated from the config; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shopModel: ShopsEntity
    private val navArgs: SoldaRoPdpFragmentArgs by navArgs()
    private val viewModel: SoldaRoPDPViewModel by viewModels()
    /**
     * Created on first access in onViewCreated; the row lambdas capture the fragment, so their
     * clicks can start activities and dispatch actions.
     */
    private val shopAdapter: DelegateAdapter by lazy {
        DelegateAdapter(
            delegateAdapterItems = arrayListOf(
                ShopPdpQrDelegateAdapter { binding, data, position ->
                    binding.title.text = data.branchTitle
                    binding.address.text = data.branchAddress
                    // branchTel is rendered as HTML, so markup in the configured phone text shows
                    // as styled text rather than as raw tags.
                    binding.tel.text = Html.fromHtml(
                        data.branchTel,
                        Html.FROM_HTML_MODE_COMPACT
                    )

                    binding.branchMap.setDebouncedClickListener {
                        // Builds a geo URI, e.g. latitude 35.7 and longitude 51.4 give
                        // geo:35.7,51.4; if no installed app handles ACTION_VIEW for it,
                        // startActivity throws ActivityNotFoundException.
                        val url = "geo:${data.latitude},${data.longitude}"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                    // The row opens the branch's options sheet (copy the phone, the address on a map): ReceiverDispatchFunction 13.
                    binding.root.setDebouncedClickListener { ReceiverDispatchFunction(this@SoldaRoPDPFragment, 13)(data) }
                },
                ShopPdpDescDelegateAdapter { binding, data, position ->
                    var isMaxLines = true
                    // isMaxLines is local to each bind, so every bound row keeps its own collapsed
                    // state, shared only by the post and click lambdas below.
                    binding.desc.text = data
                    // lineCount is only meaningful once the text is laid out, so the check waits
                    // for post; empty text is skipped.
                    binding.desc.post {
                        if (binding.desc.length() <= 0) return@post
                        // Both branches cap the text at two lines; text of two lines or fewer also
                        // clears isMaxLines, so only text of three or more lines expands on the
                        // first showmore tap.
                        if (binding.desc.lineCount > 2) {
                            binding.desc.maxLines = 2
                        } else {
                            binding.desc.maxLines = 2
                            isMaxLines = false
                        }
                    }

                    // Switches between the current lineCount and two lines, flipping isMaxLines
                    // after each tap.
                    binding.showmore.setOnClickListener {
                        if (isMaxLines) {
                            binding.desc.maxLines = binding.desc.lineCount
                        } else {
                            binding.desc.maxLines = 2
                        }
                        isMaxLines = !isMaxLines
                    }
                }
            )
        )
    }

    @Inject
    lateinit var imageUtil: ImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(TAG)
        // first throws NoSuchElementException when no configured shop has a title equal to
        // navArgs.shopTitle, and takes the earliest one if several match.
        shopModel = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.soldaRo.shops.first {
            it.title == navArgs.shopTitle
        }
        binding.apply {
            recycler.adapter = shopAdapter
            header.apply {
                this.titlePage.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white_light_first
                    )
                )
                val filter = ContextCompat.getColor(
                    requireContext(),
                    R.color.white_light_first
                )
                header.backView.setColorFilter(filter)
                header.titlePage.text = navArgs.shopTitle

                header.backView.setDebouncedClickListener {
                    findNavController().popBackStack()
                }
            }
            // The string resource holds an xxx placeholder that is replaced by the branch count;
            // e.g. 4 branches put "4" through formatPersianNumber and then into the text.
            branchCount.text = getString(R.string.branchsCount).replace(
                "xxx",
                shopModel.branches.size.toString().formatPersianNumber()
            )
            footer.text = getString(R.string.shared_link_prize)

            imageUtil.loadWithShimmer(image, shopModel.imageUrl, cvImage, null)
        }
        // The recycler stays empty until this call; the adapter was attached above.
        shopAdapter.submitList(
            shopModel.branches
        )
    }
}
