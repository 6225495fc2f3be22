package app.adapter

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.work.ChargeAmountItemBinding

import ui.charity.CharityListAdapter

/**
 * The root view of the binding must be a FrameLayout, or construction throws a cast error.
 */
class ItemViewHolder(val host: CharityListAdapter, val binding: ChargeAmountItemBinding) : RecyclerView.ViewHolder(binding.root as FrameLayout) {
    /** The adapter that made this holder, as the bind code names it. */
    val adapter: CharityListAdapter get() = host
}
