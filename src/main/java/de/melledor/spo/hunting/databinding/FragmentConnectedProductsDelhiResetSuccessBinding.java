/*
 * Declares the reset-success screen binding, which has a single confirm button and observes no
 * fields, as the zero passed to the super constructor shows.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsDelhiResetSuccessBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    public FragmentConnectedProductsDelhiResetSuccessBinding(View _root, Button confirmButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
    }
}
