/*
 * Shows an information dialog from dialog_information, using the framework AlertDialog rather than
 * the AppCompat one. show() creates the dialog and makes the whole root layout clickable, so a tap
 * anywhere on the content closes it.
 */
package de.melledor.spo.hunting.shared.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.DialogInformationBinding;

@Deprecated
public class InformationDialog {

    public final AlertDialog.Builder builder;
    public final DialogInformationBinding binding;

    public interface OnResultListener {
        void onConfirm();
    }

    public class Listener implements View.OnClickListener {
        @Nullable
        public final OnResultListener resultListener = null;
        public final AlertDialog dialog;

        public Listener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            // Dismisses for a click on any view. The dialog_information_root case additionally
            // calls onConfirm, but only when a listener is present.
            if (this.dialog != null) this.dialog.dismiss();
            switch (v.getId()) {
                case R.id.dialog_information_root:
                    if (this.resultListener != null) this.resultListener.onConfirm();
                    break;
                default: break;
            }
        }
    }

    @Deprecated
    public InformationDialog(Context context) {
        this.builder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_information, null, false, null);
        this.builder.setView(binding.getRoot());
    }

    /**
     * The builder and binding come from the constructor, and each call here creates a new
     * AlertDialog from them.
     */
    public final void show() {
        final AlertDialog dialog = this.builder.create();
        final Listener listener = new Listener(dialog);

        this.binding.rootLayout.setOnClickListener(listener);
        dialog.show();
    }
}
