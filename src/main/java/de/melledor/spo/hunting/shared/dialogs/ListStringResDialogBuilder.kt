/*
 * Single-choice list dialog whose rows show a string resource from each model. By default the rows
 * use dialog_single_choice_item with no custom title, while the second constructor lets callers
 * choose both layouts.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.Context
import android.widget.TextView
import androidx.annotation.LayoutRes
import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.R

class ListStringResDialogBuilder<TModel : IStringResTextable> : ListDialogBuilder<TModel> {
    /**
     * Passing -1 as the title layout keeps the plain dialog title.
     */
    constructor(context: Context?, values: Array<TModel>) : this(context, values, R.layout.dialog_single_choice_item, -1)
    constructor(context: Context?, values: Array<TModel>, @LayoutRes layoutRes: Int, res: Int) : super(
        context,
        values,
        layoutRes,
        res
    )

    override fun bindItem(model: TModel, textView: TextView) {
        textView.setText(model.text)
    }
}
