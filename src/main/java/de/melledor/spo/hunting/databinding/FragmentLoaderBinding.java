/*
 * Abstract binding for a loader layout that exposes one non-null FrameLayout and declares no
 * observable fields; the subclass supplies the cast view from its mapped slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoaderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout loaderFrame;
    public FragmentLoaderBinding(Object _bindingComponent, View _root, FrameLayout loaderFrame
            ) {
        super(_bindingComponent, _root, 0);
        this.loaderFrame = loaderFrame;
    }
}
