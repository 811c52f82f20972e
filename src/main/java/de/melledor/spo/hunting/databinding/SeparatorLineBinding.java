/*
 * Abstract binding for a separator layout whose only bound view is its RelativeLayout root; it
 * declares no bindable variables, so there is nothing to set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeparatorLineBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    public SeparatorLineBinding(Object bindingComponent, View view, RelativeLayout root) {
        super(bindingComponent, view, 0);
        this.root = root;
    }
    
}
