/*
 * Declares the binding for a ballistic entry row. Caption, value and unit text views and an enable
 * switch are fixed at construction, and one bindable diary entry view model is set through an
 * abstract setter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public abstract class PartDiaryEditBallisticBinding extends ViewDataBinding {
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final SwitchCompat enabledSwitch;
    @Bindable
    public DiaryBaseEntryViewModel mViewModel;

    public PartDiaryEditBallisticBinding(Object _bindingComponent, View _root
        , TextView captionView
        , TextView valueView
        , TextView unitView
        , SwitchCompat enabledSwitch
        ) {
        // Reserves five local observable slots for the subclass to register.
        super(_bindingComponent, _root, 5);
        this.captionView = captionView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.enabledSwitch = enabledSwitch;
    }
    public abstract void setViewModel(@Nullable DiaryBaseEntryViewModel ViewModel);

    /**
     * Returns the last view model passed to setViewModel, possibly null.
     */
    public DiaryBaseEntryViewModel getViewModel() {
      return mViewModel;
    }
}
