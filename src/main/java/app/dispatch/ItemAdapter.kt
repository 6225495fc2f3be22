package app.dispatch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemDrivingLicenseBinding
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseEntity
import ui.platesign.ItemHolder
import app.belbero.CallbackDispatcher
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.databinding.ItemThemeBinding

/**
 * The driving licences found for a national code, one row each; a tap on a row goes to
 * [onItemClick]. Built with a [CallbackDispatcher] it lists states or cities instead (green-tick
 * rows over [items]), and a tap selects that row alone before reaching [callback].
 */
class ItemAdapter(val onItemClick: (DrivingLicenseEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The states/cities click target; null for the licence list. */
    var callback: Any? = null

    /** The states or cities shown. */
    var items = ArrayList<StateAndCitiesEntity>()

    constructor(callback: CallbackDispatcher) : this({}) {
        this.callback = callback
    }

    /** Position of the entry titled [title], or -1 when none is. */
    fun selectByTitle(title: String): Int = items.indexOfFirst { it.title == title }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyChanged() = notifyDataSetChanged()

    private var licenses: List<DrivingLicenseEntity> = emptyList()
    private var nationalCode: String = ""

    /** Shows [licenses], each with the [nationalCode] they were found for. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(licenses: List<DrivingLicenseEntity>, nationalCode: String) {
        this.licenses = licenses
        this.nationalCode = nationalCode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (callback != null) items.size else licenses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (callback != null) {
            GreenTickViewHolder(this, ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ItemHolder(this, ItemDrivingLicenseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GreenTickViewHolder) {
            val entity = items[position]
            val tickView = holder.binding.tickView
            tickView.setSvTitle(entity.title)
            tickView.setGrayBackgroundStroke(entity.selected)
            holder.itemView.setOnClickListener { FragmentDispatchLambda(0, this, entity).invoke() }
            return
        }
        holder as ItemHolder
        val license = licenses[position]
        with(holder.binding) {
            licenseTitleText.text = license.title
            licenseOwnerText.text = license.owner
            licenseNumberText.text = license.licenseNumber
            licenseIssueDateText.text = license.licenseIssueDate
            licenseValidityText.text = license.licenseValidity
            licenseNationalCodeText.text = nationalCode
            root.setOnClickListener { holder.listener.onItemClick(license) }
        }
    }
}
