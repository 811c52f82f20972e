/*
 * Shows a text-entry dialog built from dialog_edit_field. Callers set the hint, single-line mode,
 * prompt and message, then call show(). show() creates the AlertDialog and wires subtitleText and
 * titleText to one Listener. That Listener dismisses the dialog and, by the clicked view's id,
 * reports either a plain confirmation or the field's text as a string.
 */
package de.melledor.spo.hunting.shared.dialogs;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.DialogEditFieldBinding;

public class EditFieldDialog {

    public final AlertDialog.Builder builder;
    public final DialogEditFieldBinding binding;

    public OnResultListener listener;

    public interface OnResultListener {
        void onConfirm();
        void onTextEntered(String value);
    }

    /**
     * onConfirm is a final no-op, so subclasses implement only onTextEntered, and a click on
     * title_text does nothing beyond closing the dialog.
     */
    public static abstract class OnSingleResultListener implements OnResultListener {
        @Override
        public final void onConfirm() {}
    }

    public class Listener implements View.OnClickListener {
        public final OnResultListener resultListener;
        public final AlertDialog dialog;

        public Listener(OnResultListener resultListener, AlertDialog dialog) {
            this.resultListener = resultListener;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            // Dismissing first does not clear the field, so the text read below is still what was
            // typed. Id start_label reports that text, title_text only confirms, and other ids only
            // dismiss.
            if (this.dialog != null) this.dialog.dismiss();
            switch (v.getId()) {
                case R.id.title_text: this.resultListener.onConfirm(); break;
                // An empty field is still reported, as an empty string.
                case R.id.start_label: this.resultListener.onTextEntered(binding.inputField.getText().toString()); break;
                default: break;
            }
        }
    }

    public EditFieldDialog(Context context) {
        this.builder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit_field, null, false, null);
        this.builder.setView(binding.getRoot());
    }

    public final void setHint(String hint) {
        this.binding.inputField.setHint(hint);
    }

    /**
     * setInputType replaces the whole input type, so any flags the layout gave the field are
     * dropped and only plain text remains.
     */
    public final void setSingleLine() {
        this.binding.inputField.setMaxLines(1);
        this.binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * subtitleText and titleText act as the clickable targets wired in show(). titleText always
     * gets R.string.cancel, and the listener replaces any earlier one.
     */
    public final void setPrompt(@StringRes int resId, OnResultListener listener) {
        this.binding.subtitleText.setText(resId);
        this.binding.titleText.setText(R.string.cancel);
        this.listener = listener;
    }

    /**
     * hintText is a separate view, not the field's own hint that setHint sets.
     */
    public final void setMessage(@StringRes int resId) {
        this.binding.hintText.setText(resId);
    }

    /**
     * The listener is captured here, so setPrompt must run first, since a click calls the listener
     * without a null check.
     */
    public final void show() {
        final AlertDialog dialog = this.builder.create();
        final Listener listener = new Listener(this.listener, dialog);

        this.binding.subtitleText.setOnClickListener(listener);
        this.binding.titleText.setOnClickListener(listener);

        dialog.show();
    }
}
