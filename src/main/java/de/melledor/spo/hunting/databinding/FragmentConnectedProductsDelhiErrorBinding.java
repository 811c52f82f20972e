/*
 * Abstract binding for the Delhi error layout, which exposes only its action button.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsDelhiErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    public FragmentConnectedProductsDelhiErrorBinding(View view, Button button, Object obj) {
        // 0 means this binding reserves no observable slots.
        super(obj, view, 0);
        this.actionButton = button;
    }
}
