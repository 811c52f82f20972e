/*
 * Shows one tutorial page by copying four int values from a TutorialPageModel into two images and
 * a text view. Setting the page model marks mDirtyFlags and requests a rebind; executeBindings
 * then reads all four values in one step and writes them to the views. The model is not observed,
 * so later changes inside the same model object show only after setPageModel or invalidateAll.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.tutorial.binding.TutorialBindingAdapterKt;
import de.melledor.spo.hunting.tutorial.models.TutorialPageModel;

public class FragmentTutorialPageBindingImpl extends FragmentTutorialPageBinding {

    // Stale state flags for tracking whether the associated value has been changed since the last
    // update.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;

    public FragmentTutorialPageBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Four slots with no includes or id-only views: slot 0 is the root, slots 1 and 3 the
        // images, slot 2 the text.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private FragmentTutorialPageBindingImpl(@NonNull View view, @Nullable DataBindingComponent component, Object[] bindings) {
        super(view, component);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view under a keyed tag, then forces a full first bind.
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full invalidation and 0x1 a new page model; the 0x3 mask in
            // executeBindings accepts either one.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setPageModel during this pass
            // gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TutorialPageModel pageModel = mPageModel;
        long pageModelDirtyFlags = dirtyFlags & 0x3L;
        int pageModelBody;
        int pageModelTitle;
        int pageModelIcon;
        int pageModelDescription;

        // A null model leaves all four values at 0, and those zeros are still written to the
        // views.
        if (pageModelDirtyFlags != 0L && pageModel != null) {
            pageModelBody = pageModel.getBody();
            pageModelTitle = pageModel.getTitle();
            pageModelIcon = pageModel.getIcon();
            pageModelDescription = pageModel.getDescription();
        } else {
            pageModelBody = 0;
            pageModelTitle = 0;
            pageModelIcon = 0;
            pageModelDescription = 0;
        }
        // batch finished
        if (pageModelDirtyFlags != 0L) {
            this.mboundView1.setImageResource(pageModelIcon);
            // Title and description go together into the single text view.
            TutorialBindingAdapterKt.setBoldPrefixedText(this.mboundView2, pageModelTitle, pageModelDescription);
            this.mboundView3.setImageResource(pageModelBody);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Variable id 101 is the page model; any other id returns false.
        if (101 == variableId) {
            setPageModel((TutorialPageModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPageModel(@Nullable TutorialPageModel pageModel) {
        this.mPageModel = pageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
