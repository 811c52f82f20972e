/*
 * Holds the single button of the Shanghai firmware error layout, which has no variables or
 * observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsShanghaiFirmwareErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    /**
     * Takes the view first and the binding component last, and puts them in the base constructor's
     * order.
     */
    public FragmentConnectedProductsShanghaiFirmwareErrorBinding(View view, Button button, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.button = button;
    }
}
