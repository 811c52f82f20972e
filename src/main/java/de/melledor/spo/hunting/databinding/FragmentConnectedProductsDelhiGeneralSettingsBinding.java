/*
 * Declares the binding for a general-settings screen: a header image, nine included
 * expandable-settings sections and a bindable handler that the subclass stores and uses. The
 * constructor only keeps the views it is given. Finding the views and all update logic live in the
 * subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiGeneralSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class FragmentConnectedProductsDelhiGeneralSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headerImage;

    /**
     * Each section is a separate include of the same expandable-settings layout. The field order
     * here is the order in which the subclass passes them in, not the order of their slots in the
     * view tree.
     */
    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionOne;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionTwo;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionThree;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionFour;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionFive;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionSix;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionSeven;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionEight;

    @NonNull
    public final ExpandableSettingsBinding layoutSettingSectionNine;

    /**
     * Stored by setHandler and returned by getHandler; it stays null until a handler is set.
     */
    @Bindable
    public CPDelhiGeneralSettingsHandler mHandler;

    public FragmentConnectedProductsDelhiGeneralSettingsBinding(Object _bindingComponent, View _root,
        ImageView headerImage, ExpandableSettingsBinding layoutSettingSectionOne,
        ExpandableSettingsBinding layoutSettingSectionTwo, ExpandableSettingsBinding layoutSettingSectionThree,
        ExpandableSettingsBinding layoutSettingSectionFour, ExpandableSettingsBinding layoutSettingSectionFive,
        ExpandableSettingsBinding layoutSettingSectionSix, ExpandableSettingsBinding layoutSettingSectionSeven,
        ExpandableSettingsBinding layoutSettingSectionEight, ExpandableSettingsBinding layoutSettingSectionNine) {
        // 9 is the number of observable slots this binding may register; the subclass's
        // onFieldChange handles slots 0 to 8.
        super(_bindingComponent, _root, 9);
        this.headerImage = headerImage;
        this.layoutSettingSectionOne = layoutSettingSectionOne;
        this.layoutSettingSectionTwo = layoutSettingSectionTwo;
        this.layoutSettingSectionThree = layoutSettingSectionThree;
        this.layoutSettingSectionFour = layoutSettingSectionFour;
        this.layoutSettingSectionFive = layoutSettingSectionFive;
        this.layoutSettingSectionSix = layoutSettingSectionSix;
        this.layoutSettingSectionSeven = layoutSettingSectionSeven;
        this.layoutSettingSectionEight = layoutSettingSectionEight;
        this.layoutSettingSectionNine = layoutSettingSectionNine;
    }

    public abstract void setHandler(@Nullable CPDelhiGeneralSettingsHandler Handler);

    public abstract void setModel(@Nullable CPDelhiGeneralSettingsViewModel ViewModel);

    /**
     * Returns whichever handler was last stored, which may be null.
     */
    public CPDelhiGeneralSettingsHandler getHandler() {
      return mHandler;
    }

}
