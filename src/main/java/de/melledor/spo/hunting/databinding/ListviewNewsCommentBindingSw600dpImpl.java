/*
 * Binds one news comment to a row: the owner's full name, two date strings, the content text and
 * the owner's avatar, plus an included dotted separator whose visibility follows a hidden flag.
 * setVariable and setHidden store the comment or the hidden value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the lock and touches
 * only the views whose inputs changed. The included separator binding is invalidated, checked for
 * pending work and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.news.models.NewsCommentModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

public class ListviewNewsCommentBindingSw600dpImpl extends ListviewNewsCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The index array has 8 slots: the root at 0, the image and text views at 1 to 5, the
        // included separator at 6 and the barrier at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[] {"separator_dotted"}, new int[] {6}, new int[] {R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        // The barrier gets a slot so mapBindings can find it by id, but the constructor keeps no
        // field for it.
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public ListviewNewsCommentBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ListviewNewsCommentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order must match the indices set up in the static block; the last superclass
        // argument is passed as null.
        super(bindingComponent, root
            , (TextView) views[5]
            , (TextView) views[3]
            , (TextView) views[4]
            , (TextView) views[2]
            , (ImageView) views[1]
            , (SeparatorDottedBinding) views[6]
            , null
            );
        // The tags used to locate views are cleared once the views are mapped, and the root
        // instead gets an R.id.dataBinding tag pointing back to this binding.
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.likesText.setTag(null);
        this.avatarImage.setTag(null);
        ViewDataBinding separator = this.separatorBinding;
        // Registering the include as a contained binding ties it to this binding, and
        // executeBindings rebinds it through executeBindingsOn.
        if (separator != null) {
            setContainedBinding(separator);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer set every bit, but invalidateAll narrows the flags to 0x8, which
        // matches both the 0xa and the 0xc test in executeBindings, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if any dirty bit is set here or if the included separator still has
        // bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any narrower bits already set; this bit forces every view
                // step.
                mDirtyFlags = 0x8L;
        }
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the separator slot; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparatorBinding((SeparatorDottedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeparatorBinding(SeparatorDottedBinding SeparatorBinding, int fieldId) {
        // Only field id 0 marks the separator bit 0x1; other property ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 stores the comment and sets bit 0x2; id 77 goes through setHidden; any other id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (101 == variableId) {
            this.comment = (NewsCommentModel) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else if (77 == variableId) {
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHidden(@Nullable Boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean hidden = this.mHidden;
        String commentContent = null;
        String commentOwnerFullName = null;
        String commentDateFormat = null;
        NewsCommentModel comment = this.comment;
        int hiddenViewINVISIBLE = 0;
        String commentDateFormatHourAmPm = null;
        UserInfoModel commentOwner = null;

        // 0xa is the comment bit (0x2) or a full refresh (0x8); a null comment or owner leaves the
        // strings and owner null, so the views are bound to null rather than skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // read comment
            if (comment != null) {
                // read comment.content
                commentContent = comment.getContent();
                // read comment.dateFormat
                commentDateFormat = comment.getDateFormat();
                // read comment.dateFormatHourAmPm
                commentDateFormatHourAmPm = comment.getDateFormatHourAmPm();
                // read comment.owner
                commentOwner = comment.getOwner();
            }
            if (commentOwner != null) {
                // read comment.owner.fullName
                commentOwnerFullName = commentOwner.getFullName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null hidden into false, so with no value set the separator stays
            // VISIBLE; hidden true gives INVISIBLE, which keeps the separator's space in the
            // layout.
            boolean hiddenValue = ViewDataBinding.safeUnbox(hidden);
            dirtyFlags |= hiddenValue ? 0x20L : 0x10L;
            // read hidden ? View.INVISIBLE : View.VISIBLE
            hiddenViewINVISIBLE = hiddenValue ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All values come from the same comment read: timeText gets dateFormat and likesText
            // gets dateFormatHourAmPm.
            TextViewBindingAdapter.setText(this.nameText, commentOwnerFullName);
            TextViewBindingAdapter.setText(this.timeText, commentDateFormat);
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            TextViewBindingAdapter.setText(this.likesText, commentDateFormatHourAmPm);
            // setProfileImage receives the owner object itself, null included.
            ProfileImageBindingAdapterKt.setProfileImage(this.avatarImage, commentOwner);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the included layout's root view changes visibility; the separator binding's own
            // values are untouched.
            this.separatorBinding.getRoot().setVisibility(hiddenViewINVISIBLE);
        }
        // Runs after this row's own updates, so an invalidated separator is refreshed in the same
        // pass.
        executeBindingsOn(this.separatorBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separatorBinding
        flag 1 (0x2L): comment
        flag 2 (0x4L): hidden
        flag 3 (0x8L): null
        flag 4 (0x10L): hidden ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): hidden ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
