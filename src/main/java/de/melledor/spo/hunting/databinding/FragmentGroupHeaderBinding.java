/*
 * Base binding for a group header layout. It holds the bound GroupHeaderViewModel and leaves
 * setViewModel and the view updates to subclasses.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.viewmodels.GroupHeaderViewModel;

public abstract class FragmentGroupHeaderBinding extends ViewDataBinding {
    @Bindable
    public GroupHeaderViewModel mViewModel;

    /**
     * Passes 0 as the number of local observable fields, so subclasses have no registrations to
     * track.
     */
    public FragmentGroupHeaderBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setViewModel(@Nullable GroupHeaderViewModel groupHeaderViewModel);

    public GroupHeaderViewModel getViewModel() {
      return mViewModel;
    }
}
