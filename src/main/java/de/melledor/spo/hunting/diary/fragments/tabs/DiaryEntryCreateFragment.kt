/*
 * Opens the entry editor prefilled for a new entry: newInstance stores a hunting ground and a map
 * position as JSON strings in the fragment arguments, and onCreate parses them back and hands them
 * to the inherited view model. A value that is missing or unparsable is skipped, leaving that view
 * model field as it was.
 */
package de.melledor.spo.hunting.diary.fragments.tabs

import android.os.Bundle

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class DiaryEntryCreateFragment : DiaryEntryEditFragment() {

    companion object {
        fun newInstance(
            huntingGround: DiaryHuntingGroundModel,
            position: LatLng
        ): DiaryEntryCreateFragment {
            val fragment = DiaryEntryCreateFragment()
            // Reuses an existing arguments bundle if one is set, so the position written next
            // lands in the same bundle.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                this.putString(
                    GROUND_KEY,
                    GsonFactory.gson.toJson(huntingGround, DiaryHuntingGroundModel::class.java)
                )
            }
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                this.putString(
                    POSITION_KEY,
                    GsonFactory.gson.toJson(position, LatLng::class.java)
                )
            }

            return fragment
        }

        private const val GROUND_KEY = "bundle:GROUND_KEY"
        private const val POSITION_KEY = "bundle:POSITION_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val huntingGround = try {
            val str = arguments?.getString(GROUND_KEY)
            GsonFactory.gson.fromJson(str, DiaryHuntingGroundModel::class.java)
        } catch (_: Exception) {
            null
        }
        if (huntingGround != null) {
            viewModel.huntingGround = huntingGround
        }

        val position = try {
            val str = arguments?.getString(POSITION_KEY)
            GsonFactory.gson.fromJson(str, LatLng::class.java)
        } catch (_: Exception) {
            null
        }
        if (position != null) {
            viewModel.location.set(position)
        }
    }
}
