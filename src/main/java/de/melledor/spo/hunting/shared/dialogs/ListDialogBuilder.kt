/*
 * Builds and shows a single-choice AlertDialog over a fixed array of models, and each subclass
 * decides how a row's TextView shows its model. The constructor fills an ArrayAdapter with the
 * values and wires the selected field so that the OK button's enabled state follows whether
 * something is picked. Callers chain setTitle, setSelection and setDismissListener, then call
 * show(). show() uses that setup to work out the checked row, an optional custom title and the
 * buttons, then creates the dialog and attaches its show and dismiss listeners. setSelection
 * copies the caller's value into selected rather than sharing the caller's field.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import at.melledor.ballistik_czso.shared.ITextable
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.activities.DialogButtonListener

/**
 * Shows values as a single-choice AlertDialog. Taps only change the internal selected field; the
 * caller's selection is written only when OK is pressed with a non-null pick (or, with the buttons
 * hidden, on the tap); Cancel leaves it unchanged. The inner listeners below are unused doubles of
 * the package's fuller ones.
 */
abstract class ListDialogBuilder<TModel : ITextable?>
/**
 * layoutRes above zero selects an inflated custom title view, while subclasses pass -1 to keep the
 * plain title. itemLayoutRes must be a TextView or contain a TextView with id text1.
 */
