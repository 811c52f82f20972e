/*
 * Base binding for the hunting ground info edit layout, holding the layout's views, an included
 * members-edit binding and three bindable variables: a view model, a map navigator and a details
 * handler. The subclass supplies the views after mapping and implements the abstract setters that
 * store the variables and schedule rebinds.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel;

public abstract class FragmentHuntingGroundInfoEditBinding extends ViewDataBinding {

    /**
     * Read back through getViewModel and set through the abstract setViewModel.
     */
    @Bindable
    public HuntingGroundInfoEditViewModel mViewModel;
    @Bindable
    public IHuntingGroundMapCreateAreaNavigator mMapNavigator;
    /**
     * Read back through getDetailsHandler and set through the abstract setDetailsHandler.
     */
    @Bindable
    public IHuntingGroundDetailsHandler mDetailsHandler;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatButton saveButton;
    /**
     * Unlike the other views, titleText may be null, so callers need a null check before using it.
     */
    @Nullable
    public final TextView titleText;
    /**
     * Binding of an included layout, kept alongside the plain views.
     */
    @NonNull
    public final LayoutHuntingGroundMembersEditBinding membersLayout;
    @NonNull
    public final EditText descriptionEdit;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final TextView locationLabel;
    @NonNull
    public final EditText locationEdit;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageView nameIcon;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final TextView nameLabel;

    /**
     * Every view is mapped by the subclass and passed in, so these fields are final and fixed for
     * the binding's lifetime.
     */
    public FragmentHuntingGroundInfoEditBinding(Object bindingComponent, View root
        , AppCompatButton cancelButton, LinearLayout contentLayout, AppCompatButton saveButton, TextView titleText
        , LayoutHuntingGroundMembersEditBinding membersLayout, EditText descriptionEdit, TextView descriptionLabel
        , TextView locationLabel, EditText locationEdit, ImageView locationIcon, FloatingActionButton addButton
        , ImageView nameIcon, EditText nameEdit, TextView nameLabel) {
        // 10 reserves that many observed-field slots for the subclass's change listeners.
        super(bindingComponent, root, 10);
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.membersLayout = membersLayout;
        this.descriptionEdit = descriptionEdit;
        this.descriptionLabel = descriptionLabel;
        this.locationLabel = locationLabel;
        this.locationEdit = locationEdit;
        this.locationIcon = locationIcon;
        this.addButton = addButton;
        this.nameIcon = nameIcon;
        this.nameEdit = nameEdit;
        this.nameLabel = nameLabel;
    }

    public abstract void setDetailsHandler(@Nullable IHuntingGroundDetailsHandler DetailsHandler);

    public abstract void setViewModel(@Nullable HuntingGroundInfoEditViewModel ViewModel);

    public HuntingGroundInfoEditViewModel getViewModel() {
      return mViewModel;
    }

    public IHuntingGroundDetailsHandler getDetailsHandler() {
      return mDetailsHandler;
    }
}
