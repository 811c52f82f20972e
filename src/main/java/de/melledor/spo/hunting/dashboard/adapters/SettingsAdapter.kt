/*
 * Shows an observable list of EntrySettingsModel rows, each bound to a data-binding layout, and
 * tells the owner whenever the isVisible of any bound row changes. A
 * ListChangedRecyclerViewHandler keeps the RecyclerView in step with changes to the list, and
 * stable IDs come from each model's id.
 */
package de.melledor.spo.hunting.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewDashboardSettingsItemBinding
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel

class SettingsAdapter(
        private val dataSet: ObservableArrayList<EntrySettingsModel>,
        private val callback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        dataSet.addOnListChangedCallback(ListChangedRecyclerViewHandler<EntrySettingsModel>(0, this))
        // Stable IDs let RecyclerView keep views matched to models across changes. Because
        // getItemId returns the model's id, ids must be unique within the list.
        this.setHasStableIds(true)
    }

    interface Callback

    inner class SettingVH(val binding: ListviewDashboardSettingsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One listener serves all rows. It ignores which model and property changed and only runs the
     * owner's callback.
     */
    private val visibilityChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            callback.invoke()
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val holder = vh as SettingVH
        val model: EntrySettingsModel = dataSet[position]
        holder.binding.settings = model
        // Registration happens on bind, so a model reports visibility changes only after its row
        // has been bound at least once.
        model.isVisible.addOnPropertyChangedCallback(visibilityChanged)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding: ListviewDashboardSettingsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.listview_dashboard_settings_item, viewGroup, false, null)
        return SettingVH(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemId(position: Int): Long {
        return dataSet[position].id
    }
}
