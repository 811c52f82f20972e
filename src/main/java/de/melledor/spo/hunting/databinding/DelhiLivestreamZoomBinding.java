/*
 * Abstract binding for a zoom slider row. It holds the row's bindable values: minimum, maximum,
 * step, title text and a progress listener. It also holds the views the layout provides: a root, a
 * seek bar, title and value texts, and zoom in and zoom out icons. Setters and the two invalidate
 * methods are abstract and left to a subclass; the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class DelhiLivestreamZoomBinding extends ViewDataBinding {

    /**
     * The boxed Integer fields are null until something assigns them, so code reading them through
     * the getters must allow for null.
     */
    @Bindable
    public Integer mMaxValue;
    @Bindable
    public Integer mMinValue;
    @Bindable
    public SeekBarBindingAdapter.OnProgressChanged mProgressChangedListener;
    @Bindable
    public Integer mStepValue;
    @Bindable
    public String mText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView zoomInIcon;
    @NonNull
    public final ImageView zoomOutIcon;

    public DelhiLivestreamZoomBinding(Object object, View view, ConstraintLayout constraintLayout, SeekBar seekBar, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2) {
        // Zero local observable slots: this binding observes no observable objects of its own.
        super(object, view, 0);
        this.rootLayout = constraintLayout;
        this.seekBar = seekBar;
        this.titleText = textView;
        this.valueText = textView2;
        this.zoomInIcon = imageView;
        this.zoomOutIcon = imageView2;
    }

    /**
     * Parameterless hooks that a subclass implements; what they refresh is decided there.
     */
    public abstract void invalidateProgress();

    public abstract void invalidateTitle();

    /**
     * Each setter takes a nullable value; storing it and triggering a rebind is up to the
     * subclass.
     */
    public abstract void setMaxValue(@Nullable Integer n);

    public abstract void setMinValue(@Nullable Integer n);

    public abstract void setProgressChangedListener(@Nullable SeekBarBindingAdapter.OnProgressChanged listener);

    public abstract void setStepValue(@Nullable Integer n);

    public abstract void setText(@Nullable String string);

    public Integer getMaxValue() {
      return mMaxValue;
    }

    public Integer getMinValue() {
      return mMinValue;
    }

    public SeekBarBindingAdapter.OnProgressChanged getProgressChangedListener() {
      return mProgressChangedListener;
    }

    public Integer getStepValue() {
      return mStepValue;
    }

    public String getText() {
      return mText;
    }
}
