/*
 * Lists Delhi save profiles for the save configuration dialog, one data-bound row each. Tapping a
 * row passes its profile to the dialog as a selection. Editing a row's name field writes the text
 * straight into that profile's name, so the shared list holds the edits without any separate save
 * step.
 */
package de.melledor.spo.hunting.connectivity.adapter.delhi

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiSaveConfigurationDialogFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.databinding.ListviewDelhiGeneralSettingsProfilesBinding

class CPDelhiSaveProfileAdapter(data: ObservableArrayList<DelhiSaveProfileModel>,
                                listener: CPDelhiSaveConfigurationDialogFragment)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val profiles: ObservableList<DelhiSaveProfileModel> = data
    val clickListener: OnProfileClickListener = listener

    interface OnProfileClickListener {
        fun onProfileSelected(profile: DelhiSaveProfileModel)
    }

    override fun getItemCount(): Int = profiles.size
    override fun getItemId(position: Int): Long = profiles[position].id.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as ListItemViewHolder).binding.setModel(profiles[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ListviewDelhiGeneralSettingsProfilesBinding.inflate(
                layoutInflater, parent, false)

        return ListItemViewHolder(binding)
    }

    inner class ListItemViewHolder(val binding: ListviewDelhiGeneralSettingsProfilesBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is the tap target here, unlike the profile list, which uses separate
            // divider and radio button targets.
            binding.root.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) clickListener.onProfileSelected(profiles[adapterPosition]) }
            // The watcher is added once, when the holder is created, not on every bind. A recycled
            // holder therefore keeps a single watcher, and that watcher writes to whichever
            // profile is at its current position. Every text change fires it, including text set
            // from code.
            binding.gsProfileNameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The position is read once, so the NO_POSITION check and the list index use
                    // the same value.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) profiles[position].name = s.toString()
                }
            })
        }
    }
}
