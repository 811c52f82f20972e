/*
 * Declares the views and nested include bindings of the zeroing-profiles screen, plus two bindable
 * variables: a CPTokioZeroingProfilesHandler and a CPTokioZeroingProfilesViewModel. A concrete
 * subclass supplies the view references through the constructor and implements setHandler and
 * setViewModel. The getters return whatever those setters stored.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfilesHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsTokioZeroingProfilesBinding extends ViewDataBinding {

    /**
     * Nested bindings like this one belong to included layouts; the four mainItemBinding fields
     * share one type and differ only by position.
     */
    @NonNull
    public final ItemZeroingProfilesBackupTokioBinding backupItemBinding;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CpZeroingProfilesMainItemBinding mainItemBinding1;

    @NonNull
    public final CpZeroingProfilesMainItemBinding mainItemBinding2;

    @NonNull
    public final CpZeroingProfilesMainItemBinding mainItemBinding3;

    @NonNull
    public final CpZeroingProfilesMainItemBinding mainItemBinding4;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final SeparatorDottedBinding footerSeparatorBinding;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SeparatorDottedBinding separatorBinding;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Both bindable variables stay null until the subclass setters assign them, and the getters
     * return them as they are.
     */
    @Bindable
    public CPTokioZeroingProfilesHandler mHandler;

    @Bindable
    public CPTokioZeroingProfilesViewModel mViewModel;

    /**
     * The parameters arrive in a different order from the field declarations, and several share a
     * type (four CpZeroingProfilesMainItemBinding, two SeparatorDottedBinding, two ImageView, two
     * TextView), so a caller that swaps two of them still compiles but wires the wrong view.
     */
    public FragmentConnectedProductsTokioZeroingProfilesBinding(Object _bindingComponent,
        View _root, ImageView iconImageView,
        ItemZeroingProfilesBackupTokioBinding backupItemBinding, Button actionButton,
        TextView subtitleView, ScrollView scrollView,
        SeparatorDottedBinding separatorBinding, CpZeroingProfilesMainItemBinding mainItemBinding1,
        CpZeroingProfilesMainItemBinding mainItemBinding2,
        CpZeroingProfilesMainItemBinding mainItemBinding3,
        CpZeroingProfilesMainItemBinding mainItemBinding4, TextView titleView,
        SeparatorDottedBinding footerSeparatorBinding, ImageView imageView) {
        // 9 is the number of observable slots the subclass may register through
        // updateRegistration.
        super(_bindingComponent, _root, 9);
        this.iconImageView = iconImageView;
        this.backupItemBinding = backupItemBinding;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.separatorBinding = separatorBinding;
        this.mainItemBinding1 = mainItemBinding1;
        this.mainItemBinding2 = mainItemBinding2;
        this.mainItemBinding3 = mainItemBinding3;
        this.mainItemBinding4 = mainItemBinding4;
        this.titleView = titleView;
        this.footerSeparatorBinding = footerSeparatorBinding;
        this.imageView = imageView;
    }

    /**
     * The annotation allows null; the subclass decides how the value reaches mHandler and the
     * views.
     */
    public abstract void setHandler(@Nullable CPTokioZeroingProfilesHandler handler);

    public abstract void setViewModel(@Nullable CPTokioZeroingProfilesViewModel viewModel);

    public CPTokioZeroingProfilesHandler getHandler() {
      return mHandler;
    }

    public CPTokioZeroingProfilesViewModel getViewModel() {
      return mViewModel;
    }
}
