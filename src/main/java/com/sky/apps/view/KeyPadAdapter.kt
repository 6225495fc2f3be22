/*
 * Supplies a twelve-key numeric keypad to a RecyclerView. The key labels are fixed once in init,
 * each bound cell shows one label, and a tap hands that label to the callback. The constructor
 * flag chooses whether the bottom-right key is blank or "00". Among these labels, the callback's
 * second argument is true only for the ">" key.
 */
package com.sky.apps.view

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import unnamed.ItemViewHolder
import unnamed.LayoutKeypadBinding
import unnamed.ListUtils

class KeyPadAdapter(private val hasEmptyItem: Boolean, val callback: (String, Boolean) -> Unit) : RecyclerView.Adapter<ItemViewHolder>() {
    private val TAG = "KeyPadAdapter"
    /**
     * Labels in cell order, three per row, with each row running high to low (3,2,1 then 6,5,4),
     * so getItemCount returns 12.
     */
    var items : MutableList<String> = ArrayList();

    init {
        Log.d(TAG, "init: ")
        if (hasEmptyItem) {
            items = ListUtils.asList(
                    "3", "2", "1",
                    "6", "5", "4",
                    "9", "8", "7",
                    ">", "0", ""
            )
        } else {
            items = ListUtils.asList(
                    "3", "2", "1",
                    "6", "5", "4",
                    "9", "8", "7",
                    ">", "0", "00"
            )
        }
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: ")
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder: ")
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        Log.d(TAG, "onCreateViewHolder: ")
        val inflater = LayoutInflater.from(parent.getContext())
        val binding: LayoutKeypadBinding =
                DataBindingUtil.inflate(inflater, R.layout.layout_keypad, parent, false) as LayoutKeypadBinding
        return KeyPadViewHolder(binding)
    }

    inner class KeyPadViewHolder(val binding: LayoutKeypadBinding) : ItemViewHolder(binding.root) {
        private val TAG = "KeyPadViewHolder"

        override fun onBind(position: Int) {
            Log.d(TAG, "onBind: ")
            binding.keyText.text = items[position]
            // The listener looks up items[position] at tap time, so it follows the current list
            // rather than the text that was bound.
            binding.keyText.setOnClickListener {
                // The empty key is a placeholder and does nothing
                if (items[position] != "") {
                    callback(items[position], items[position] == ">" || items[position] == "<")
                }
            }
            binding.f()
        }
    }
}