constructor(context: Context?, values: Array<TModel>, @LayoutRes itemLayoutRes: Int, val layoutRes: Int) {
    private val builder: AlertDialog.Builder
    internal val adapter: ArrayAdapter<TModel>
    private var titleRes = 0
    private var items: Array<TModel>? = null
    /**
     * Caller-owned field, null until setSelection is called; ListDialogDismissListener writes the
     * pick into it.
     */
    internal var selection: ObservableField<TModel>? = null
    internal var dismissListener: OnDismissListenerCallback? = null
    internal var dialog: AlertDialog? = null
    /**
     * Working pick for the open dialog; its change callback toggles the OK button.
     */
    internal val selected: ObservableField<TModel>
    var showCancelButton = true
    var showOkButton = true
    var hideButtons = false

    abstract fun bindItem(model: TModel, textView: TextView)
    fun setTitle(@StringRes titleRes: Int): ListDialogBuilder<TModel> {
        builder.setTitle(titleRes)
        this.titleRes = titleRes
        return this
    }

    /**
     * Copies the current value instead of sharing the field, so a row tap in
     * ListDialogItemClickListener updates only selected.
     */
    fun setSelection(selection: ObservableField<TModel>): ListDialogBuilder<TModel> {
        this.selection = selection
        selected.set(selection.get())
        return this
    }

    fun setDismissListener(callback: () -> Unit): ListDialogBuilder<TModel> {
        dismissListener = object : OnDismissListenerCallback {
            override fun onDismiss() {
                callback.invoke()
            }
        }
        return this
    }

    fun show() {
        // Row to pre-check: with values [A, B, C] and B selected this is 1. No selection, or a
        // value not in items, gives -1, which leaves every row unchecked.
        val index = if (selected.get() != null) items!!.toList().indexOf(selected.get()) else -1
        if (layoutRes > 0) {
            val v = LayoutInflater.from(builder.context).inflate(layoutRes, null)
            val textView = v.findViewById<TextView>(android.R.id.text1)
            if (textView != null) {
                if (titleRes != 0) {
                    textView.setText(titleRes)
                }
            }
            // dialog is assigned by create() before show(), so the !! holds by the time the close
            // button can be clicked.
            val closeButton = v.findViewById<View>(android.R.id.closeButton)
            closeButton?.setOnClickListener { dialog!!.cancel() }
            builder.setCustomTitle(v)
        }
        // The rows are ITextable, as the item and OK listener reads them
        @Suppress("UNCHECKED_CAST")
        val textable = this as ListDialogBuilder<ITextable?>
        builder.setSingleChoiceItems(adapter, index, de.melledor.spo.hunting.shared.dialogs.ListDialogItemClickListener(textable, 0))
        // hideButtons drops both buttons whatever showCancelButton says; otherwise the OK button
        // is always added.
        if (!hideButtons) {
            if (showCancelButton) {
                builder.setNegativeButton(android.R.string.cancel,
                    DialogButtonListener(
                        1
                    )
                )
            }
            builder.setPositiveButton(android.R.string.ok, de.melledor.spo.hunting.shared.dialogs.ListDialogItemClickListener(textable, 1))
        }
        // Listeners are attached after create() but before show(), so the show listener runs on
        // the first display and can set the OK button's state.
        dialog = builder.create()
        val dialogFinal = dialog
        if (dialogFinal != null) {
            dialogFinal.setOnShowListener(de.melledor.spo.hunting.shared.dialogs.ListDialogShowListener(this, dialogFinal))
            dialogFinal.setOnDismissListener(de.melledor.spo.hunting.shared.dialogs.ListDialogDismissListener(this))
        }
        dialogFinal!!.show()
    }

    protected inner class ListDialogItemClickListener : DialogInterface.OnClickListener {
        /**
         * which is a row index (0 or more) for a tap, or a negative DialogInterface button
         * constant, so the row branch never sees a button.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (items == null) {
                dialog.cancel()
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel()
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
            } else {
                selected.set(items!![which])
                // Without buttons a tap on an item confirms the choice
                if (hideButtons) {
                    dialog.dismiss()
                }
            }
        }
    }

    interface OnDismissListenerCallback {
        fun onDismiss()
    }

    protected inner class ListDialogDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            // With a pick, the caller's field receives it and the callback runs; without one, the
            // dismissal is turned into a cancel.
            if (selected.get() == null) {
                dialog.cancel()
            } else {
                if (selection != null) {
                    selection!!.set(selected.get())
                }
                if (dismissListener != null) {
                    dismissListener!!.onDismiss()
                }
            }
        }
    }

    protected inner class ListDialogShowListener(private val alertDialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            // getButton returns null when no positive button was added, so hidden buttons skip
            // this.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = selected.get() != null
        }
    }

    init {
        // context must not be null; a null context throws here.
        builder = AlertDialog.Builder(context!!, R.style.AppTheme_AlertDialog)
        adapter = object : ArrayAdapter<TModel>(context, itemLayoutRes) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuses convertView when one is given and otherwise inflates the item layout
                // without attaching it to parent.
                val view = if (convertView != null) convertView else LayoutInflater.from(context).inflate(
                    itemLayoutRes,
                    parent,
                    false
                )
                var textView: TextView
                try {
                    // The row is either the TextView itself or a layout holding one with id text1;
                    // a wrong view type ends in IllegalStateException.
                    if (view is TextView) {
                        textView = view
                    } else {
                        textView = view.findViewById<View>(android.R.id.text1) as TextView
                    }
                } catch (e: ClassCastException) {
                    Log.e("ArrayAdapter", "You must supply a resource ID for a TextView")
                    throw IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView",
                        e
                    )
                }
                val item = getItem(position)
                // Null models are never passed to bindItem, so such a row keeps whatever text its
                // view already had.
                if (item != null) {
                    bindItem(item, textView)
                }
                val dividerView = view.findViewById<View>(R.id.itemDivider)
                if (dividerView != null) {
                    // Hides the divider on the last row only: with 3 values, position 2 is GONE
                    // and positions 0 and 1 are VISIBLE.
                    dividerView.visibility = if (position == values.size - 1) View.GONE else View.VISIBLE
                }
                return view
            }
        }
        selected = ObservableField()
        selected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // dialog is null until show() creates it, so changes made earlier, such as by
                // setSelection, update no button.
                dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = selected.get() != null
            }
        })
        items = values
        // Clears first so the adapter holds exactly the values, in their array order.
        adapter.clear()
        adapter.addAll(*values)
    }
}
