/*
 * Binds one row of a zeroing profile list: a radio button checked from a Boolean, a title text
 * built from "#" and an index, a subtitle text showing a title string, a click listener on the
 * root layout, and an included dotted separator. Each setter stores its value, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose bit, or the invalidate-all bit, is set. The included
 * separator binding is invalidated, polled for pending work and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import app.util.StringHelpers;

public class CpZeroingProfilesMainItemBindingImpl extends CpZeroingProfilesMainItemBinding {

    /**
     * Six binding slots; the included separator layout sits at slot 4 inside root slot 0 and
     * becomes the separator field.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; guideline_left is found at slot 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {4}, new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 5);
    }

    public CpZeroingProfilesMainItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated view tree and fills a six-element array by slot, which
        // the private constructor casts into the typed fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private CpZeroingProfilesMainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[3]
            , (TextView) bindings[1]
            , (SeparatorDottedBinding) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.titleView.setTag(null);
        // Registers the included separator as a child binding of this one.
        setContainedBinding(this.separator);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone stands for every input and each
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The separator keeps its own flags, so it must be invalidated separately.
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts, since executeBindings flushes it in
        // the same pass.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type for a known id throws ClassCastException.
        if (84 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (144 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (104 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (106 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelected(@Nullable java.lang.Boolean Selected) {
        // Store, mark bit 0x2, notify observers of id 84, then schedule a pass; the other three
        // setters follow the same order with their own bit and id.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }
    @Override
    public final void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }
    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the included separator, is handled; field id 0 sets bit 0x1, which keeps
        // hasPendingBindings true until the next pass.
        if (localFieldId != 0) {
            return false;
        }
        // the included separator changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit that the next pass sees instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Selected = this.mSelected;
        java.lang.String title = this.mTitle;
        java.lang.Integer index = this.mIndex;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String javaLangStringConcatTwoHashJavaLangStringIndex = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxIndex = 0;
        java.lang.String javaLangIntegerToStringIndex = null;

        // Mask 0x22 is selected (0x2) or invalidate-all (0x20); safeUnbox turns a null Boolean
        // into false, so a missing value unchecks the radio button.
        if ((dirtyFlags & 0x22L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(Selected);
        }
        // Example: index 7 gives Integer.toString "7", and "#" with "7" go to
        // StringHelpers.concatTwo; a null index unboxes to 0 and gives "0".
        if ((dirtyFlags & 0x28L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
                javaLangIntegerToStringIndex = java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxIndex);
                javaLangStringConcatTwoHashJavaLangStringIndex = StringHelpers.INSTANCE.concatTwo("#", javaLangIntegerToStringIndex);
        }
        // Runs when the listener (0x10) or everything (0x20) changed; a null listener is passed
        // through as is.
        if ((dirtyFlags & 0x30L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
        // titleView receives the index-based text, not the title string.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, javaLangStringConcatTwoHashJavaLangStringIndex);
        }
        // subtitleView receives the title string, driven by bit 0x4.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        // Runs the separator's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.separator);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separator
        flag 1 (0x2L): selected
        flag 2 (0x4L): title
        flag 3 (0x8L): index
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
