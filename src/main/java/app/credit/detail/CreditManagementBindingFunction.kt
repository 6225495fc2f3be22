/*
 * Checks that the credit management layout holds every required view before its binding is built.
 * invoke walks three scopes in turn: children of the root, children of the header container, then
 * children of the title bar, and casts each result to the widget type it expects. A missing view
 * ends the walk through missingView, and a view of the wrong type fails its cast. Only when every
 * check passes is the root handed to FragmentCreditManagementBinding.bind.
 */
package app.credit.detail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import app.ui.binding.ContainerBinding
import app.ui.binding.DetailBinding
import com.telnorio.ewano.databinding.FragmentCreditManagementBinding
import app.ui.binding.HeaderBinding2
import com.telnorio.ewano.ui.view.CircularProgressView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView

object CreditManagementBindingFunction : (View) -> FragmentCreditManagementBinding {

  // Views are looked up in layout order; the first missing one aborts the bind.
  override fun invoke(view: View): FragmentCreditManagementBinding {
    // The `as T?` casts let a null result reach the elvis operator, while a non-null view of
    // another type throws ClassCastException instead of the missing-view error.
    ViewBindings.findChildViewById(view, 2131362171) as AppBarLayout? ?: missingView(view, 2131362171)
    ViewBindings.findChildViewById(view, 2131362538) as CollapsingToolbarLayout? ?: missingView(view, 2131362538)
    // The header is found as a plain View so its children can be searched. Its cast to
    // RelativeLayout comes after its first three child checks, so a missing child there is
    // reported before a wrong header type.
    val header = ViewBindings.findChildViewById(view, 2131362641) ?: missingView(view, 2131362641)

    // Here the parent passed to both the lookup and missingView is the header, so these IDs must
    // sit below it, not merely somewhere under the root.
    val periodDropdownIv = ViewBindings.findChildViewById(header, 2131362117) as ImageView? ?: missingView(header, 2131362117)
    val periodTv = ViewBindings.findChildViewById(header, 2131362120) as TextView? ?: missingView(header, 2131362120)
    ViewBindings.findChildViewById(header, 2131362121) as ConstraintLayout? ?: missingView(header, 2131362121)
    header as RelativeLayout
    val totalDebtDescTv = ViewBindings.findChildViewById(header, 2131362432) as TextView? ?: missingView(header, 2131362432)
    ViewBindings.findChildViewById(header, 2131362433) ?: missingView(header, 2131362433)
    ViewBindings.findChildViewById(header, 2131362434) as TextView? ?: missingView(header, 2131362434)
    ViewBindings.findChildViewById(header, 2131362435) as ConstraintLayout? ?: missingView(header, 2131362435)
    val shareIv = ViewBindings.findChildViewById(header, 2131362467) as ImageView? ?: missingView(header, 2131362467)
    val timerView = ViewBindings.findChildViewById(header, 2131362479) as CircularProgressView? ?: missingView(header, 2131362479)
    val daysTv = ViewBindings.findChildViewById(header, 2131362626) as TextView? ?: missingView(header, 2131362626)
    val statusCard = ViewBindings.findChildViewById(header, 2131362628) as MaterialCardView? ?: missingView(header, 2131362628)
    ViewBindings.findChildViewById(header, 2131362738) as ConstraintLayout? ?: missingView(header, 2131362738)
    ViewBindings.findChildViewById(header, 2131363074) as ImageView? ?: missingView(header, 2131363074)
    ViewBindings.findChildViewById(header, 2131363333) as ImageView? ?: missingView(header, 2131363333)
    ViewBindings.findChildViewById(header, 2131363334) as ConstraintLayout? ?: missingView(header, 2131363334)
    ViewBindings.findChildViewById(header, 2131363335) as ImageView? ?: missingView(header, 2131363335)
    val overdueDaysTv = ViewBindings.findChildViewById(header, 2131363677) as TextView? ?: missingView(header, 2131363677)
    ViewBindings.findChildViewById(header, 2131363679) as TextView? ?: missingView(header, 2131363679)
    val receiptDateDescTv = ViewBindings.findChildViewById(header, 2131363681) as TextView? ?: missingView(header, 2131363681)
    ViewBindings.findChildViewById(header, 2131363860) ?: missingView(header, 2131363860)
    val receiptDateTv = ViewBindings.findChildViewById(header, 2131364144) as TextView? ?: missingView(header, 2131364144)
    val statusTv = ViewBindings.findChildViewById(header, 2131364370) as TextView? ?: missingView(header, 2131364370)
    ViewBindings.findChildViewById(header, 2131364371) as TextView? ?: missingView(header, 2131364371)
    ViewBindings.findChildViewById(header, 2131364389) ?: missingView(header, 2131364389)
    // Takes the header views kept in locals, in the order the DetailBinding constructor expects.
    // The other header lookups above act only as presence and type checks.
    val detailBinding = DetailBinding(
        periodDropdownIv,
        periodTv,
        totalDebtDescTv,
        shareIv,
        timerView,
        daysTv,
        statusCard,
        overdueDaysTv,
        receiptDateDescTv,
        receiptDateTv,
        statusTv
    )

    // The title bar follows the same pattern: its image child is checked before the title bar
    // itself is cast to ConstraintLayout.
    val titleBar = ViewBindings.findChildViewById(view, 2131362980) ?: missingView(view, 2131362980)
    val headerIv = ViewBindings.findChildViewById(titleBar, 2131362193) as ImageView? ?: missingView(titleBar, 2131362193)
    titleBar as ConstraintLayout
    val sortIv = ViewBindings.findChildViewById(titleBar, 2131363907) as ImageView? ?: missingView(titleBar, 2131363907)
    val headerTitleTv = ViewBindings.findChildViewById(titleBar, 2131364100) as TextView? ?: missingView(titleBar, 2131364100)
    val headerBinding = HeaderBinding2(headerIv, sortIv, headerTitleTv)

    val recyclerView = ViewBindings.findChildViewById(view, 2131363101) as RecyclerView? ?: missingView(view, 2131363101)
    ViewBindings.findChildViewById(view, 2131363257) ?: missingView(view, 2131363257)
    val emptyContainer = ViewBindings.findChildViewById(view, 2131363264) ?: missingView(view, 2131363264)
    // The empty-state container found just above is passed to ContainerBinding.bind, so that call
    // runs before the root binding is built.
    val containerBinding = ContainerBinding.bind(emptyContainer)
    val payableInstallmentTv = ViewBindings.findChildViewById(view, 2131363562) as TextView? ?: missingView(view, 2131363562)
    // The root must be a CoordinatorLayout. This is the last check before delegation, so a wrong
    // root type only shows up once every child view has been confirmed.
    view as CoordinatorLayout
    return FragmentCreditManagementBinding.bind(view)
  }

  /**
   * Returns Nothing so it can end an elvis expression. getResourceName turns the ID into its full
   * package:type/entry name for the message, and itself throws Resources.NotFoundException if the
   * parent's resources don't know the ID.
   */
  private fun missingView(parent: View, id: Int): Nothing =
      throw java.lang.NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id))
}
