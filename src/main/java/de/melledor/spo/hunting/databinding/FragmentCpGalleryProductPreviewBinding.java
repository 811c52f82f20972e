/*
 * Declares the views and the observable loading flag of a gallery preview layout, leaving
 * setLoading to a subclass that also reacts to changes of the flag.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCpGalleryProductPreviewBinding extends ViewDataBinding {

        @Bindable
        public ObservableBoolean mLoading;

        @NonNull
        public final FrameLayout frameLayout;
        @NonNull
        public final WidgetProgressBarBinding progressBar;

    public FragmentCpGalleryProductPreviewBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, WidgetProgressBarBinding progressBar) {
        // Reserves two observed-field slots, which the subclass uses for the included progress bar
        // and the loading flag.
        super(_bindingComponent, _root, 2);


        this.frameLayout = frameLayout;
        this.progressBar = progressBar;

    }

    public abstract void setLoading(@Nullable ObservableBoolean loading);

    /**
     * Returns whatever is held in mLoading, which is null until a value is stored.
     */
    public ObservableBoolean getLoading() {
      return mLoading;
    }


}
