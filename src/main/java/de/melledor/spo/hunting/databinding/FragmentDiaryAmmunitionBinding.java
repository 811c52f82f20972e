/*
 * Declares the views and the two bindable variables for the diary ammunition layout: a
 * DiaryAmmunitionViewModel and a DiaryAmmunitionViewHandler. A concrete subclass supplies the
 * located views and implements the setters that fill mViewModel and mViewHandler, which the
 * getters read back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.ammunition.viewHandler.DiaryAmmunitionViewHandler;
import de.melledor.spo.hunting.diary.ammunition.viewModel.DiaryAmmunitionViewModel;

public abstract class FragmentDiaryAmmunitionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public DiaryAmmunitionViewModel mViewModel;

    @Bindable
    public DiaryAmmunitionViewHandler mViewHandler;

    public FragmentDiaryAmmunitionBinding(Object _bindingComponent, View _root
        , @NonNull LinearLayout layout
        , @NonNull RadioButton firstRadioButton
        , @NonNull RadioButton secondRadioButton
        , @NonNull ScrollView scrollView
    ) {
        // Four observable slots are reserved for the subclass to register through
        // updateRegistration and receive in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.layout = layout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable DiaryAmmunitionViewModel ViewModel);

    public abstract void setViewHandler(@Nullable DiaryAmmunitionViewHandler ViewHandler);

    /**
     * Null until setViewModel stores a model.
     */
    public DiaryAmmunitionViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Null until setViewHandler stores a handler.
     */
    public DiaryAmmunitionViewHandler getViewHandler() {
      return mViewHandler;
    }


}
