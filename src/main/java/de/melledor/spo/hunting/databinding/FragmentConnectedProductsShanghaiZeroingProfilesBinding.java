/*
 * Declares the abstract binding for a zeroing profiles screen: final references to its plain views
 * and included bindings (four profile items, a backup item and two separators) plus a bindable
 * view model field. A concrete subclass passes the resolved views into the constructor and
 * implements setViewModel to write mViewModel, which getViewModel returns.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsShanghaiZeroingProfilesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ItemZeroingProfilesBackupBinding backupItem;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SeparatorDottedBinding separatorTop;
    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem1;
    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem2;
    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem3;
    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem4;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final SeparatorDottedBinding separatorBottom;
    @NonNull
    public final ImageView iconView;
    /**
     * Written by the subclass's setViewModel; it stays null until that is called.
     */
    @Bindable
    public CPShanghaiZeroingProfilesViewModel mViewModel;

    /**
     * Only stores the references; every view field is final, so each is assigned once here and
     * cannot be swapped afterwards.
     */
    public FragmentConnectedProductsShanghaiZeroingProfilesBinding(Object _bindingComponent, View _root, ImageView imageView, ItemZeroingProfilesBackupBinding backupItem, Button button, TextView titleView, ScrollView scrollView, SeparatorDottedBinding separatorTop, CpZeroingProfilesMainItemBinding profileItem1, CpZeroingProfilesMainItemBinding profileItem2, CpZeroingProfilesMainItemBinding profileItem3, CpZeroingProfilesMainItemBinding profileItem4, TextView descriptionView, SeparatorDottedBinding separatorBottom, ImageView iconView) {
        // The 9 is the count of observable local fields the base class tracks for this binding, so
        // local field ids run from 0 to 8.
        super(_bindingComponent, _root, 9);
        this.imageView = imageView;
        this.backupItem = backupItem;
        this.button = button;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.separatorTop = separatorTop;
        this.profileItem1 = profileItem1;
        this.profileItem2 = profileItem2;
        this.profileItem3 = profileItem3;
        this.profileItem4 = profileItem4;
        this.descriptionView = descriptionView;
        this.separatorBottom = separatorBottom;
        this.iconView = iconView;
    }
    /**
     * Implementations are expected to store the model in mViewModel; null is allowed.
     */
    public abstract void setViewModel(@Nullable CPShanghaiZeroingProfilesViewModel viewModel);

    /**
     * Returns the last model set, or null if none has been.
     */
    public CPShanghaiZeroingProfilesViewModel getViewModel() {
      return mViewModel;
    }
}
