/*
 * Shows one page model in a layout of two images and one text view. setPage, or setVariable with
 * id 101, stores the model, sets the page dirty bit and asks for a rebind. executeBindings then
 * reads and clears the dirty bits under the object lock. When the page bit or the invalidate-all
 * bit is set, it pushes the page's icon, image, title and description resource ids into the views.
 * The constructor ends with invalidateAll, so the first pass fills the views even if no page was
 * ever set.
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

public class FragmentWhatsnewPageBindingImpl extends FragmentWhatsnewPageBinding  {

    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;

    public FragmentWhatsnewPageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a four-slot array with the layout's bound views: slot 0 is the root
        // RelativeLayout and slots 1 to 3 become the three fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentWhatsnewPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Each setTag(null) clears the tag that mapBindings read to find the view, which leaves
        // the view's tag free afterwards.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Runs after the view fields are assigned, because the rebind it requests writes to them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops a pending page bit; that is harmless
                // because executeBindings treats bit 0x1 and bit 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 101 is accepted; any other id leaves the binding unchanged and returns false.
        if (101 == variableId) {
            // A null value passes the cast; a non-null object of another type throws
            // ClassCastException here.
            setPage((WhatsNewPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPage(@Nullable WhatsNewPageModel Page) {
        // The model is not registered for observation and onFieldChange always returns false, so
        // edits inside the same model show only after setPage is called again.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setPage that runs during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageObjectViewModelAttachmentGuideBottom = 0;
        int pageObjectViewModelImage = 0;
        int pageTitle = 0;
        int pageDescriptionViewModelInt = 0;
        WhatsNewPageModel page = mPage;

        // Mask 0x3 covers the page bit and the invalidate-all bit; for example, after only
        // setPage, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null page, all four ids stay 0 and 0 is passed on to the image views and
                // the text adapter.
                if (page != null) {
                    pageObjectViewModelAttachmentGuideBottom = page.getIconRes();
                    pageObjectViewModelImage = page.getImageRes();
                    pageTitle = page.getTitleRes();
                    pageDescriptionViewModelInt = page.getDescriptionRes();
                }

                this.mboundView1.setImageResource(pageObjectViewModelAttachmentGuideBottom);
                // The title id and the description id both go to one adapter, which produces the
                // single text shown in mboundView2.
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
