/*
 * Declares the binding type for a four-row zeroing-profile rename screen. It holds the views and
 * included bindings, with bindable slots for a view model and a handler. The constructor assigns
 * each reference once, in argument order. The two setters are abstract and left to a concrete
 * binding, and the getters return whatever the fields hold, which is null until set.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfilesRenameHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRenameViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsTokioZeroingProfilesRenameBinding extends ViewDataBinding
{
    @NonNull
    public final ListItemZeroingProfilesRenameBinding listItemOne;
    @NonNull
    public final ListItemZeroingProfilesRenameBinding listItemTwo;
    @NonNull
    public final ListItemZeroingProfilesRenameBinding listItemThree;
    @NonNull
    public final ListItemZeroingProfilesRenameBinding listItemFour;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SeparatorDottedBinding separatorBinding;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;

    /**
     * The argument order must match the order used by the subclass call: four list items, then
     * scroll view, separator, button and image view.
     */
    public FragmentConnectedProductsTokioZeroingProfilesRenameBinding(Object obj, View view,
                                                                      ListItemZeroingProfilesRenameBinding listItemZeroingProfilesRenameBinding,
                                                                      ListItemZeroingProfilesRenameBinding listItemZeroingProfilesRenameBinding2,
                                                                      ListItemZeroingProfilesRenameBinding listItemZeroingProfilesRenameBinding3,
                                                                      ListItemZeroingProfilesRenameBinding listItemZeroingProfilesRenameBinding4,
                                                                      ScrollView scrollView,
                                                                      SeparatorDottedBinding separatorDottedBinding,
                                                                      Button actionButton,
                                                                      ImageView imageView)
    {
        // The 6 is the number of local observable slots that the data-binding base reserves for
        // registrations made by a subclass.
        super(obj, view, 6);
        this.listItemOne = listItemZeroingProfilesRenameBinding;
        this.listItemTwo = listItemZeroingProfilesRenameBinding2;
        this.listItemThree = listItemZeroingProfilesRenameBinding3;
        this.listItemFour = listItemZeroingProfilesRenameBinding4;
        this.scrollView = scrollView;
        this.separatorBinding = separatorDottedBinding;
        this.actionButton = actionButton;
        this.iconImage = imageView;
    }

    /**
     * This class never assigns the field, so it stays null until an implementation of setViewModel
     * stores a value. getViewModel reads it directly.
     */
    @Bindable
    public CPTokioZeroingProfilesRenameViewModel mViewModel;

    /**
     * Set CPTokioZeroingProfilesRenameViewModel
     */
    public abstract void setViewModel(@Nullable CPTokioZeroingProfilesRenameViewModel viewModel);


    /**
     * Like mViewModel, the handler is stored only by an implementation of setHandler and is null
     * before that.
     */
    @Bindable
    public CPTokioZeroingProfilesRenameHandler mHandler;

    /**
     * Set CPTokioZeroingProfilesRenameHandler
     */
    public abstract void setHandler(@Nullable CPTokioZeroingProfilesRenameHandler handler);

    /**
     * May return null when no view model has been set yet.
     */
    public CPTokioZeroingProfilesRenameViewModel getViewModel() {
      return mViewModel;
    }

    public CPTokioZeroingProfilesRenameHandler getHandler() {
      return mHandler;
    }


}
