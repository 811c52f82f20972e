/*
 * Binds a ForecastViewModel to a header row made of five included cell layouts. It watches the
 * model's selectedLocation observable, takes that location's days list and hands day i-1 to cell
 * i, giving a cell null when the list is absent or too short. mDirtyFlags uses 0x1 for a
 * selectedLocation change, 0x2 for a new view model and 0x8 for invalidateAll; the higher bits
 * exist only inside executeBindings. Each pass ends by running the cells' own bindings, and
 * invalidation and pending checks are passed on to all five cells.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

import java.util.List;

public class LayoutForecastFiveDaysHeaderBindingImpl extends LayoutForecastFiveDaysHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Six binding slots: the root LinearLayout at 0 and the five cell includes at 1 to 5, all
        // the same cell layout; no views are looked up by id, so mapBindings gets null for that
        // table.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_forecast_five_days_header_cell", "layout_forecast_five_days_header_cell", "layout_forecast_five_days_header_cell", "layout_forecast_five_days_header_cell", "layout_forecast_five_days_header_cell"}, new int[]{1, 2, 3, 4, 5}, new int[]{2131624363, 2131624363, 2131624363, 2131624363, 2131624363});
    }

    @Nullable
    public final LayoutForecastFiveDaysHeaderCellBinding cell1;
    @Nullable
    public final LayoutForecastFiveDaysHeaderCellBinding cell2;
    @Nullable
    public final LayoutForecastFiveDaysHeaderCellBinding cell3;
    @Nullable
    public final LayoutForecastFiveDaysHeaderCellBinding cell4;
    @Nullable
    public final LayoutForecastFiveDaysHeaderCellBinding cell5;

    public LayoutForecastFiveDaysHeaderBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 6, sIncludes, null));
    }

    private LayoutForecastFiveDaysHeaderBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        super(_root, bindingComponent);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which sets the
        // flags to 8 so the first pass fills and resets every cell.
        this.mDirtyFlags = -1L;
        this.cell1 = (LayoutForecastFiveDaysHeaderCellBinding) _bindings[1];
        // A cell is linked as a contained binding only when mapBindings found its include.
        if (this.cell1 != null) {
            setContainedBinding(this.cell1);
        }
        ((LinearLayout) _bindings[0]).setTag(null);
        this.cell2 = (LayoutForecastFiveDaysHeaderCellBinding) _bindings[2];
        if (this.cell2 != null) {
            setContainedBinding(this.cell2);
        }
        this.cell3 = (LayoutForecastFiveDaysHeaderCellBinding) _bindings[3];
        if (this.cell3 != null) {
            setContainedBinding(this.cell3);
        }
        this.cell4 = (LayoutForecastFiveDaysHeaderCellBinding) _bindings[4];
        if (this.cell4 != null) {
            setContainedBinding(this.cell4);
        }
        this.cell5 = (LayoutForecastFiveDaysHeaderCellBinding) _bindings[5];
        if (this.cell5 != null) {
            setContainedBinding(this.cell5);
        }
        // Stores this binding on the root view under a keyed tag so it can be retrieved from the
        // view.
        _root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving during the pass sets fresh bits and
        // leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<LocationInfoModel> viewModelSelectedLocation = null;
        LocationInfoModel viewModelSelectedLocationGet = null;
        List<DayInfoModel> viewModelSelectedLocationGetDays = null;
        boolean viewModelSelectedLocationGetDaysSizeGreaterThanZero = false;

        ForecastViewModel viewModelInt0 = mViewModel;

        // 0xb is 0x1, 0x2 and 0x8: a location change, a new model or a full invalidation each
        // re-read the days list.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModelInt0 != null) {
                        viewModelSelectedLocation = viewModelInt0.selectedLocation;
                    }
                    // Registering slot 0 replaces any listener on a previous selectedLocation;
                    // with no model it registers null, leaving the slot unwatched.
                    updateRegistration(0, viewModelSelectedLocation);


                    if (viewModelSelectedLocation != null) {
                        viewModelSelectedLocationGet = viewModelSelectedLocation.get();
                    }


                    if (viewModelSelectedLocationGet != null) {
                        viewModelSelectedLocationGetDays = viewModelSelectedLocationGet.days;
                    }
                    // A null location or a null days list counts as size 0, which clears the
                    // cells.
                    viewModelSelectedLocationGetDaysSizeGreaterThanZero = (viewModelSelectedLocationGetDays != null ? viewModelSelectedLocationGetDays.size() : 0) > 0;

                // Mark which day entries are read: the list items when there are days, none otherwise
                if(viewModelSelectedLocationGetDaysSizeGreaterThanZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
        }

        // Cell bits are not in index order: cell1 0x80, cell2 0x20, cell3 0x800, cell4 0x200,
        // cell5 0x2000. A cell whose index lies past the end of a shorter days list gets a null
        // day.
        DayInfoModel cell1Day = ((dirtyFlags & 0x80L) != 0 && viewModelSelectedLocationGetDays != null && viewModelSelectedLocationGetDays.size() > 0) ? viewModelSelectedLocationGetDays.get(0) : null;
        // For example, with a three-day list cells 1 to 3 get days 0 to 2, while cells 4 and 5
        // fail their size checks and get null.
        DayInfoModel cell2Day = ((dirtyFlags & 0x20L) != 0 && viewModelSelectedLocationGetDays != null && viewModelSelectedLocationGetDays.size() > 1) ? viewModelSelectedLocationGetDays.get(1) : null;
        DayInfoModel cell3Day = ((dirtyFlags & 0x800L) != 0 && viewModelSelectedLocationGetDays != null && viewModelSelectedLocationGetDays.size() > 2) ? viewModelSelectedLocationGetDays.get(2) : null;
        DayInfoModel cell5Day = ((dirtyFlags & 0x2000L) != 0 && viewModelSelectedLocationGetDays != null && viewModelSelectedLocationGetDays.size() > 4) ? viewModelSelectedLocationGetDays.get(4) : null;
        DayInfoModel cell4Day = ((dirtyFlags & 0x200L) != 0 && viewModelSelectedLocationGetDays != null && viewModelSelectedLocationGetDays.size() > 3) ? viewModelSelectedLocationGetDays.get(3) : null;
        // When there are no days, all five cells are set to null here, whatever the checks above
        // produced.
        if ((dirtyFlags & 0xbL) != 0) {
            if (!viewModelSelectedLocationGetDaysSizeGreaterThanZero) {
                cell1Day = null;
                cell2Day = null;
                cell3Day = null;
                cell4Day = null;
                cell5Day = null;
            }
        }
        // Only invalidateAll sets 0x8, so cells are reset to unselected on a full refresh, not
        // when the location or model changes.
        if ((dirtyFlags & 0x8L) != 0) {

                cell1.setSelected(Boolean.FALSE);
                cell2.setSelected(Boolean.FALSE);
                cell3.setSelected(Boolean.FALSE);
                cell4.setSelected(Boolean.FALSE);
                cell5.setSelected(Boolean.FALSE);
        }
        // setDayInfo runs for all five cells whenever the days were re-read, so days left over
        // from a longer list are cleared too.
        if ((dirtyFlags & 0xbL) != 0) {

                cell1.setDayInfo(cell1Day);
                cell2.setDayInfo(cell2Day);
                cell3.setDayInfo(cell3Day);
                cell4.setDayInfo(cell4Day);
                cell5.setDayInfo(cell5Day);
        }
        // Runs each cell's bindings now, so new day info reaches the cell views in this same pass.
        executeBindingsOn(cell1);
        executeBindingsOn(cell2);
        executeBindingsOn(cell3);
        executeBindingsOn(cell4);
        executeBindingsOn(cell5);
    }

    /**
     * Pending work here or in any cell counts; the first one found returns true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cell1.hasPendingBindings()) {
            return true;
        }
        if (cell2.hasPendingBindings()) {
            return true;
        }
        if (cell3.hasPendingBindings()) {
            return true;
        }
        if (cell4.hasPendingBindings()) {
            return true;
        }
        if (cell5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x8 alone; every block in executeBindings tests a mask containing
     * 0x8, so the next pass redoes everything, and each cell is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        cell1.invalidateAll();
        cell2.invalidateAll();
        cell3.invalidateAll();
        cell4.invalidateAll();
        cell5.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the only registered observable; only fieldId 0, a change of the whole field, marks
     * 0x1, and any other id returns false so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Id 50 goes to setSelected and 101 to setViewModel, the same id setViewModel reports; any
     * other id returns false to show this layout has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The header itself binds no selection state; each cell is set unselected.
    @Override
    public final void setSelected(@Nullable java.lang.Boolean selected) {
    }

    /**
     * Bit 0x2 lies in the 0xb mask, so the next pass re-registers selectedLocation on the new
     * model and refills every cell.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

}
