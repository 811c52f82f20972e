/*
 * Binds a notifiable tab layout so that the icon's visibility follows the view model's
 * hasNotification flag. The flag is an ObservableBoolean registered in slot 0: toggling it sets
 * dirty bit 0x1, replacing the view model sets 0x2, and invalidateAll sets 0x4. Any of these makes
 * executeBindings re-read the flag and pass it to bindGoneUnless for the icon.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.viewmodels.NotifiableTabViewModel;

public class LayoutNotifiableTabBindingImpl extends LayoutNotifiableTabBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text1 view has no expressions and is found by its id into slot 2.
        sViewsWithIds.put(android.R.id.text1, 2);
    }


    public LayoutNotifiableTabBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LayoutNotifiableTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] objectArray) {
        super(view, (ImageView) objectArray[1], bindingComponent);
        TextView textView = (TextView) objectArray[2];
        iconView.setTag(null);
        ((RelativeLayout) objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, inside the 0x7 mask, so the first pass always evaluates the icon.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                // Only fieldId 0 marks the flag dirty; other ids return false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ObservableBoolean observableBoolean;
        boolean hasNotification = false;
        NotifiableTabViewModel viewModel = this.mViewModel;
        // 0x7 joins all three bits, so a flag toggle, a new view model or a full invalidation each
        // re-read the flag. With a null view model or a null flag, hasNotification stays false,
        // and bindGoneUnless receives false.
        if ((flags & 7L) != 0L) {
            if (viewModel != null) {
                observableBoolean = viewModel.getHasNotification();
            } else {
                observableBoolean = null;
            }
            // Re-points slot 0 at the current view model's flag so later toggles reach
            // onFieldChange.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                hasNotification = observableBoolean.get();
            }
        }
        if ((flags & 7L) != 0L) {
            BindableAdapter.bindGoneUnless(iconView, hasNotification);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 101 is handled; other ids return false.
        if (101 != variableId) {
            return false;
        }
        setViewModel((NotifiableTabViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable NotifiableTabViewModel notifiableTabViewModel) {
        mViewModel = notifiableTabViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }


}
