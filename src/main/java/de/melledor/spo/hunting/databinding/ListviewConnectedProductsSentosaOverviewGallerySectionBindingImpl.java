/*
 * Fills a gallery section header from a SentosaGallerySectionViewModel. The section name goes into
 * sectionTitle, and whether that name exists drives the title's visibility. setViewModel marks bit
 * 1 and invalidateAll sets bit 2, and executeBindings reacts to either through mask 3. The icon
 * and product list are looked up but never bound here.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ListviewConnectedProductsSentosaOverviewGallerySectionBindingImpl
        extends ListviewConnectedProductsSentosaOverviewGallerySectionBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(2131428437, 2);
        viewIdMap.put(2131428986, 3);
    }

    public ListviewConnectedProductsSentosaOverviewGallerySectionBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 4, null, viewIdMap));
    }

    private ListviewConnectedProductsSentosaOverviewGallerySectionBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 1 is the title and slot 0 is the root LinearLayout; tags are cleared only on these
        // two.
        super(component, view, (ImageView) objects[2], (RecyclerView) objects[3], (TextView) objects[1]);


        ((LinearLayout) objects[0]).setTag(null);
        sectionTitle.setTag(null);

        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 101 is accepted; any other id returns false without changing state.
        boolean result = false;
        if (101 == variableId) {
            setViewModel((SentosaGallerySectionViewModel) value);
            result = true;
        }
        return result;
    }

    @Override
    public final void setViewModel(@Nullable SentosaGallerySectionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String sectionName = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SentosaGallerySectionViewModel viewModel = mViewModel;
        boolean isNotNull = false;

        // A null view model or a null name leaves sectionName null and isNotNull false, so the
        // title gets null text and bindGoneUnless receives false. A non-null name is set as the
        // text and passes true.
        if ((flags & 3L) != 0L) {
            if (viewModel != null)
                sectionName = viewModel.getSectionName();

            if (sectionName != null)
                isNotNull = true;

        }
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(sectionTitle, sectionName);
            BindableAdapter.bindGoneUnless(sectionTitle, isNotNull);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which mask 3 includes, so the next executeBindings refreshes the title
            // even if no view model was ever set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int type) {
        // Nothing is registered for observation, so no field change marks this binding dirty.
        return false;
    }
}
