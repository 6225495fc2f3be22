/*
 * A quantity picker with a number between two icons. It starts at the itemCounter attribute (1 by
 * default) and publishes every change through itemCountLiveData. The right icon calls the
 * companion's increment and the left icon calls decrement. Both go through setItemCount, which
 * keeps the label and the LiveData in step with itemCount.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.databinding.ViewDoubleImageBinding
import com.telnorio.ewano.R
import app.di.InputLayoutStyleables

class ItemCounter(viewContext: Context, attrs: AttributeSet) :
    RelativeLayout(viewContext, attrs) {

    lateinit var binding: ViewDoubleImageBinding
    /**
     * maxCount stays 0 until setMaxCount is called, so increment changes nothing before then.
     */
    private var maxCount: Int = 0
    private var itemCount = 1
    private val itemCountSource =
        MutableLiveData<Int>()

    val itemCountLiveData: LiveData<Int> get() = itemCountSource

    init {
        LayoutInflater.from(viewContext)
            .inflate(R.layout.view_double_image, this, false)
            .also {
                addView(it)
                binding = ViewDoubleImageBinding.bind(it)

                val a =
                    viewContext.obtainStyledAttributes(attrs, InputLayoutStyleables.itemCounter, 0, 0)
                // The starting value is not checked against 1 or maxCount. It is shown and
                // published as read.
                setItemCount(a.getInt(0, 1))
                a.recycle()

                binding.rightIcon.setOnClickListener {
                    increment(this)
                }

                binding.leftIcon.setOnClickListener {
                    decrement(this)
                }
            }
    }

    companion object{
         fun decrement(itemCounter: ItemCounter){
            // Only counts above 1 are lowered, so 1 is the floor. At 2, a tap gives 1; at 1,
            // nothing changes and nothing is published.
            if (itemCounter.itemCount > 1) {
                itemCounter.itemCount -= 1
                itemCounter.setItemCount(itemCounter.itemCount)
            }
        }

         fun increment(itemCounter: ItemCounter) {
            // With maxCount 5, a count of 4 becomes 5 and any further tap is ignored.
            if (itemCounter.itemCount < itemCounter.maxCount) {
                itemCounter.itemCount += 1
                itemCounter.setItemCount(itemCounter.itemCount)
            }
        }
    }

    private fun setItemCount(count: Int) {
        itemCount = count
        binding.titleText.text = count.toString()
        // setValue must run on the main thread, which holds for the click listeners and init.
        itemCountSource.setValue(count)
    }

    /**
     * With clickability off, neither icon performs its click, so the count cannot change by touch.
     */
    fun setCounterClickable(isClickable: Boolean) {
        if (isClickable) {
            binding.leftIcon.isClickable = true
            binding.rightIcon.isClickable = true
        } else {
            binding.leftIcon.isClickable = false
            binding.rightIcon.isClickable = false
        }
    }

    /**
     * The new maximum applies only to later increments. A count already above it is left
     * unchanged.
     */
    fun setMaxCount(number: Int) {
        maxCount = number
    }
}
