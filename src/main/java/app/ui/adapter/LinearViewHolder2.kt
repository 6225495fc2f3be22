/*
 * Holds a TaskHolder binding, casting its root to LinearLayout as the item view.
 */
package app.ui.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.work.TaskHolder

class LinearViewHolder2 (val binding: TaskHolder) : RecyclerView.ViewHolder(binding.root as LinearLayout)
