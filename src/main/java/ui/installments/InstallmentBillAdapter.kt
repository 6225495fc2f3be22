/*
 * Fills one recycler row from an InstallmentBillEntity through a delegate registered for that
 * class. createViewHolder inflates the row binding and wraps it in InstallmentBillViewHolder, and
 * bindViewHolder then writes the due and created dates and the formatted amount into it. It also
 * sets which status, fine and SIM containers show. Bills flagged as the first active or pending
 * one show the status row, and others show the info icon and text. The more icon runs a
 * CreditLambda built from the holder's adapter and the bound entity.
 */
package ui.installments

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.data.consts.InstallmentStatus
import com.telnorio.ewano.data.consts.SimStatus
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import app.helpers.setDebouncedClickListener
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.databinding.ItemInstallmentBillBinding as FragmentBinding
import com.telnorio.ewano.core.util.DelegateAdapterItem
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.PersianDateUtils
import ui.credit.CreditLambda

class InstallmentBillAdapter(val itemClick: ReceiverDispatchFunction) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(InstallmentBillEntity::class.java) {
    /**
     * Runs for every bind of a recycled holder, so each view whose visibility depends on the
     * entity is set again here.
     */
    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        // These are unchecked casts: a model or holder of another type throws ClassCastException,
        // and after them the rest of the method can use both as their concrete types.
        model as InstallmentBillEntity
        viewHolder as InstallmentBillViewHolder
        with(viewHolder) {
            val datePickerDialog = PersianDatePickerDialog(itemView.context)
            // The pair from splitDateAndMonth is shown with its second element before its first,
            // after the fixed label.
            val date = PersianDateUtils.splitDateAndMonth(model.paymentDueDate)
            binding.dueDateTv.text = "قسط ${date.second} ${date.first}"
            val datePickerDialog2 = PersianDatePickerDialog(itemView.context)
            val createdDate = PersianDateUtils.toPersianDate(model.createdDate)
            binding.createdDateTv.text = createdDate
            // The amount goes through its string form before getMoneyFormat is applied.
            binding.amountTv.text = model.amount.toString().getMoneyFormat()
            // Each status container is first set from status alone, and the branches below may
            // override it. For example, an ACTIVE bill that is not first has activeContainer
            // hidden again. fineContainer follows fineStatus independently of status.
            binding.completedContainer.isVisible = model.status == InstallmentStatus.COMPLETED.toString()
            binding.activeContainer.isVisible = model.status == InstallmentStatus.ACTIVE.toString()
            binding.pendingContainer.isVisible = model.status == InstallmentStatus.PENDING.toString()
            binding.fineContainer.isVisible = model.fineStatus == InstallmentStatus.ACTIVE.toString()
            val firstActive = model.isFirstActiveOrPending

            val isActive = model.status == InstallmentStatus.ACTIVE.toString()
            // For ACTIVE bills, the first active-or-pending bill shows the status row and hides
            // the info icon and text. Any other ACTIVE bill does the reverse.
            if (isActive) {
                if (model.isFirstActiveOrPending) {
                    binding.infoIv.isVisible = false
                    binding.infoTv.isVisible = false
                    binding.statusLin.isVisible = true
                    binding.activeContainer.isVisible = true
                } else {

                    binding.infoIv.isVisible = true
                    binding.infoTv.isVisible = true
                    binding.statusLin.isVisible = false
                    binding.activeContainer.isVisible = false
                }
            } else if (model.status == InstallmentStatus.PENDING.toString()) {
                if (model.isFirstActiveOrPending) {
                    binding.infoIv.isVisible = false
                    binding.infoTv.isVisible = false
                    binding.statusLin.isVisible = true
                } else {
                    binding.infoIv.isVisible = true
                    binding.infoTv.isVisible = true
                    binding.statusLin.isVisible = false
                }
            } else if (model.status == InstallmentStatus.COMPLETED.toString()) {
                binding.infoIv.isVisible = false
                binding.infoTv.isVisible = false
                binding.statusLin.isVisible = true
                binding.completedContainer.isVisible = true
            }

            val isActiveSim = model.simStatus == SimStatus.ACTIVE.toString()

            // An ACTIVE SIM hides the SIM row; OWB and TWB show it with exactly one of the two
            // containers, and any other value hides the SIM row as well.
            if (isActiveSim)
                binding.simStatusLin.visibility = View.GONE else {
                if (model.simStatus == SimStatus.OWB.toString()) {

                    binding.simStatusLin.visibility = View.VISIBLE
                    binding.owbContainer.visibility = View.VISIBLE
                    binding.twbContainer.visibility = View.GONE
                } else if (model.simStatus == SimStatus.TWB.toString()) {
                    binding.simStatusLin.visibility = View.VISIBLE
                    binding.twbContainer.visibility = View.VISIBLE
                    binding.owbContainer.visibility = View.GONE
                } else {
                    binding.simStatusLin.visibility = View.GONE
                }
            }
            // adapter here is the holder's field, the InstallmentBillAdapter that created it, and
            // it is passed along with the bound entity.
            binding.moreIv.setDebouncedClickListener { CreditLambda(8, adapter, model).invoke() }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InstallmentBillViewHolder(this,
            FragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
}
