/*
 * Binds a checkable search entry to a list row: it shows the item's search text, shows a check
 * icon while the item is checked, and toggles the item when the row is tapped. Two events trigger
 * rebinding: replacing searchItem through setVariable, and a change to the wrapper's
 * ObservableBoolean, which is registered in observable slot 0 so that onFieldChange marks it
 * dirty. executeBindings snapshots and clears the dirty bits and recomputes the text and the icon
 * visibility. The click listener and the software layer are applied only on a full invalidate.
 * Taps reach onCallbackClick through clickCallback.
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

import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public class ListviewBallisticGroupsSearchProfileBindingImpl extends ListviewBallisticGroupsSearchProfileBinding implements OnClickListener.Listener {

    /* flag mapping
        0x1L: searchItem.checked
        0x2L: searchItem
        0x4L: invalidate all
        0x8L / 0x10L: searchItem.checked.get() ? View.VISIBLE : View.INVISIBLE
    */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView searchTextView;
    @NonNull
    public final ImageView checkedIconView;
    @Nullable
    public final OnClickListener clickCallback;
    public ListviewBallisticGroupsSearchProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // The binding array has five slots: 0 is the root, and 1 to 4 are the icon, the clickable
        // item layout, the search text and the check icon.
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.searchTextView = (TextView) bindings[3];
        this.searchTextView.setTag(null);
        this.checkedIconView = (ImageView) bindings[4];
        this.checkedIconView.setTag(null);
        root.setTag(2131427809, this);
        // The callback is created with id 1. onCallbackClick ignores the id because this is the
        // only callback.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 and the 0x6 masks, and it is the only bit that
            // installs the click listener and the software layer. Those two steps therefore run
            // only after construction or a full invalidate.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeSearchItemChecked((ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchItemChecked(ObservableBoolean searchItemChecked, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean reports when its value is
        // set. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            // Unchecked cast: a value that is not a CheckableItemWrapper fails with
            // ClassCastException. Only bit 0x2 is set, and the checked state is picked up because
            // the 0x7 mask includes that bit.
            this.searchItem = (CheckableItemWrapper<ISearchable>) variable;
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
        int checkedIconVisibility = 0;
        boolean searchItemCheckedGet = false;
        ISearchable searchItemItem = null;
        ObservableBoolean searchItemChecked = null;
        String searchItemItemSearchText = null;
        CheckableItemWrapper<ISearchable> searchItem = this.searchItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // The search text is re-read only when the wrapper is replaced or everything is
            // invalidated, not when only the checked state toggles.
            if ((dirtyFlags & 0x6L) != 0) {


                    if (searchItem != null) {
                        // read searchItem.item
                        searchItemItem = searchItem.getData();
                    }


                    if (searchItemItem != null) {
                        // read searchItem.item.searchText
                        searchItemItemSearchText = searchItemItem.getSearchText();
                    }
            }

                // The checked observable is re-read on every dirty bit, because a new wrapper may
                // carry a different ObservableBoolean.
                if (searchItem != null) {
                    // read searchItem.checked
                    searchItemChecked = searchItem.getChecked();
                }
                // Moves the slot 0 listener to the current ObservableBoolean, or drops it when
                // that is null, so later toggles on this item come back through onFieldChange.
                updateRegistration(0, searchItemChecked);


                // A null wrapper or null checked field leaves the value false, so the icon becomes
                // INVISIBLE. Example: checked true gives VISIBLE. INVISIBLE rather than GONE keeps
                // the row's layout width stable.
                if (searchItemChecked != null) {
                    // read searchItem.checked.get()
                    searchItemCheckedGet = searchItemChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(searchItemCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (searchItem.checked.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                checkedIconVisibility = ((searchItemCheckedGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Bit 0x4 is set only by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdaptersKt.setSoftwareLayer(this.iconView);
            this.itemLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.searchTextView, searchItemItemSearchText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkedIconView.setVisibility(checkedIconVisibility);
        }
    }
    @Override
    public final void onCallbackClick(int callbackId) {
        CheckableItemWrapper<ISearchable> searchItem = this.searchItem;
        boolean searchItemNotNull = false;



        // Guards against a tap that arrives before any searchItem is set. Such a tap does nothing.
        searchItemNotNull = (searchItem) != (null);
        if (searchItemNotNull) {



            // If toggle changes the checked ObservableBoolean, the slot 0 registration sets bit
            // 0x1 and the check icon rebinds without any call here.
            searchItem.toggle();
        }
    }
}
