/*
 * Binds a subtitle, title, description and click listener onto a row made of a LinearLayout and
 * three TextViews. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies observers and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. invalidateAll sets the one bit that every
 * view mask includes, so the first pass after construction writes all views. setVariable lets
 * generic code reach the same setters by numeric id.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ProductSettingsPickableItemBindingImpl extends ProductSettingsPickableItemBinding  {

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x10.
     * Bits: 0x1 subtitle, 0x2 click listener, 0x4 title, 0x8 description, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public ProductSettingsPickableItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills four slots from the view tree; the private constructor casts slot 0 to
        // the container, and slots 1, 2 and 3 to the subtitle, title and description views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProductSettingsPickableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        // Clears the tag on each bound view once mapping is done; the root is then tagged with
        // this binding so the binding can be found from its view.
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);

        // Runs last, after the view fields are assigned, so the scheduled first pass can reach
        // every view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable Object value)  {
        
        // Each known id goes to its typed setter and counts as handled; a value of the wrong type
        // throws ClassCastException at the cast. Unknown ids return false so the caller knows
        // nothing was set.
        if (144 == variableId) {
            setSubtitle((String) value);
            return true;
        }
        else if (109 == variableId) {
            setClickListener((View.OnClickListener) value);
            return true;
        }
        else if (139 == variableId) {
            setTitle((String) value);
            return true;
        }
        else if (128 == variableId) {
            setDescription((String) value);
            return true;
        }

        return false;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {

        this.mClickListener = clickListener;
        // The bit is set under the same lock that executeBindings holds while it reads and clears
        // the flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(109);
        requestRebind();
    }
    @Override
    public final void setDescription(@Nullable String description) {

        this.mDescription = description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(128);
        requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String title) {

        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(139);
        requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable String subtitle) {

        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        
        // Snapshots and resets the flags in one locked step; any setter that runs after this marks
        // new work instead of being lost.
        synchronized(this) {

            // copy dirty flag fields to local variables
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;

        }// synchronized block end

        // Read Variable Values to local Variables
        String subtitle = this.mSubtitle;
        View.OnClickListener clickListener = this.mClickListener;
        String title = this.mTitle;
        String description = this.mDescription;

        // Local Variables
        boolean localCoalesced = (dirtyFlags & 0x11L) != 0L && subtitle != null;

        // Sets the value for changed variables
        if ( (dirtyFlags & 0x12L) != 0)
        {
            // The listener goes to the container, so the whole row reacts.
            this.container.setOnClickListener(clickListener);
        }

        // Each mask pairs one variable's bit with 0x10, e.g. 0x18 = description 0x8 | full refresh
        // 0x10, so a view is written when its own value changed or when everything was
        // invalidated.
        if ( (dirtyFlags & 0x18L) != 0)
        {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }

        if ( (dirtyFlags & 0x14L) != 0)
        {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        // Runs when the subtitle changed or on a full refresh; bindGoneUnless receives whether the
        // subtitle is non-null, so null gives false while an empty string gives true.
        if ( (dirtyFlags & 0x11L) != 0)
        {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            BindableAdapter.bindGoneUnless(this.subtitleView, localCoalesced);
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        
        synchronized(this) {
            
            // True while any bit is set, that is, from a setter or invalidateAll until the next
            // executeBindings clears them.
            if (mDirtyFlags != 0l)
                return true;
            
            return false;
        }
        
    }
    @Override
    public final void invalidateAll() {
        
        // call synchronized block
        synchronized(this) {
            
            // Assigns rather than ORs, because 0x10 on its own already selects every view in
            // executeBindings.
            mDirtyFlags = 0x10L;
            
        }
        
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

}
