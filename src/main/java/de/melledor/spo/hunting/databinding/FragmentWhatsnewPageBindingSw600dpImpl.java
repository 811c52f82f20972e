/*
 * Binds a page model to two image views and a text view, in the same way as the other page
 * binding. A page arrives through setPage, or setVariable with id 101. It is stored, marked with
 * dirty bit 0x1 and followed by a rebind request. executeBindings takes and zeroes the flags under
 * the lock. If bit 0x1 or the invalidate-all bit 0x2 is set, it copies the page's icon, image,
 * title and description resource ids into the views. The constructor calls invalidateAll last, so
 * the first pass runs without any page.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.tutorial.binding.TutorialBindingAdapterKt;
import de.melledor.spo.hunting.whatsnew.models.WhatsNewPageModel;

public class FragmentWhatsnewPageBindingSw600dpImpl extends FragmentWhatsnewPageBinding  {

    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;

    public FragmentWhatsnewPageBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has four slots: the root RelativeLayout at index 0 and the three kept views at
        // indexes 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentWhatsnewPageBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the tag on each mapped view removes the value mapBindings used to locate it.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Must follow the field assignments, since the rebind it triggers reads mboundView1 to
        // mboundView3.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2 instead of OR-ing; any page bit lost here is
                // covered, because executeBindings reacts to either bit identically.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, since the field starts as all ones and
            // invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 101 is the only one handled; for every other id, nothing is stored and false
        // is returned.
        if (101 == variableId) {
            setPage((WhatsNewPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPage(@Nullable WhatsNewPageModel Page) {
        // No listener is registered on the model, so later changes to its values are not seen
        // until setPage is called again.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block keeps a concurrent setPage from having its
            // bit wiped without a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageObjectViewModelAttachmentGuideBottom = 0;
        int pageObjectViewModelImage = 0;
        int pageTitle = 0;
        int pageDescriptionViewModelInt = 0;
        WhatsNewPageModel page = mPage;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the construction-time pass
        // writes the views even with mPage null.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null page leaves every resource id at 0 before it is handed to the views.
                if (page != null) {
                    pageObjectViewModelAttachmentGuideBottom = page.getIconRes();
                    pageObjectViewModelImage = page.getImageRes();
                    pageTitle = page.getTitleRes();
                    pageDescriptionViewModelInt = page.getDescriptionRes();
                }

                this.mboundView1.setImageResource(pageObjectViewModelAttachmentGuideBottom);
                // One adapter combines the title and description ids into the text of mboundView2.
                TutorialBindingAdapterKt.setBoldPrefixedText(this.mboundView2, pageTitle, pageDescriptionViewModelInt);
                this.mboundView3.setImageResource(pageObjectViewModelImage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
