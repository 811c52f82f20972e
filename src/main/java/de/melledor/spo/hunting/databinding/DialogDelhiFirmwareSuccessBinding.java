/*
 * Declares the abstract binding for the firmware-success dialog, exposing only its confirm button,
 * with no bindable variables and 0 observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDelhiFirmwareSuccessBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    public DialogDelhiFirmwareSuccessBinding(Object bindingComponent, View view, Button confirmButton) {
        super(bindingComponent, view, 0);
        this.confirmButton = confirmButton;
    }
}
