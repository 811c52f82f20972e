/*
 * Binds a checkable search item to a row: the item's search text goes into a label, its checked
 * state controls an indicator's visibility, and a click on the inner layout toggles the item.
 * setVariable stores the wrapper and sets bit 0x2. The wrapper's checked ObservableBoolean is
 * registered in slot 0, so its changes set bit 0x1 through onChangeSearchItemChecked.
 * executeBindings reads and clears the bits and updates only the views those bits cover, while bit
 * 0x4 covers one-time listener setup.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public class ListviewSearchGroupsBindingImpl extends ListviewSearchGroupsBinding implements OnClickListener.Listener {

    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @Nullable
    public final OnClickListener mCallback1;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView indicator;
    public ListviewSearchGroupsBindingImpl( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills 5 slots, one per tagged view, with no includes and no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }
    private ListviewSearchGroupsBindingImpl( DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, bindingComponent);
        ((LinearLayout) views[0]).setTag(null);
        this.mboundView1 = (ImageView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) views[2];
        this.mboundView2.setTag(null);
        this.label = (TextView) views[3];
        this.label.setTag(null);
        this.indicator = (ImageView) views[4];
        this.indicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One click listener with id 1 is created up front and attached during the first binding
        // pass; clicks come back through onCallbackClick.
        mCallback1 = new OnClickListener(this, 1);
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
                // 0x4 falls inside all three masks used by executeBindings (0x7, 0x6 and 0x4), so
                // it reruns the listener setup as well as the data.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchItemChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchItemChecked(ObservableBoolean SearchItemChecked, int fieldId) {
        // Only field id 0 on the checked observable marks bit 0x1, which reruns the indicator step
        // but not the label, since 0x1 lies outside 0x6.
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
        // Id 101 is the only variable this layout accepts; any other id returns false.
        if (101 == variableId) {
            this.mSearchItem = (CheckableItemWrapper<ISearchable>) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int indicatorVISIBLEIndicatorINVISIBLE = 0;
        ObservableBoolean SearchItemChecked = null;
        CheckableItemWrapper<ISearchable> SearchItem = mSearchItem;
        String SearchItemItemSearchText = null;
        ISearchable SearchItemItem = null;
        boolean SearchItemCheckedO = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // The label text is read only when the item itself changed or everything is invalid; a
            // null wrapper or null data leaves the text null.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read SearchItem != null
                    if (SearchItem != null) {
                        // read SearchItem.item
                        SearchItemItem = SearchItem.getData();
                    }

                // read SearchItem.item.SearchText
                    SearchItemItemSearchText = SearchItemItem != null? SearchItemItem.getSearchText() : null;
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (SearchItem != null) {
                        // read SearchItem.checked
                        SearchItemChecked = SearchItem.getChecked();
                    }
                    // updateRegistration moves the slot 0 observation to the current checked
                    // value, and a null value stops it, so a replaced wrapper no longer drives
                    // this row.
                    updateRegistration(0, SearchItemChecked);

                    if (SearchItemChecked != null) {
                        // read SearchItem.checked.o
                        SearchItemCheckedO = SearchItemChecked.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    // These two bits record which branch was taken; the view steps below test only
                    // 0x4, 0x6 and 0x7.
                    if(SearchItemCheckedO) { dirtyFlags |= 0x10L; } else { dirtyFlags |= 0x8L; }
                }
                    // read SearchItem.checked.o ? View.VISIBLE : View.INVISIBLE
                    indicatorVISIBLEIndicatorINVISIBLE = ((SearchItemCheckedO) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, because the software layer and the click listener need
            // setting once, not on every data change.
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView1);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, SearchItemItemSearchText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.indicator.setVisibility(indicatorVISIBLEIndicatorINVISIBLE);
        }
    }

    @Override
    public final void onCallbackClick(int callbackArg_0) {
        // localize variables for thread safety
        // searchItem
        CheckableItemWrapper<ISearchable> searchItem = mSearchItem;
        // searchItem != null
        boolean searchItemJavaLangObjectNull = false;

        searchItemJavaLangObjectNull = (searchItem) != (null);
        if (searchItemJavaLangObjectNull) {

            // A click with no item set does nothing; otherwise toggle() is called on the wrapper,
            // and if that changes the registered checked value, the indicator updates through bit
            // 0x1.
            searchItem.toggle();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchItem.checked
        flag 1 (0x2L): searchItem
        flag 2 (0x4L): null
        flag 3 (0x8L): searchItem.checked.o ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): searchItem.checked.o ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
