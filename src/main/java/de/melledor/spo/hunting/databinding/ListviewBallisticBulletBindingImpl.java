/*
 * Binds a bullet list row: it shows the label BallisticBindingAdapter formats for the bound
 * BulletModel and gives one image a software layer. setVariable stores the bullet, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * and refreshes only what they cover.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.adapters.binding.BallisticBindingAdapter;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

public class ListviewBallisticBulletBindingImpl extends ListviewBallisticBulletBinding  {

    /**
     * Tells mapBindings to put the view with id R.id.ammo_image into slot 3, which the constructor
     * passes to the base as bulletIcon.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ammo_image, 3);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView softwareLayerImage;

    @NonNull
    public final TextView bulletNameText;

    public ListviewBallisticBulletBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 is the LinearLayout root, 1 and 2 are the image and text set below, and 3
        // is the id-mapped icon.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ListviewBallisticBulletBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.softwareLayerImage = (ImageView) bindings[1];
        this.softwareLayerImage.setTag(null);
        this.bulletNameText = (TextView) bindings[2];
        this.bulletNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x2 alone reaches both blocks of executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id stores nothing and returns false; a value that is not a BulletModel throws
        // ClassCastException.
        if (101 == variableId) {
            this.bullet = (BulletModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BulletModel bullet = this.bullet;

        // Only a full invalidation applies the software layer, so a new bullet does not repeat it.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.softwareLayerImage);
        }
        // 0x3 means a new bullet or a full pass. Example: setVariable alone leaves 0x1, so only
        // the label is rebuilt. The label is formatted even when bullet is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextView view = this.bulletNameText;
            view.setText(BallisticBindingAdapter.formatBulletLabel(view.getContext(), bullet));
        }
    }
}
