package de.melledor.spo.hunting.ballistic.adapters

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.polidea.rxandroidble2.internal.operations.a_2
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.ListviewBallisticBulletBinding
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class BallisticBulletAdapter(dataSet: ObservableArrayList<BulletModel>, val selectedItem: ObservableField<BulletModel>, callback: a_2)
    : SimpleRecyclerViewAdapter<BulletModel>(dataSet, R.layout.listview_ballistic_bullet, 101) {

    init {
        // Stable ids come from getItemId, so bullet ids should be unique within the list.
        setHasStableIds(true)
        this.callback = callback
    }

    override fun onBindViewHolder(holder: ListItemViewHolder<BulletModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = items[position]

        // With no selected bullet, the marker visibility is left as it is.
        val selected = getFieldValue(selectedItem)
        val binding = holder.binding
        // show the marker only on the selected bullet
        if (selected != null) {
            binding as ListviewBallisticBulletBinding
            // Matching is by id, not by object identity.
            when (model.id) {
                selected.id -> binding.bulletImage.visibility = View.VISIBLE
                else -> binding.bulletImage.visibility = View.GONE
            }
        }

        binding.executePendingBindings()
    }

    override fun getItemId(position: Int): Long {
        // A bullet without an id reports 0.
        return items[position].id ?: 0
    }
}
