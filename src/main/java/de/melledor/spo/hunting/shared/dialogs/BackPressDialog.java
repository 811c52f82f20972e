/*
 * Builds a yes/no confirmation dialog for leaving a screen, using the dialog_confirmation layout.
 * Callers run the constructor, may call the setters to fill the texts, then call show(). show()
 * creates the AlertDialog and wires both answer texts to one Listener, which dismisses the dialog
 * and reports the choice through OnResultListener.
 */
package de.melledor.spo.hunting.shared.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.DialogConfirmationBinding;

public class BackPressDialog {

    public final AlertDialog.Builder builder;
    public final DialogConfirmationBinding binding;

    /**
     * Read only when show() runs, so assigning it later does not reach a dialog already shown. It
     * must be non-null by then, because a click calls it without a check.
     */
    public OnResultListener listener;

    public interface OnResultListener {
        void onConfirm();
        void onCancel();
    }

    public BackPressDialog(Context context) {
        this.builder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirmation, null, false, null);
        this.builder.setView(binding.getRoot());
    }

    public final void setTitle() {
        this.binding.messageText.setText(R.string.back_press_message);
    }

    public final void setButtonTexts() {
        this.binding.secondaryText.setText(R.string.yes);
        this.binding.primaryText.setText(R.string.no);
    }

    /**
     * extraText is only made visible here. show() gives it no click listener, so tapping it
     * reports nothing.
     */
    public final void showNotice() {
        this.binding.extraText.setText(R.string.cancel);
        this.binding.extraText.setVisibility(View.VISIBLE);
    }

    public final void show() {
        final AlertDialog dialog = this.builder.create();
        final Listener listener = new Listener(this.listener, dialog);

        this.binding.secondaryText.setOnClickListener(listener);
        this.binding.primaryText.setOnClickListener(listener);

        dialog.show();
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
            if (this.dialog != null) this.dialog.dismiss();
            switch (v.getId()) {
                case R.id.primary_text: this.resultListener.onConfirm(); break;
                case R.id.secondary_text: this.resultListener.onCancel(); break;
                default: break;
            }
        }
    }
}
