/*
 * Shows a title in the toolbar's text view and hides or shows the toolbar according to a Boolean
 * flag. Both variables are plain values rather than observables, so they change only through
 * setVariable or setVisible. Each of these stores the value, sets its dirty bit and requests a
 * rebind; executeBindings then pushes the title, the visibility, or both, depending on which bits
 * were set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;

 public class ActivitySimpleWebViewBindingImpl extends ActivitySimpleWebViewBinding  {

        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.webView, 3);
        }
        // views
        @NonNull
        public final TextView titleText;

    public ActivitySimpleWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are four slots: the root at 0, the toolbar at 1 and the title TextView at 2, both
        // found by their binding tags, and the WebView found by id at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySimpleWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Toolbar) bindings[1]
                , (WebView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 mask and the 0x6 mask, so the next pass sets the title
                // and the toolbar visibility.
                mDirtyFlags = 0x4L;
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
        // 144: title, 135: visible
        if (144 == variableId) {
            // The title has no setter of its own, so it is stored here using the same store, mark,
            // notify and rebind steps that setVisible uses.
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(144);
            super.requestRebind();
        }
        else if (135 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean visible = mVisible;
        boolean visibleBoolean = false;
        int visibleViewGONEViewVISIBLE = 0;
        boolean visibleBooleanFalseBooleanTrue = false;

        // A null flag unboxes to false, so an unset visible hides the toolbar. For example,
        // visible = TRUE gives visibleBoolean true, !visible false and View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read visible
                    visibleBoolean = ViewDataBinding.safeUnbox(visible);
                // The 0x10 and 0x8 bits are written only to the local copy, recording which branch
                // the flag took; they are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(visibleBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read !visible
                visibleBooleanFalseBooleanTrue = (visibleBoolean) != true;

                // read !visible ? View.GONE : View.VISIBLE
                visibleViewGONEViewVISIBLE = ((visibleBooleanFalseBooleanTrue) ? (View.GONE) : (View.VISIBLE));
        }
        // The title changes only with bit 0x1 or invalidate-all, so setting visible alone (bit
        // 0x2, since 0x2 & 0x5 is 0) leaves the text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setVisibility(visibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): visible
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): visible is false
        flag 4 (0x10L): visible is true
    flag mapping end*/
}
