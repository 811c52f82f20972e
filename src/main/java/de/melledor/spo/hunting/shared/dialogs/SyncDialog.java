package de.melledor.spo.hunting.shared.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.databinding.DialogSyncBinding;

/**
 * Dialog with three clickable views mapped to confirm, cancel and action callbacks, plus a dismiss
 * callback.
 */
public class SyncDialog {

    public final AlertDialog.Builder builder;
    public final DialogSyncBinding binding;

    public OnResultListener listener;

    public interface OnResultListener {
        void onConfirm();
        void onCancel();
        void onAction();
        void onDismiss();
    }

    public SyncDialog(Context context) {
        this.builder = new AlertDialog.Builder(context, 2132082697);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131624088, null, false, null);
        this.builder.setView(binding.getRoot());
    }

    /**
     * The listener is captured at this point and handles the three clicks and the dialog's
     * dismissal.
     */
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

        @Override
        public final void onClick(View v) {
            if (this.dialog != null) {
                this.resultListener.onDismiss();
                this.dialog.setOnDismissListener(null);
                this.dialog.dismiss();
            }
            switch (v.getId()) {
                case 2131427551: this.resultListener.onConfirm(); break;
                case 2131427597: this.resultListener.onCancel(); break;
                case 2131427598: this.resultListener.onAction(); break;
                default: break;
            }
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            this.resultListener.onDismiss();
        }
    }
}
