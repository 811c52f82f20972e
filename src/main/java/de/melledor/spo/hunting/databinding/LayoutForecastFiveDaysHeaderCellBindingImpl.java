/*
 * Binds one header cell of a five-day forecast row: a DayInfoModel supplies the weekday and date
 * texts, and a nullable Boolean decides whether an icon is hidden. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. The constructor
 * ends with invalidateAll, so the first pass after construction writes all three views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;

import org.joda.time.base.AbstractDateTime;

public class LayoutForecastFiveDaysHeaderCellBindingImpl extends LayoutForecastFiveDaysHeaderCellBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The bottom bar is found by its view id and lands in slot 4 of the five-slot array that
        // mapBindings fills; slots 0 to 3 hold the root, the two texts and the icon.
        sViewsWithIds.put(R.id.cell_header_bottom_bar, 4);
    }
    // 0x1: dayInfo changed, 0x2: selected changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;

    public LayoutForecastFiveDaysHeaderCellBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutForecastFiveDaysHeaderCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);

        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own makes every (dirtyFlags & 0x5)
                // and (dirtyFlags & 0x6) test in executeBindings true, so both texts and the icon
                // visibility are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; the flags return to zero only when
            // executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so field-change callbacks mark nothing
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an unknown id changes nothing and returns
        // false, and a value of the wrong type makes the cast throw ClassCastException.
        if (101 == variableId) {
            setDayInfo((DayInfoModel) variable);
        }
        else if (50 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public final void setDayInfo(@Nullable DayInfoModel dayInfo) {
            this.mDayInfo = dayInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Reports the change under the same id that setVariable maps to setDayInfo.
            notifyPropertyChanged(101);
            requestRebind();
        }
        @Override
        public final void setSelected(@Nullable Boolean selected) {
            // Null is accepted; executeBindings treats it as false, which leaves the icon visible.
            this.mSelected = selected;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DayInfoModel dayInfo = mDayInfo;
        Boolean selected = mSelected;

        boolean selectedNull = true;
        int iconVisibility = 0;
        boolean dayInfoNotNull;
        if ((dirtyFlags & 0x5L) != 0L) {
            dayInfoNotNull = dayInfo != null;
            if (dayInfoNotNull) {
                // A non-null dayInfo adds bits 0x10 and 0x100, which later allow both date strings
                // to be formatted; a null one adds 0x8 and 0x80 instead, and the texts become
                // empty strings below.
                dirtyFlags = dirtyFlags | 0x10L | 0x100L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x80L;
            }
        } else {
            dayInfoNotNull = false;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            selectedNull = selected == null;
            dirtyFlags |= selectedNull ? 0x40L : 0x20L;
        } else {
            selectedNull = false;
        }

        String weekdayText = null;
        String dateText;
        String weekdayValue;
        if ((dirtyFlags & 0x110L) != 0L) {
            AbstractDateTime dayInfoDate;
            if (dayInfo != null) {
                dayInfoDate = dayInfo.date;
            } else {
                dayInfoDate = null;
            }
            // The Joda pattern dd.MMM gives a two-digit day, a dot and the short month name in the
            // default locale, e.g. "07.Mar" in English; the pattern E gives the short weekday
            // name.
            dateText = (dirtyFlags & 0x100L) != 0L && dayInfoDate != null ? dayInfoDate.toString("dd.MMM") : null;
            weekdayValue = (dirtyFlags & 0x10L) != 0L && dayInfoDate != null ? dayInfoDate.toString("E") : null;
        } else {
            weekdayValue = null;
            dateText = null;
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            boolean isSelected;
            if (selectedNull) {
                isSelected = false;
            } else {
                // Unboxing happens only after the null check, so a null selected cannot throw
                // here.
                isSelected = selected;
            }
            dirtyFlags |= isSelected ? 0x400L : 0x200L;
            // Only a true selected hides the icon with GONE; false or null keep the default 0,
            // which is View.VISIBLE.
            if (isSelected) {
                iconVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            // Without a dayInfo both texts are set to empty strings.
            weekdayText = dayInfoNotNull ? weekdayValue : "";
            if (!dayInfoNotNull) {
                dateText = "";
            }
        } else {
            dateText = null;
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, weekdayText);
            TextViewBindingAdapter.setText(this.mboundView2, dateText);
        }
        // Icon visibility is written only when selected changed or on a full rebind, so a dayInfo
        // change alone leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.mboundView3.setVisibility(iconVisibility);
        }
    }
}
