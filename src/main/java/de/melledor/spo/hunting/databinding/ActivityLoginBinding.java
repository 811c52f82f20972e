/*
 * Exposes the FrameLayout of a login layout that has no bindable variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public ActivityLoginBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
        // Zero observed-field slots, because nothing is registered.
        super(bindingComponent, root, 0);

        this.frameLayout = frameLayout;
    }
}
