/*
 * Declares the views and variables of the Delhi product settings layout. The constructor receives
 * the edit text, the image view and the included pickable-item binding. The handler, navigator and
 * view model live in @Bindable fields that are set through abstract setters and read back directly
 * by the getters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProductSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiProductSettingsViewModel;

/**
 * Abstract, so a concrete subclass must supply the three setters.
 */
public abstract class FragmentConnectedProductsDelhiProductSettingsBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    /**
     * Binding of the included pickable item layout rather than a plain view, so it carries its own
     * variables and pending state.
     */
    @NonNull
    public final ProductSettingsPickableItemBinding pickableItemBinding;
    /**
     * Each variable stays null until its setter stores a value; the getters below return the field
     * unchanged.
     */
    @Bindable
    public CPDelhiProductSettingsHandler mHandler;
    @Bindable
    public ICPDelhiProductSettingsNavigator mNavigator;
    @Bindable
    public CPDelhiProductSettingsViewModel mViewModel;

    public FragmentConnectedProductsDelhiProductSettingsBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , ProductSettingsPickableItemBinding pickableItemBinding
        , EditText editText
        ) {
        // The last argument reserves two observable slots for field-change tracking in the
        // implementing class.
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.pickableItemBinding = pickableItemBinding;
        this.editText = editText;
    }
    /**
     * Each setter accepts null, so callers may clear a variable.
     */
    public abstract void setHandler(@Nullable CPDelhiProductSettingsHandler Handler);
    public abstract void setNavigator(@Nullable ICPDelhiProductSettingsNavigator Navigator);
    public abstract void setViewModel(@Nullable CPDelhiProductSettingsViewModel ViewModel);

    public CPDelhiProductSettingsHandler getHandler() {
      return mHandler;
    }

    public ICPDelhiProductSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPDelhiProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
