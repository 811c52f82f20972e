/*
 * Declares the title view and two bindable Integer resource ids, one for text and one for an
 * image, and leaves their setters to a concrete subclass. The getters return the stored values
 * unchanged, null included.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBallisticCalculationSidBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable
    public Integer mImageResource;
    @Bindable
    public Integer mTextResource;

    public abstract void setImageResource(@Nullable final Integer resId);

    public abstract void setTextResource(@Nullable final Integer resId);

    public Integer getImageResource() {
      return mImageResource;
    }

    public Integer getTextResource() {
      return mTextResource;
    }

    public FragmentBallisticCalculationSidBinding(final Object o, final View view, final TextView titleView) {
        // Zero observed fields are registered with the base binding.
        super(o, view, 0);
        this.titleView = titleView;
    }
}
