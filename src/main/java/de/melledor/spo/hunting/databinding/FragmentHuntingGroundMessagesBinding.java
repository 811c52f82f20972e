/*
 * Declares the views and two bindable variables, a view model and a click handler, used by the
 * messages binding subclass. The abstract setters leave it to that subclass to store each
 * variable, mark it dirty and schedule a rebind. The getters only return the stored fields. Fields
 * marked @Nullable can really be null: the subclass passes null for bottomLayout and dividerView.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.ui.handlers.IHuntingGroundMessagesHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessagesViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class FragmentHuntingGroundMessagesBinding extends ViewDataBinding {

    /**
     * Can be null, since the subclass passes null here, so any caller must check it before use.
     */
    @Nullable
    public final ConstraintLayout bottomLayout;
    @Nullable
    public final ConstraintLayout emptyStateLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @Nullable
    public final View dividerView;
    /**
     * A nested binding for an included layout; its own bindings run when the outer binding
     * executes.
     */
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final RecyclerView otherList;
    @NonNull
    public final IconScaleCenterFab scaleFab;
    @Bindable
    public HuntingGroundMessagesViewModel mViewModel;
    /**
     * Read by the subclass at click time, when it forwards a press of scaleFab through its
     * callback.
     */
    @Bindable
    public IHuntingGroundMessagesHandler mHandler;

    public FragmentHuntingGroundMessagesBinding(Object _bindingComponent, View _root, ConstraintLayout bottomLayout,
            SeparatorDottedBinding separator, FrameLayout frameLayout, IconScaleCenterFab scaleFab,
            ConstraintLayout emptyStateLayout, RecyclerView messageList, RecyclerView otherList, View dividerView) {
        // Five observable registrations are reserved, matching local ids 0 to 4 in the subclass's
        // onFieldChange.
        super(_bindingComponent, _root, 5);
        this.bottomLayout = bottomLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.frameLayout = frameLayout;
        this.dividerView = dividerView;
        this.separator = separator;
        this.messageList = messageList;
        this.otherList = otherList;
        this.scaleFab = scaleFab;
    }

    public abstract void setViewModel(@Nullable HuntingGroundMessagesViewModel viewModel);

    public abstract void setHandler(@Nullable IHuntingGroundMessagesHandler handler);

    public HuntingGroundMessagesViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Returns the stored handler, which is null if none was set.
     */
    public IHuntingGroundMessagesHandler getHandler() {
      return mHandler;
    }
}
