/*
 * Abstract binding that only exposes the root RelativeLayout of its layout; it passes 0 observed
 * fields to ViewDataBinding, so it watches no observables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWhatsnewSummaryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentWhatsnewSummaryBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
