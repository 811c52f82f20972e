/*
 * Binds one String variable to the label of a ballistic bullet chart layout, on top of an abstract
 * binding class that holds the view references. setText and invalidateAll set bits in dirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * and writes the text into the label only when a relevant bit was set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.LineChart;

public class FragmentBallisticBulletChartBindingImpl
        extends FragmentBallisticBulletChartBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is the full-rebind bit alone, and it replaces any pending bits,
            // including the -1 set by the constructor.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void setText(@Nullable final String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean b = true;
        if (4 == variableId) {
            this.setText((String) object);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.mText;
        // bit 0: text changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Example: after setText the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label
            // updates; with no bits pending it is left as it is.
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always reports no change, so field notifications never cause a rebind here.
        return false;
    }

    static {
        sViewsWithIds.put(2131427653, 2);
        sViewsWithIds.put(2131427652, 3);
        sViewsWithIds.put(2131428227, 4);
    }

    public long dirtyFlags;

    public FragmentBallisticBulletChartBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // mapBindings fills five slots from the root view.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentBallisticBulletChartBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1], (LineChart) bindings[3], (RelativeLayout) bindings[2], (LinearLayout) bindings[0]);
        final TextView secondaryLabel = (TextView) bindings[4];
        this.dirtyFlags = -1L;
        this.label.setTag((Object) null);
        this.footer.setTag((Object) null);
        // Stores this binding on the root view under a fixed tag key, so it can be found again
        // from the view.
        view.setTag(2131427809, (Object) this);
        this.invalidateAll();
    }
}
