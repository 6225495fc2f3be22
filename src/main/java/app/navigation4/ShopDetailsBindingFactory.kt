/*
 * Builds the shop details view binding from a fragment root view, first checking that each listed
 * child view exists and has the expected type. Each lookup uses ViewBindings.findChildViewById and
 * aborts with a NullPointerException naming the missing resource, so layout mismatches surface at
 * bind time rather than on first use. Once every check passes, the generated
 * FragmentShopDetailsBinding.bind does the actual binding on the root.
 */
package app.navigation4

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentShopDetailsBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

object ShopDetailsBindingFactory : (View) -> FragmentShopDetailsBinding {

    /**
     * The view must be the ConstraintLayout root of the shop details layout; the checks run in a
     * fixed order, so the first missing id in that order is the one reported.
     */
    override fun invoke(view: View): FragmentShopDetailsBinding {
        // The nullable cast lets a missing view fall through to the error; a view of a different
        // class throws ClassCastException here instead.
        val shopAddress: TextView = ViewBindings.findChildViewById(view, R.id.shopAddress) as TextView?
            ?: throw missingView(view, R.id.shopAddress)
        val scoreBtn: MaterialButton = ViewBindings.findChildViewById(view, R.id.scoreBtn) as MaterialButton?
            ?: throw missingView(view, R.id.scoreBtn)
        val tvTimeOpen: ImageView = ViewBindings.findChildViewById(view, R.id.iv_time_open) as ImageView?
            ?: throw missingView(view, R.id.iv_time_open)
        val tagsRv: RecyclerView = ViewBindings.findChildViewById(view, R.id.tagsRv) as RecyclerView?
            ?: throw missingView(view, R.id.tagsRv)
        val btnUpdateRequest: MaterialButton = ViewBindings.findChildViewById(view, R.id.btnUpdateRequest) as MaterialButton?
            ?: throw missingView(view, R.id.btnUpdateRequest)
        val cardView2: MaterialCardView = ViewBindings.findChildViewById(view, R.id.cardView2) as MaterialCardView?
            ?: throw missingView(view, R.id.cardView2)
        val holidays: LinearLayout = ViewBindings.findChildViewById(view, R.id.holidays) as LinearLayout?
            ?: throw missingView(view, R.id.holidays)
        val commentsRv: RecyclerView = ViewBindings.findChildViewById(view, R.id.commentsRv) as RecyclerView?
            ?: throw missingView(view, R.id.commentsRv)
        val tvNoHoliday: TextView = ViewBindings.findChildViewById(view, R.id.tvNoHoliday) as TextView?
            ?: throw missingView(view, R.id.tvNoHoliday)
        // Only checked for presence; not part of the binding
        val cardView: MaterialCardView = ViewBindings.findChildViewById(view, R.id.cardView) as MaterialCardView?
            ?: throw missingView(view, R.id.cardView)
        val holidaysT: LinearLayout = ViewBindings.findChildViewById(view, R.id.holidaysT) as LinearLayout?
            ?: throw missingView(view, R.id.holidaysT)
        val shopCategory: TextView = ViewBindings.findChildViewById(view, R.id.shopCategory) as TextView?
            ?: throw missingView(view, R.id.shopCategory)
        // Only checked for presence; not part of the binding
        val cardView3: MaterialCardView = ViewBindings.findChildViewById(view, R.id.cardView3) as MaterialCardView?
            ?: throw missingView(view, R.id.cardView3)
        // Typed as plain View because it is only used as the root handed to ContainerBinding.bind.
        val backBtnLayoutContainer: View = ViewBindings.findChildViewById(view, R.id.backBtnLayoutContainer)
            ?: throw missingView(view, R.id.backBtnLayoutContainer)
        // Binds the included back button container before the remaining lookups run.
        val containerBinding: ContainerBinding = ContainerBinding.bind(backBtnLayoutContainer)
        val shopImage: ImageView = ViewBindings.findChildViewById(view, R.id.shopImage) as ImageView?
            ?: throw missingView(view, R.id.shopImage)
        val btnDeleteFav: MaterialButton = ViewBindings.findChildViewById(view, R.id.btnDeleteFav) as MaterialButton?
            ?: throw missingView(view, R.id.btnDeleteFav)
        val btnAddFav: MaterialCardView = ViewBindings.findChildViewById(view, R.id.btnAddFav) as MaterialCardView?
            ?: throw missingView(view, R.id.btnAddFav)
        val shopRate: TextView = ViewBindings.findChildViewById(view, R.id.shopRate) as TextView?
            ?: throw missingView(view, R.id.shopRate)
        val workTimes: LinearLayout = ViewBindings.findChildViewById(view, R.id.workTimes) as LinearLayout?
            ?: throw missingView(view, R.id.workTimes)
        val shopItemsRv: RecyclerView = ViewBindings.findChildViewById(view, R.id.shopItemsRv) as RecyclerView?
            ?: throw missingView(view, R.id.shopItemsRv)
        val tvNoProducts: TextView = ViewBindings.findChildViewById(view, R.id.tvNoProducts) as TextView?
            ?: throw missingView(view, R.id.tvNoProducts)
        // A root of any other class throws ClassCastException, after all child lookups have
        // succeeded.
        val rootView: ConstraintLayout = view as ConstraintLayout
        // The generated bind takes the same views, each under its own field.
        return FragmentShopDetailsBinding.bind(rootView)
    }

    /**
     * Throws the exception itself, so the caller's throw is never reached; the
     * NullPointerException return type only lets call sites read as throw expressions.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        // getResourceName turns the numeric id into a package:type/name string, so a missing
        // shopRate reports its full resource name; an id unknown to the resources throws
        // Resources.NotFoundException instead.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
