/*
 * Binds violation rows whose controls depend on two states: the adapter-wide paymentStatus fixed
 * at construction and each item's own progress and payment result. onBindViewHolder first sets the
 * visibility of the checkbox, status area and extra-info button for that status, then fills the
 * fields shared by all statuses and attaches click handlers that pass the item and its position at
 * tap time to the constructor callbacks. items is filled from outside, and onPaymentCompleted
 * redraws every row after items change.
 */
package ui.platesign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.R
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.enums.ViolationPaymentResultStatus

import com.telnorio.ewano.databinding.ItemCarViolationBinding as FragmentBinding
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import androidx.core.content.ContextCompat

/**
 * paymentStatus is a val, so one adapter keeps a single payment state; showExtraInformation
 * receives whether a picture was asked for, the item id and the item.
 */
class ViolationItemAdapter(
    val paymentStatus: ViolationPaymentStatus,
    val onItemClick: (item: ViolationAllDetailsEntity, position: Int) -> Unit,
    val itemCheckStateChanged: (item: ViolationAllDetailsEntity, position: Int) -> Unit,
    val showExtraInformation: (showImage: Boolean, id: String, item: ViolationAllDetailsEntity) -> Unit
) : RecyclerView.Adapter<ViolationViewHolder>() {
    /**
     * Indexed by position in onBindViewHolder; direct changes appear only after a notify call such
     * as onPaymentCompleted.
     */
    var items: MutableList<ViolationAllDetailsEntity> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Redraws every row once a payment has marked the items, so each shows its payment progress.
     */
    fun onPaymentCompleted() = notifyDataSetChanged()

    /**
     * Each holder keeps this adapter, so bind code reads callbacks and paymentStatus through
     * holder.adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViolationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FragmentBinding.inflate(inflater, parent, false)
        return ViolationViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ViolationViewHolder, position: Int) {
        val item = items[position]
        val adapter = holder.adapter
        val binding = holder.binding

        // Holders are reused, so each branch sets every view it depends on; NONE sets none of
        // them, leaving what the layout or an earlier bind left.
        when (adapter.paymentStatus) {
            // A finished or failed payment hides selection and status and offers only the picture
            // button, labelled txt_show_picture.
            ViolationPaymentStatus.COMPLETED -> binding.apply {
                selectCheckbox.makeGone()
                showExtraInfo.makeVisible()
                showExtraInfo.text = root.context.getString(R.string.txt_show_picture)
                loadingAnimation.makeGone()
                statusContainer.makeGone()
            }

            ViolationPaymentStatus.FAILED -> binding.apply {
                selectCheckbox.makeGone()
                showExtraInfo.makeVisible()
                showExtraInfo.text = root.context.getString(R.string.txt_show_picture)
                loadingAnimation.makeGone()
                statusContainer.makeGone()
            }

            // Under SUBMITTED, rows in payment hide the checkbox and show status by their result;
            // other rows keep the checkbox.
            ViolationPaymentStatus.SUBMITTED -> binding.apply {
                when {
                    item.inPaymentProgress -> {
                        showExtraInfo.makeVisible()
                        showExtraInfo.text = root.context.getString(R.string.txt_show_picture)
                        selectCheckbox.makeGone()

                        // The container stays shown for SUCCESSFUL, FAILURE and LOADING; only IDLE
                        // hides it again.
                        statusContainer.makeVisible()
                        // Hidden first; SUCCESSFUL and FAILURE show it again, while LOADING shows only
                        // the loading animation.
                        statusSection.makeGone()

                        // The item's own result picks icon, background and label; for example
                        // FAILURE gives error_kadkhoda, the failed background and txt_failed in
                        // the error_on color.
                        when (item.paymentStatus) {
                            ViolationPaymentResultStatus.SUCCESSFUL -> {
                                statusIcon.setImageDrawable(
                                    statusContainer.context.getDrawable(R.drawable.pen_kadkhoda)
                                )
                                statusContainer.background =
                                    statusContainer.context.getDrawable(R.drawable.drawable_transaction_pending_bg)
                                statusText.text = root.context.getString(R.string.pending)
                                statusText.setTextColor(
                                    ContextCompat.getColor(
                                        statusContainer.context,
                                        R.color.transaction_pending
                                    )
                                )
                                loadingAnimation.makeGone()
                                // Revealing statusSection here undoes the hide done just before
                                // this when.
                                statusSection.makeVisible()
                            }

                            ViolationPaymentResultStatus.FAILURE -> {
                                statusIcon.setImageDrawable(
                                    statusContainer.context.getDrawable(R.drawable.error_kadkhoda)
                                )
                                statusContainer.background =
                                    statusContainer.context.getDrawable(R.drawable.drawable_transaction_failed_bg)
                                statusText.text = root.context.getString(R.string.txt_failed)
                                statusText.setTextColor(
                                    ContextCompat.getColor(
                                        statusContainer.context,
                                        R.color.error_on
                                    )
                                )
                                loadingAnimation.makeGone()
                                statusSection.makeVisible()
                            }

                            // A payment still loading shows a spinner on a plain
                            // white background.
                            ViolationPaymentResultStatus.LOADING -> {
                                loadingAnimation.makeVisible()
                                statusSection.makeGone()
                                statusContainer.setBackgroundColor(
                                    ContextCompat.getColor(
                                        statusContainer.context,
                                        R.color.white
                                    )
                                )
                            }

                            // With no payment result, the status area goes away and only an available image is
                            // offered.
                            ViolationPaymentResultStatus.IDLE -> {
                                statusContainer.makeGone()
                                if (item.hasImage) {
                                    showExtraInfo.text = root.context.getString(R.string.txt_show_image)
                                    showExtraInfo.makeVisible()
                                } else {
                                    showExtraInfo.makeGone()
                                }
                            }

                        }
                    }

                    else -> {
                        // Rows not in payment stay selectable; the button appears only when an
                        // image exists, labelled txt_show_image.
                        selectCheckbox.makeVisible()
                        statusContainer.makeGone()

                        if (item.hasImage) {
                            showExtraInfo.text = root.context.getString(R.string.txt_show_image)
                            showExtraInfo.makeVisible()
                        } else {
                            showExtraInfo.makeGone()
                        }
                    }

                }
            }

            ViolationPaymentStatus.NONE -> Unit
        }
        // Set in every status, including NONE; restoring isChecked keeps a reused holder from
        // showing another row's tick.
        holder.binding.selectCheckbox.isChecked = item.isChecked
        holder.binding.typeText.text = item.violationType
        holder.binding.dateText.text = item.violationOccurDate
        // The amount's plain toString digits go to the helper, which adds the thousands grouping
        // before setAmount.
        val price = item.amount.toString().formatWithThousandsSeparators()
        holder.binding.amountView.setAmount(price)
        holder.binding.addressText.text = item.violationAddress
        holder.binding.deliveryTypeText.text = item.violationDeliveryType
        // isShow expands the details and turns the arrow 180 degrees; it is 0 when collapsed.
        holder.binding.detailsLayout.visibility = if (item.isShow) View.VISIBLE else View.GONE
        holder.binding.arrowIcon.rotation = if (item.isShow) 180f else 0f
        // item is captured at bind time, while bindingAdapterPosition is read at tap time and can
        // be NO_POSITION for a row already removed.
        holder.binding.root.setOnClickListener {
            adapter.onItemClick.invoke(item, holder.bindingAdapterPosition)
        }
        // A click listener, not a checked-change one, so setting isChecked during bind does not
        // fire itemCheckStateChanged.
        holder.binding.selectCheckbox.setOnClickListener {
            adapter.itemCheckStateChanged.invoke(item, holder.bindingAdapterPosition)
        }

        // The button's current label decides which extra information is requested
        holder.binding.showExtraInfo.setOnClickListener {
            // Rows labelled with txt_show_picture (COMPLETED, FAILED, in progress) pass
            // true; rows labelled txt_show_image pass false.
            val show = holder.binding.showExtraInfo.text == binding.root.context.getString(R.string.txt_show_picture)
            adapter.showExtraInformation.invoke(show, item.id, item)
        }
    }
}
