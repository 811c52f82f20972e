/*
 * Single-choice list dialog that uses the platform simple_list_item_1 rows with no custom title,
 * each row showing the model's text string.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.Context
import android.widget.TextView
import at.melledor.ballistik_czso.shared.IStringTextable

class ListStringDialogBuilder<TModel : IStringTextable> constructor(context: Context?, values: Array<TModel>) :
    ListDialogBuilder<TModel>(context, values, android.R.layout.simple_list_item_1, -1) {
    override fun bindItem(model: TModel, textView: TextView) {
        textView.text = model.text
    }
}
