/*
 * Binds the empty-state body of a products widget, which has no bindable variables: three included
 * info-item bindings each receive a fixed icon and text once per full refresh. invalidateAll sets
 * 0x8, and change callbacks for the included bindings set 0x1, 0x2 or 0x4. executeBindings clears
 * the bits under the lock, applies the fixed resources only when 0x8 was set, then runs the three
 * children.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import de.melledor.spo.hunting.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ElementWidgetMyProductsBodyNoEntryBindingImpl extends ElementWidgetMyProductsBodyNoEntryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 the ConstraintLayout that includes the same layout into
        // slots 2 to 4, and 5 to 9 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item"},
            new int[]{2, 3, 4}, new int[]{2131624561, 2131624561, 2131624561});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstEntryIcon, 5);
        sViewsWithIds.put(R.id.textContainer, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        // Slot 9 is looked up by a raw id rather than an R.id field; the constructor casts it to
        // IconScaleCenterFab.
        sViewsWithIds.put(2131428097, 9);
    }

    // bit set of pending binding updates
    public long mDirtyFlags = -1L;

    public ElementWidgetMyProductsBodyNoEntryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ElementWidgetMyProductsBodyNoEntryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Following the base constructor's parameter order, slot 3 becomes firstEntryInfo, slot 4
        // secondEntryInfo and slot 2 thirdEntryInfo.
        super(root, (PartNoEntriesInfoItemBinding) bindings[3], (PartNoEntriesInfoItemBinding) bindings[4],
                (PartNoEntriesInfoItemBinding) bindings[2], bindingComponent);
        LinearLayout linearLayout5 = (LinearLayout) bindings[6];
        TextView subtitle = (TextView) bindings[8];
        IconScaleCenterFab addButton = (IconScaleCenterFab) bindings[9];
        ImageView firstEntryIcon = (ImageView) bindings[5];
        TextView title = (TextView) bindings[7];
        // Each included binding is marked as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(firstEntryInfo);
        setContainedBinding(secondEntryInfo);
        // Root CoordinatorLayout
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(thirdEntryInfo);
        setRootTag(root);
        // Schedules the first pass, which sets the fixed icons and texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and the only bit executeBindings tests; assigning it
            // drops any other pending bits.
            mDirtyFlags = 0x8L;
        }
        thirdEntryInfo.invalidateAll();
        firstEntryInfo.invalidateAll();
        secondEntryInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports work if own bits are set or any child has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdEntryInfo.hasPendingBindings()) {
            return true;
        }
        if (firstEntryInfo.hasPendingBindings()) {
            return true;
        }
        if (secondEntryInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout has no variables
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4, each only for field id 0; these
        // bits count in hasPendingBindings.
        switch (localFieldId) {
            case 0:
                return onEntryChanged2((PartNoEntriesInfoItemBinding) object, fieldId);
            case 1: {
                PartNoEntriesInfoItemBinding binding = (PartNoEntriesInfoItemBinding) object;
                return onEntryChanged1(fieldId);
            }
            case 2: {
                PartNoEntriesInfoItemBinding binding = (PartNoEntriesInfoItemBinding) object;
                return onEntryChanged3(fieldId);
            }
        }
        return false;
    }

    private boolean onEntryChanged2(PartNoEntriesInfoItemBinding thirdEntryInfo, int fieldId) {
        // field id 0 stands for any change of the included binding
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onEntryChanged1(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onEntryChanged3(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass
            // triggers a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a callback for slot 1 leaves dirtyFlags at 0x2; 0x2 & 0x8 is 0, so the
        // resources are not reloaded and only the children run below.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstEntryInfo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232043));
            this.firstEntryInfo.setText(getRoot().getResources().getString(2132020363));
            this.secondEntryInfo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232051));
            this.secondEntryInfo.setText(getRoot().getResources().getString(2132020409));
            this.thirdEntryInfo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232045));
            this.thirdEntryInfo.setText(getRoot().getResources().getString(2132020366));
        }
        // batch finished
        executeBindingsOn(thirdEntryInfo);
        // Children apply their own pending work in this same pass, after the values set above.
        executeBindingsOn(firstEntryInfo);
        executeBindingsOn(secondEntryInfo);
    }
}
