/*
 * Edit-mode POI list that binds each HuntingGroundPoiModel to BR.model, keyed by POI id. It also
 * toggles each row's separator depending on whether the row is last.
 */
package de.melledor.spo.hunting.diary.adapters

import android.view.View
import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewDiaryEditPoisBinding
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class DiaryPoisEditAdapter constructor(products: ObservableArrayList<HuntingGroundPoiModel>) : SimpleRecyclerViewAdapter<HuntingGroundPoiModel>(products, R.layout.listview_diary_edit_pois, BR.model) {

   init {
      setHasStableIds(true)
   }

   override fun onBindViewHolder(holder: ListItemViewHolder<HuntingGroundPoiModel>, position: Int) {
      // Visibility is set in both branches because holders are recycled: a holder that once showed
      // the last row may later show a middle row. If the binding is of another type, the safe cast
      // skips the change.
      super.onBindViewHolder(holder, position)

      // the last item has no separator below it
      (holder.binding as? ListviewDiaryEditPoisBinding)?.separatorView?.visibility =
         if (position == items.lastIndex) View.GONE else View.VISIBLE
   }

   override fun getItemId(position: Int): Long {
      return items[position].id
   }
}
