/*
 * Row holder for balance filter items, keeping the owning adapter and the binding.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

import android.widget.FrameLayout

import app.work.ChargeAmountItemBinding

class BalanceViewHolder(val adapter: MultiTypeAdapter, val binding: ChargeAmountItemBinding) : RecyclerView.ViewHolder(binding.root as FrameLayout)
