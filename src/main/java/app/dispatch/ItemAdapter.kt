package app.dispatch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseEntity
import ui.platesign.ItemHolder

/**
 * The driving licences found for a national code, one row each; a tap on a row goes to
 * [onItemClick].
 */
class ItemAdapter(val onItemClick: (DrivingLicenseEntity) -> Unit) : RecyclerView.Adapter<ItemHolder>() {

    private var licenses: List<DrivingLicenseEntity> = emptyList()
    private var nationalCode: String = ""

    /** Shows [licenses], each with the [nationalCode] they were found for. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(licenses: List<DrivingLicenseEntity>, nationalCode: String) {
        this.licenses = licenses
        this.nationalCode = nationalCode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = licenses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(this, ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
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
