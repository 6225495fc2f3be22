/*
 * Holder keeping an ItemAdapter and a row binding, whose root becomes the RecyclerView item view.
 */
package ui.platesign

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemAdapter
import com.telnorio.ewano.databinding.ItemDrivingLicenseBinding

class ItemHolder(val listener: ItemAdapter, val binding: ItemDrivingLicenseBinding) :
    RecyclerView.ViewHolder(binding.root)
