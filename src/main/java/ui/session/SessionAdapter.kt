/*
 * Shows session entries as cards. createViewHolder inflates a FiveViewCardBinding into a
 * SessionViewHolder, and bindViewHolder writes the type and device as the title, puts the
 * converted date and time into the subtitle and price views, and wires the icon to an
 * ActionClickListener.
 */
package ui.session

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionClickListener
import app.ui.binding.FiveViewCardBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import privoto.FragmentCallbackAdapter
import java.util.ArrayList

class SessionAdapter(val itemClick: FragmentCallbackAdapter) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(SessionItemEntity::class.java) {
    private val tag = SessionAdapter::class.simpleName
    /** The device of the session whose icon was tapped last (ActionClickListener 19). */
    var deviceId: String = ""

    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        // Both casts assume this delegate only gets SessionItemEntity models and holders made by
        // createViewHolder, and any other type throws ClassCastException.
        val item = model as SessionItemEntity
        val holder = viewHolder as SessionViewHolder
        with(holder.binding){
            title.setText(item.type + " " + item.device)
            // The same timestamp is converted twice, and the first part of the pair goes to
            // subtitle while the second part goes to price.
            subtitle.text = PersianDateUtils.toPersianDateAndTime(item.dateTime).first
            price.text = PersianDateUtils.toPersianDateAndTime(item.dateTime).second
            icon.setOnClickListener(
                ActionClickListener(
                    19,
                    holder.adapter,
                    item
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            FiveViewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passing this adapter into the holder lets bindViewHolder hand it to the click listener
        // through holder.adapter.
        return SessionViewHolder(this, binding)
    }
}
