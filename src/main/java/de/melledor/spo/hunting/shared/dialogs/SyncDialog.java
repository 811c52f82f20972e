/*
 * Shows a sync dialog with three tappable views and reports through a four-callback listener.
 * show() creates the AlertDialog and attaches one Listener as the click handler of actionButton,
 * cancelButton and titleText and as the dialog's dismiss listener. A click reports onDismiss once,
 * then the callback for the clicked id. Any other close reports only onDismiss.
 */
package de.melledor.spo.hunting.shared.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.DialogSyncBinding;

public class SyncDialog {

    public final AlertDialog.Builder builder;
    public final DialogSyncBinding binding;

    /**
     * Must be assigned before show(), because the Listener calls it without null checks.
     */
    public OnResultListener listener;

    public interface OnResultListener {
        void onConfirm();
        void onCancel();
        void onAction();
        void onDismiss();
    }

    public SyncDialog(Context context) {
        this.builder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sync, null, false, null);
        this.builder.setView(binding.getRoot());
    }

    public final void show() {
        final AlertDialog dialog = this.builder.create();
        final Listener listener = new Listener(this.listener, dialog);

        this.binding.actionButton.setOnClickListener(listener);
        this.binding.cancelButton.setOnClickListener(listener);
        this.binding.titleText.setOnClickListener(listener);
        dialog.setOnDismissListener(listener);

        dialog.show();
    }

    public class Listener implements View.OnClickListener, DialogInterface.OnDismissListener {
        public final OnResultListener resultListener;
        public final AlertDialog dialog;

        public Listener(OnResultListener resultListener, AlertDialog dialog) {
            this.resultListener = resultListener;
            this.dialog = dialog;
        }

        /**
         * Clearing the dismiss listener before dismiss() stops onDismiss from firing a second time
         * through the dialog. Ids title_text, value_view and sync_text_view map to onConfirm,
         * onCancel and onAction. Other ids report only the dismissal.
         */
        @Override
        public final void onClick(View v) {
            if (this.dialog != null) {
                this.resultListener.onDismiss();
                this.dialog.setOnDismissListener(null);
                this.dialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.title_text: this.resultListener.onConfirm(); break;
                case R.id.value_view: this.resultListener.onCancel(); break;
                case R.id.sync_text_view: this.resultListener.onAction(); break;
                default: break;
            }
        }

        /**
         * Reached for back presses, outside taps and dismissals from code, since button clicks
         * detach this listener first.
         */
        @Override
        public final void onDismiss(DialogInterface dialog) {
            this.resultListener.onDismiss();
        }
    }
}
