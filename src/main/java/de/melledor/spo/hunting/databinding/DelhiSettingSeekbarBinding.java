/*
 * Abstract binding for a settings row built around a seek bar. It carries bindable minimum,
 * maximum, step and current progress, an enabled flag, label text, and two listeners, one for each
 * progress change and one for the end of a touch drag. It also holds the root, seek bar, title,
 * value and unit views. The setters are abstract and implemented by a subclass; the getters return
 * the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class DelhiSettingSeekbarBinding extends ViewDataBinding {

    /**
     * The boxed Boolean and Integer fields stay null until assigned, so readers must allow for
     * null.
     */
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public Integer mMaxValue;
    @Bindable
    public Integer mMinValue;
    @Bindable
    public SeekBarBindingAdapter.OnProgressChanged mProgressChangedListener;
    @Bindable
    public Integer mProgressValue;
    /**
     * Kept apart from the progress listener, so a subclass can react to every move and,
     * separately, to the user lifting the finger.
     */
    @Bindable
    public SeekBarBindingAdapter.OnStopTrackingTouch mStopTrackingListener;
    @Bindable
    public Integer mStepValue;
    @Bindable
    public String mText;
    @Bindable
    public Boolean visible;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;

    public DelhiSettingSeekbarBinding(Object object, View view, ConstraintLayout constraintLayout, SeekBar seekBar, TextView textView, TextView textView2, TextView unitText) {
        // Zero local observable slots: the row observes no observable objects itself.
        super(object, view, 0);
        this.rootLayout = constraintLayout;
        this.seekBar = seekBar;
        this.titleText = textView;
        this.valueText = textView2;
        this.unitText = unitText;
    }

    /**
     * Every setter accepts null; what a null value does to the views is decided by the subclass.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setMaxValue(@Nullable Integer n);

    public abstract void setMinValue(@Nullable Integer n);

    public abstract void setProgressChangedListener(@Nullable SeekBarBindingAdapter.OnProgressChanged listener);

    public abstract void setProgressValue(@Nullable Integer n);

    public abstract void setStepValue(@Nullable Integer n);

    /**
     * Pairs with setProgressChangedListener. Both listeners can be set at once, and each is
     * handled by the subclass.
     */
    public abstract void setStopTrackingListener(@Nullable SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch);

    public abstract void setText(@Nullable String string);

    public Boolean getEnabled() {
      return mEnabled;
    }

    public Integer getMaxValue() {
      return mMaxValue;
    }

    public Integer getMinValue() {
      return mMinValue;
    }

    public SeekBarBindingAdapter.OnProgressChanged getProgressChangedListener() {
      return mProgressChangedListener;
    }

    public Integer getProgressValue() {
      return mProgressValue;
    }

    public SeekBarBindingAdapter.OnStopTrackingTouch getStopTrackingListener() {
      return mStopTrackingListener;
    }

    public Integer getStepValue() {
      return mStepValue;
    }

    public String getText() {
      return mText;
    }

}
