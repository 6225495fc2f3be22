/*
 * Shows one package's details in a bottom sheet and lets the user buy it or back out. The
 * constructor supplies the package entity, a count index, a buy callback and a duration string.
 * onCreateView inflates the layout, checks that each required child view exists and builds the
 * binding by hand. onViewCreated then fills the texts and wires the two buttons. The binding lives
 * only between onCreateView and onDestroyView, so every read of binding must fall inside that
 * span.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telnorio.ewano.databinding.BottomSheetPackagesPdpBinding
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EmptyConsumer
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.button.MaterialButton
import app.belbero.CallbackDispatcher
import currency.formatCurrency
import app.helpers.formatWithThousandsSeparators
import app.helpers.setDebouncedClickListener

class PackagesPDPBSH(
    private val entity: PackagesListItemEntity, private val itemIndex: Int, private val onBuyClicked: CallbackDispatcher, private val duration :String ) :
    BaseBottomSheet() {
    override val TAG = this::class.java.simpleName
    /** The buy action under the names ClickDispatcher 16 calls it (dismiss, then buy): the chosen way is this sheet's package. */
    val WAY get() = entity
    fun onChooseWay(way: PackagesListItemEntity) = onBuyClicked(way)
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws a
     * NullPointerException if read outside that span.
     */
    private var _binding: BottomSheetPackagesPdpBinding? = null
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, so the sheet's dialog adds the root itself.
        val view = layoutInflater.inflate(2131558479, container, false)

        // the first required view that is absent aborts the inflation with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val amountText = ViewBindings.findChildViewById(view, 2131362149) as TextView? ?: missing(2131362149)
        // Looked up only to require its presence; the result is discarded, so a layout lacking
        // this view still fails here even though the binding never holds it.
        ViewBindings.findChildViewById<View>(view, 2131362273) ?: missing(2131362273)
        val includedView = ViewBindings.findChildViewById<View>(view, 2131362280) ?: missing(2131362280)
        EmptyConsumer.bind(includedView)
        val cancelButton = ViewBindings.findChildViewById(view, 2131362364) as MaterialButton? ?: missing(2131362364)
        val confirmButton = ViewBindings.findChildViewById(view, 2131362555) as MaterialButton? ?: missing(2131362555)
        ViewBindings.findChildViewById<View>(view, 2131362755) ?: missing(2131362755)
        val durationText = ViewBindings.findChildViewById(view, 2131362780) as TextView? ?: missing(2131362780)
        ViewBindings.findChildViewById(view, 2131363042) as ImageView? ?: missing(2131363042)
        ViewBindings.findChildViewById(view, 2131363043) as ImageView? ?: missing(2131363043)
        ViewBindings.findChildViewById(view, 2131363243) as ConstraintLayout? ?: missing(2131363243)
        val priceText = ViewBindings.findChildViewById(view, 2131364033) as TextView? ?: missing(2131364033)
        ViewBindings.findChildViewById(view, 2131364048) as TextView? ?: missing(2131364048)
        ViewBindings.findChildViewById(view, 2131364050) as TextView? ?: missing(2131364050)
        val quantityText = ViewBindings.findChildViewById(view, 2131364100) as TextView? ?: missing(2131364100)
        ViewBindings.findChildViewById(view, 2131364112) as TextView? ?: missing(2131364112)
        ViewBindings.findChildViewById(view, 2131364115) as ConstraintLayout? ?: missing(2131364115)
        val titleText = ViewBindings.findChildViewById(view, 2131364357) as TextView? ?: missing(2131364357)

        // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
        val root = view as ConstraintLayout
        // Only the views passed to this constructor are reachable through binding; the other
        // required views were checked above and then dropped.
        _binding = BottomSheetPackagesPdpBinding(root, amountText, cancelButton, confirmButton, durationText, priceText, quantityText, titleText)
        return root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)


        binding.apply {
            packageTitleText.text = entity.titleName
            durationText.text = duration
            // The amount is first turned into its plain decimal string, for example 1500000
            // becomes "1500000", before formatWithThousandsSeparators works on its digits.
            amountText.text = entity.priceAmount.toString().formatWithThousandsSeparators()
            // the string resource holds an "x" placeholder for the count
            val priceLabel = getString(R.string.package_price).replace("x", itemIndex.toString())
            titleText.text = priceLabel
            // Unlike amountText, this text is formatted from the raw number through the sheet's
            // context.
            priceText.text = requireContext().formatCurrency(entity.priceAmount)
            titleText.text = getString(R.string.package_price).replace("x", itemIndex.toString())

            // The buy click does not dismiss the sheet; only the cancel click dismisses it.
            btnConfirmPackage.setOnClickListener {
                // The callback receives the same entity the sheet was built with, so the buyer
                // gets the package that is shown.
                onBuyClicked(entity)
            }
        }



        // Cancel only closes the sheet; neither callback is told about it.
        binding.cancelBtn.setDebouncedClickListener { dismiss() }
    }

}
