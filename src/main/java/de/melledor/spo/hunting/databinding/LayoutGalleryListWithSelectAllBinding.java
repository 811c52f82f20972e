/*
 * Declares the views and the two observable variables, hint and selectAll, for a gallery list
 * layout with a select-all check box; a subclass implements the setters and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutGalleryListWithSelectAllBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;

    @Bindable
    public ObservableBoolean mHint;

    @Bindable
    public ObservableBoolean mSelectAll;

    public LayoutGalleryListWithSelectAllBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout
        , RecyclerView itemList
        , AppCompatCheckBox selectAllCheckBox
    ) {
        // The 2 reserves two observable field slots, which the subclass registers hint and
        // selectAll into as ids 0 and 1.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.selectAllCheckBox = selectAllCheckBox;
    }

        public abstract void setHint(@Nullable ObservableBoolean hint);
        public abstract void setSelectAll(@Nullable ObservableBoolean selectAll);

        /**
         * Each getter returns the last value its setter stored, null until one is set.
         */
        public ObservableBoolean getHint() {
          return mHint;
        }

        public ObservableBoolean getSelectAll() {
          return mSelectAll;
        }
}
