/*
 * Declares the view references and six bindable inputs for a diary list row: a measurement system,
 * the entry cell model, an item handler, selected and checkable flags, and an observable checked
 * state. The setters are abstract, so storing inputs and triggering rebinds are left to the
 * concrete binding. The getters return the fields as they stand. Alongside its own images and text
 * views, the row holds the binding of an included user thumbnail.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.melledor.spo.hunting.diary.adapters.DiaryEntriesAdapter;
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryCellModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewDiaryBinding extends ViewDataBinding{

    /**
     * The layout's own CoordinatorLayout, distinct from the _root view passed to the superclass
     * constructor.
     */
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final PercentRelativeLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    /**
     * The binding of the included user thumbnail layout, not a plain view.
     */
    @NonNull
    public final ViewUserThumbnailBinding userThumbnail;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @Bindable
    public DiaryEntryCellModel mEntry;
    @Bindable
    public DiaryEntriesAdapter.ItemHandler mItemHandler;
    /**
     * Primitive flags read false until their setters run.
     */
    @Bindable
    public boolean mSelected;
    @Bindable
    public boolean mCheckable;
    /**
     * Unlike the plain fields, an ObservableBoolean can report changes to its value after it has
     * been set.
     */
    @Bindable
    public ObservableBoolean mCheckedState;

    public ListviewDiaryBinding(Object _bindingComponent, View _root, CoordinatorLayout root, CheckBox checkBox, TextView dateView, ImageView thumbnailImage, PercentRelativeLayout contentLayout, ImageView iconImage, ImageView arrowImage, ViewUserThumbnailBinding userThumbnail, ImageView statusImage, TextView titleView, TextView subtitleView, TextView detailView) {
        // Reserves two observed-field slots in ViewDataBinding for the subclass to use.
        super(_bindingComponent, _root, 2);
        this.root = root;
        this.checkBox = checkBox;
        this.dateView = dateView;
        this.thumbnailImage = thumbnailImage;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.userThumbnail = userThumbnail;
        this.statusImage = statusImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem);

    public abstract void setEntry(@Nullable DiaryEntryCellModel Entry);

    public abstract void setItemHandler(@Nullable DiaryEntriesAdapter.ItemHandler ItemHandler);


    public abstract void setSelected(boolean Selected);


    public abstract void setCheckable(boolean Checkable);

    public abstract void setCheckedState(@Nullable ObservableBoolean CheckedState);

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public DiaryEntryCellModel getEntry() {
      return mEntry;
    }

    public DiaryEntriesAdapter.ItemHandler getItemHandler() {
      return mItemHandler;
    }

    /**
     * The getters only read the fields; they trigger no binding and perform no null checks.
     */
    public boolean getSelected() {
      return mSelected;
    }

    public boolean getCheckable() {
      return mCheckable;
    }

    public ObservableBoolean getCheckedState() {
      return mCheckedState;
    }

}
