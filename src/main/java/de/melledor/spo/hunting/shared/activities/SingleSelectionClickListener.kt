/*
 * Dialog click handler that, whichever button was pressed, builds a searchable item from the bound
 * string's text and selects it in the activity.
 */
package de.melledor.spo.hunting.shared.activities

import android.content.DialogInterface
import de.melledor.spo.hunting.shared.binding.bindable.BindableString

class SingleSelectionClickListener(val activity:BaseSingleSelectionActivity,val str:BindableString) : DialogInterface.OnClickListener{

    override fun onClick(di: DialogInterface?, i: Int) {
        activity.selectItem(activity.createSearchable(str.toString()))
    }

}
