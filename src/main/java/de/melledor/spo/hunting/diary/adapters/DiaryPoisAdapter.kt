/*
 * Shows hunting ground POIs as rows bound to BR.model through the shared adapter, keyed by POI id.
 */
package de.melledor.spo.hunting.diary.adapters

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class DiaryPoisAdapter constructor(products: ObservableArrayList<HuntingGroundPoiModel>) : SimpleRecyclerViewAdapter<HuntingGroundPoiModel>(products, R.layout.listview_diary_pois, BR.model) {

   init {
      setHasStableIds(true)
   }

   override fun getItemId(position: Int): Long {
      // Stable ids require each POI id to be unique in the list.
      return items[position].id
   }
}
