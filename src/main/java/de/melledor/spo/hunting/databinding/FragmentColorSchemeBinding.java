/*
 * Declares the color scheme screen binding. Its fields hold a gradient view, a grid, an icon, a
 * text input, a content view, and two included bindings for a validation error and a progress bar.
 * The view model, handler and observable flag variables are each kept in a field that the matching
 * getter returns; their setters are left to a subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.view.overview.delhi.colors.ColorSchemeGradientView;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel;

public abstract class FragmentColorSchemeBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;
    @NonNull
    public final LayoutValidationErrorBinding validationError;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final WidgetProgressBarBinding progressBar;
    @NonNull
    public final ColorSchemeGradientView gradientView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final GridLayout gridLayout;
    @Bindable
    public CPDelhiColorSchemeViewModel mViewModel;
    @Bindable
    public CPDelhiColorSchemeHandler mHandler;
    /**
     * Held as a plain variable reference; the getter returns whatever was last stored, which is
     * null before any set.
     */
    @Bindable
    public ObservableBoolean mObservableFlag;

    /**
     * Parameters arrive in a different order from the field declarations and are assigned by name
     * below, so reordering them needs a matching change in every subclass's super call.
     */
    public FragmentColorSchemeBinding(Object _bindingComponent, View _root
        , ColorSchemeGradientView ColorSchemeGradientView
        , GridLayout GridLayout
        , View ContentView
        , LayoutValidationErrorBinding _validationError
        , ImageView ImageView
        , WidgetProgressBarBinding _progressBar
        , EditText EditText
    ) {
        // Five observer slots are reserved for observables that a subclass registers.
        super(_bindingComponent, _root, 5);
        this.gradientView = ColorSchemeGradientView;
        this.gridLayout = GridLayout;
        this.contentView = ContentView;
        this.validationError = _validationError;
        this.iconView = ImageView;
        this.progressBar = _progressBar;
        this.editText = EditText;
    }
    public abstract void setViewModel(@Nullable CPDelhiColorSchemeViewModel ViewModel);
    public abstract void setHandler(@Nullable CPDelhiColorSchemeHandler Handler);
    public abstract void setObservableFlag(@Nullable ObservableBoolean ObservableFlag);

    public CPDelhiColorSchemeViewModel getViewModel() {
      return mViewModel;
    }

    public CPDelhiColorSchemeHandler getHandler() {
      return mHandler;
    }

    public ObservableBoolean getObservableFlag() {
      return mObservableFlag;
    }
}
