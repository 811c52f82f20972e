/*
 * Declares the typed view fields and the view model slot for the profile-renaming screen, and
 * leaves setViewModel to the subclass that implements the binding logic. The subclass constructor
 * fills every field once through this constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRenameViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsShanghaiZeroingProfilesRenameBinding extends ViewDataBinding {

    @NonNull
    public final ListItemZeroingProfilesRenameBinding itemOne;

    @NonNull
    public final ListItemZeroingProfilesRenameBinding itemTwo;

    @NonNull
    public final ListItemZeroingProfilesRenameBinding itemThree;

    @NonNull
    public final ListItemZeroingProfilesRenameBinding itemFour;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SeparatorDottedBinding separator;

    @NonNull
    public final Button button;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it may be null.
     */
    @Bindable
    public CPShanghaiZeroingProfilesRenameViewModel mViewModel;

    /**
     * The third super argument is the number of observable local fields, which the subclass uses
     * as ids 0 to 5 in onFieldChange. The parameters are in a different order from the fields, so
     * callers must pass the four rows, scroll view, separator, button and image view in that
     * order.
     */
    public FragmentConnectedProductsShanghaiZeroingProfilesRenameBinding(Object _bindingComponent, View _root, ListItemZeroingProfilesRenameBinding listItemOne, ListItemZeroingProfilesRenameBinding listItemTwo, ListItemZeroingProfilesRenameBinding listItemThree, ListItemZeroingProfilesRenameBinding listItemFour, ScrollView scrollview, SeparatorDottedBinding separator, Button button,ImageView imageView) {
        super(_bindingComponent, _root, 6);
        this.itemOne = listItemOne;
        this.itemTwo = listItemTwo;
        this.itemThree = listItemThree;
        this.itemFour = listItemFour;
        this.scrollView = scrollview;
        this.separator = separator;
        this.button = button;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable CPShanghaiZeroingProfilesRenameViewModel ViewModel);

    public CPShanghaiZeroingProfilesRenameViewModel getViewModel() {
      return mViewModel;
    }
}
