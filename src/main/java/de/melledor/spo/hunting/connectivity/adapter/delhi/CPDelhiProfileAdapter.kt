/*
 * Shows a list of Delhi save profiles in a RecyclerView, one data-bound row per profile. Taps on a
 * row's divider or radio button are passed to the fragment given as listener, together with the
 * profile at the row's current position.
 */
package de.melledor.spo.hunting.connectivity.adapter.delhi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.databinding.ListviewDelhiGeneralProfilesBinding

class CPDelhiProfileAdapter(data: ObservableArrayList<DelhiSaveProfileModel>,
                            listener: CPDelhiProfileFragment)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val profiles: ObservableList<DelhiSaveProfileModel> = data
    val clickListener: OnProfileClickListener = listener

    interface OnProfileClickListener {
        fun onProfileSelected(profile: DelhiSaveProfileModel)
        fun onProfileDetailsRequested(profile: DelhiSaveProfileModel)
    }

    override fun getItemCount(): Int = profiles.size
    /**
     * The item id is the profile's id widened to Long, so two profiles with the same id get the
     * same item id.
     */
    override fun getItemId(position: Int): Long = profiles[position].id.toLong()

    /**
     * The cast always succeeds because onCreateViewHolder returns a ListItemViewHolder for every
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as ListItemViewHolder).binding.setProfile(profiles[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ListviewDelhiGeneralProfilesBinding.inflate(
                layoutInflater, parent, false)

        return ListItemViewHolder(binding)
    }

    inner class ListItemViewHolder(val binding: ListviewDelhiGeneralProfilesBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A tap can arrive after the row was removed or before layout finishes, when
            // adapterPosition is NO_POSITION (-1). Indexing profiles with -1 would throw, so such
            // taps are dropped.
            binding.divider.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) clickListener.onProfileDetailsRequested(profiles[adapterPosition]) }
            binding.radioButton.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) clickListener.onProfileSelected(profiles[adapterPosition]) }
        }
    }
}
