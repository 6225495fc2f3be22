/*
 * Shows a credit-transaction sheet whose two texts are set to zero and whose receipt button is
 * hidden. onCreateView inflates the layout and checks each required child in turn, building a
 * ListActionBinding from five of them. onViewCreated runs after it, fills the texts and gives the
 * list a horizontal, reversed layout manager. onDestroyView then drops the binding. The host
 * activity must be a MainActivity, since onViewCreated casts to it to log the screen view.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListActionBinding
import com.telnorio.ewano.databinding.SheetHandleBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.button.MaterialButton
import currency.formatAmount
import app.helpers.formatPersianNumber

class CreditTransactionBottomSheet : BaseBottomSheet() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is non-null just while the
     * sheet has a view; onViewCreated relies on that through binding!!.
     */
    private var binding: ListActionBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558457, container, false)
        // id always holds the ID being looked up, so when a lookup returns null the nesting
        // unwinds with that ID still set and the exception below names it: if the second lookup
        // fails, id still holds the value assigned just before it.
        var id = 2131362134
        val firstText = ViewBindings.findChildViewById(view, id) as TextView?
        if (firstText != null) {
            id = 2131362148
            // Some children are only checked for presence and not kept in the binding, yet a
            // missing one still makes inflation fail.
            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                id = 2131362149
                val secondText = ViewBindings.findChildViewById(view, id) as TextView?
                if (secondText != null) {
                    id = 2131362152
                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                        id = 2131362153
                        if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                            id = 2131362154
                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                id = 2131362273
                                if ((ViewBindings.findChildViewById(view, id) as View?) != null) {
                                    id = 2131362280
                                    val handle = ViewBindings.findChildViewById(view, id) as View?
                                    if (handle != null) {
                                        // bind checks the handle layout's own children and throws
                                        // if one is missing; the returned binding is not kept.
                                        SheetHandleBinding.bind(handle)
                                        id = 2131362736
                                        val itemsList = ViewBindings.findChildViewById(view, id) as RecyclerView?
                                        if (itemsList != null) {
                                            id = 2131362948
                                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                                id = 2131363889
                                                val showReceiptBtn = ViewBindings.findChildViewById(view, id) as MaterialButton?
                                                if (showReceiptBtn != null) {
                                                    // The layout's root must be a ConstraintLayout; any
                                                    // other root makes this cast throw.
                                                    val root = view as ConstraintLayout
                                                    binding = ListActionBinding(root, firstText, secondText, itemsList, showReceiptBtn)
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the last ID tried
        // into its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so the sheet holds no reference to the view
        // hierarchy being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView("CreditTransactionBSH")
        binding?.run {
            // Both texts start from zero: one as the string "0" passed through
            // formatPersianNumber, the other as 0 passed through formatAmount.
            firstText.text = 0L.toString().formatPersianNumber()
            secondText.text = requireContext().formatAmount(0)
            showReceiptBtn.visibility = View.GONE
        }
        binding!!.itemsList.run {
            // With reverseLayout set, the first item sits at the end side of the row and items run
            // from end to start, right to left in a left-to-right locale.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
        }
    }
}

/** The sheet's receipt button: the binding's action button (passed in its place above). */
private val ListActionBinding.showReceiptBtn: MaterialButton get() = actionButton
