package app.transactionlist

import androidx.lifecycle.TargetAndKind
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Hands the differences to the adapter that [target] (kind 1) holds. */
fun DiffUtil.DiffResult.b(target: TargetAndKind) = dispatchUpdatesTo(target.b as RecyclerView.Adapter<*>)
