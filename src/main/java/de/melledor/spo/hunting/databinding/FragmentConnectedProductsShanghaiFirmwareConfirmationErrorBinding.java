/*
 * Holds the two buttons of the Shanghai firmware confirmation error layout, which has no variables
 * and no observed fields, as the 0 passed to the base class shows.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;

    public FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBinding(Object bindingComponent, View view, Button button, Button button2) {
        super(bindingComponent, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
    }
}
