/*
 * Shows a list of message strings in a RecyclerView. Each row is a data-bound view with the text
 * and a number that starts at 1. A null list gives zero rows.
 */
package de.melledor.spo.hunting.shared.dialogs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewDialogMessageBinding

class DialogMessagesAdapter(private val messages: List<String>? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MessagesHolder(val binding: ListviewDialogMessageBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView adds the row itself. The null argument
         * selects the default binding component.
         */
        return MessagesHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.listview_dialog_message, parent, false, null))
    }

    override fun getItemCount(): Int {
        return messages?.count() ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder only creates MessagesHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessagesHolder).binding.apply {
            messages?.get(position)?.let {
                text = it
                // The number is the position plus one, so position 0 shows as 1.
                number = position.inc()
                // Applies the bindings now, so a recycled row shows its new text before it is
                // drawn.
                executePendingBindings()
            }
        }
    }
}
