/*
 * Binds the rows of a bullet list and marks the currently selected bullet with an icon.
 * SimpleRecyclerViewAdapter binds each row with the bullet as its model variable. onBindViewHolder
 * then compares the row's id with the id of the bullet held in the shared selectedItem field.
 * Stable ids come from the bullet ids through getItemId.
 */
package de.melledor.spo.hunting.ballistic.adapters

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.ListviewBallisticBulletBinding
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class BallisticBulletAdapter(dataSet: ObservableArrayList<BulletModel>, val selectedItem: ObservableField<BulletModel>, callback: SimpleRecyclerViewAdapter.Callback<BulletModel>)
    : SimpleRecyclerViewAdapter<BulletModel>(dataSet, R.layout.listview_ballistic_bullet, BR.model) {

    init {
        // Stable ids come from getItemId, where a bullet with a null id is given 0.
        setHasStableIds(true)
        this.callback = callback
    }

    override fun onBindViewHolder(holder: ListItemViewHolder<BulletModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = items[position]

        val selected = selectedItem.getFieldValue()
        val binding = holder.binding
        // show the marker only on the selected bullet
        if (selected != null) {
            binding as ListviewBallisticBulletBinding
            when (model.id) {
                selected.id -> binding.bulletIcon.visibility = View.VISIBLE
                else -> binding.bulletIcon.visibility = View.GONE
            }
        }

        // Runs the pending bindings at once, so the row shows its new model and icon state before
        // it is drawn rather than on a later frame.
        binding.executePendingBindings()
    }

    override fun getItemId(position: Int): Long {
        return items[position].id ?: 0
    }
}
