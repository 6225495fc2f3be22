package com.wdullaer.materialdatetimepicker.date

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one month page in app.adapter.MultiTypeAdapter (the library's MonthViewHolder is
 * package-private): it holds the month view, which the adapter binds.
 */
class MonthViewHolder(monthView: View) : RecyclerView.ViewHolder(monthView)
