/*
 * Binds a gallery filter screen to a CPSingapurGalleryFiltersViewModel in both directions. The
 * screen has five check boxes and two included sorting widgets. Setters and observable callbacks
 * only OR bits into dirtyFlags under the object lock. executeBindings later takes and clears those
 * bits in one step, then updates just the views whose bits are set. Check box changes travel back
 * through the five InverseBindingListener fields into the view model's ObservableBoolean fields.
 * Bit 0x400, set by invalidateAll, also installs those listeners and the sorting labels; the two
 * included bindings are invalidated, queried and executed along with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryFiltersViewModel;

public class FragmentSingapurGalleryFiltersBindingImpl extends FragmentSingapurGalleryFiltersBinding  {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(14);
    static {
        String[] tags = { "widget_filter_sorting", "widget_filter_sorting" };
        // Both includes sit inside the view at slot 1 and fill slots 7 and 8, each from
        // widget_filter_sorting, which is why the tag array repeats one name.
        INCLUDED_LAYOUTS.setIncludes(1, tags, new int[] { 7, 8 },
                        new int[] { R.layout.widget_filter_sorting, R.layout.widget_filter_sorting });
    }

    // Views
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Views that carry only an id get slots 9 to 13, so mapBindings fills all 14 slots; the
     * private constructor passes on only slots 0 to 8.
     */
    static
    {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.approaches_filter_header, 9);
        VIEW_ID_MAP.put(R.id.apr_sort_listing_type, 10);
        VIEW_ID_MAP.put(R.id.time_filter_header, 11);
        VIEW_ID_MAP.put(R.id.time_filter, 12);
        VIEW_ID_MAP.put(R.id.apr_main_layout, 13);
    }

    // Dirty flags of the pending bindings
    public long dirtyFlags = -1L;

    /**
     * Collects all 14 slots from the inflated layout in one pass, so the private constructor takes
     * views by index instead of looking them up by id.
     */
    public FragmentSingapurGalleryFiltersBindingImpl(@NonNull final View owner, @Nullable final DataBindingComponent d) {
        this(owner, d, ViewDataBinding.mapBindings(d, owner, 14, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private FragmentSingapurGalleryFiltersBindingImpl(final View owner, final DataBindingComponent d, final Object[] bindings) {
        // Slot 0 is the root ScrollView, slot 1 the ConstraintLayout, slots 2 to 6 the check boxes
        // and slots 7 and 8 the included sorting bindings. The check boxes reach the base
        // constructor in the order 2, 5, 6, 3, 4, so the field each slot lands in depends on that
        // order.
        super(owner, (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[5], (AppCompatCheckBox) bindings[6], (AppCompatCheckBox) bindings[3], (AppCompatCheckBox) bindings[4], (ConstraintLayout) bindings[1], (WidgetFilterSortingBinding) bindings[8], (WidgetFilterSortingBinding) bindings[7], d);
        ((ScrollView) bindings[0]).setTag(null);
        // Each view's lookup tag is cleared once its slot has been filled.
        filterBox1.setTag(null);
        filterBox2.setTag(null);
        filterBox3.setTag(null);
        filterBox4.setTag(null);
        rootLayout.setTag(null);
        // Registers each included binding as a child of this one; the null checks let construction
        // continue if an include slot came back empty.
        if (sortingFirst != null) {
            setContainedBinding(sortingFirst);
        }
        if (sortingSecond != null) {
            setContainedBinding(sortingSecond);
        }
        filterBox5.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so
        // DataBindingUtil.getBinding on the root returns it.
        owner.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial dirtyFlags with 0x400 and schedules the first pass, which
        // then reads every observable and installs the listeners.
        invalidateAll();
    }

    // Listeners

    public final InverseBindingListener checkBoxListenerOne = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when filterBox1's checked state changes and copies it into getAllChecked.
            // Nothing is written while the view model or that field is null, so a change made
            // before setViewModel is dropped.
            final boolean checked = filterBox1.isChecked();
            final CPSingapurGalleryFiltersViewModel model = mViewModel;
            final boolean requirementOne =  model != null;
            if (requirementOne) {
                final ObservableBoolean field = model.getAllChecked();
                final boolean requirementTwo = field != null;
                if (requirementTwo) {
                    field.set(checked);
                }
            }
        }
    };

    public final InverseBindingListener checkBoxListenerTwo = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same pattern, writing filterBox2's state into getDateSortingChecked.
            final boolean checked = filterBox2.isChecked();
            final CPSingapurGalleryFiltersViewModel model = mViewModel;
            final boolean requirementOne =  model != null;
            if (requirementOne) {
                final ObservableBoolean field = model.getDateSortingChecked();
                final boolean requirementTwo = field != null;
                if (requirementTwo) {
                    field.set(checked);
                }
            }
        }
    };

    public final InverseBindingListener checkBoxListenerThree = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same pattern, writing filterBox3's state into getFileNameSortingChecked.
            final boolean checked = filterBox3.isChecked();
            final CPSingapurGalleryFiltersViewModel model = mViewModel;
            final boolean requirementOne =  model != null;
            if (requirementOne) {
                final ObservableBoolean field = model.getFileNameSortingChecked();
                final boolean requirementTwo = field != null;
                if (requirementTwo) {
                    field.set(checked);
                }
            }
        }
    };

    public final InverseBindingListener checkBoxListenerFour = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same pattern, writing filterBox4's state into getImagesChecked.
            final boolean checked = filterBox4.isChecked();
            final CPSingapurGalleryFiltersViewModel model = mViewModel;
            final boolean requirementOne =  model != null;
            if (requirementOne) {
                final ObservableBoolean field = model.getImagesChecked();
                final boolean requirementTwo = field != null;
                if (requirementTwo) {
                    field.set(checked);
                }
            }
        }
    };

    public final InverseBindingListener checkBoxListenerFive = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same pattern, writing filterBox5's state into getVideosChecked.
            final boolean checked = filterBox5.isChecked();
            final CPSingapurGalleryFiltersViewModel model = mViewModel;
            final boolean requirementOne =  model != null;
            if (requirementOne) {
                final ObservableBoolean field = model.getVideosChecked();
                final boolean requirementTwo = field != null;
                if (requirementTwo) {
                    field.set(checked);
                }
            }
        }
    };

    // Overrides
    @Override
    public final void executeBindings() {

        // Snapshots and clears the pending bits under the lock. A change flagged while this pass
        // runs therefore sets fresh bits and causes another pass instead of being lost.
        final long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        final CPSingapurGalleryFiltersViewModel obj = mViewModel;

        final boolean requirementEight;
        final ObservableBoolean objSixGet;
        final boolean requirementFive;
        final ObservableBoolean objNineGet;
        final ObservableBoolean objSevenGet;
        final boolean requireFourGet;
        final boolean requireTwoGet;
        final boolean requireThreeGet;
        final ObservableBoolean objTwoGet;
        // 0x7bd covers every bit this pass acts on: the seven observable fields (0x1, 0x4, 0x8,
        // 0x10, 0x20, 0x80, 0x100), the view model (0x200) and full invalidation (0x400). The bits
        // 0x2 and 0x40, which onFieldChange sets for the two included bindings, are left out.
        if ((dirty & 0x7bdL) != 0) {

            // Each block fires for its own field bit or for 0x600, so a new view model or full
            // invalidation re-reads every field. updateRegistration points the observer slot at
            // the current ObservableBoolean, or at none when it is null; a null model or field
            // reads as false. Example: after only the videos field changes, dirty is 0x1, so just
            // this block runs and the others fall back to false or null.
            if ((dirty & 0x601L) != 0) {
                final ObservableBoolean objFiveGet = (obj != null) ? obj.getVideosChecked() : null;
                updateRegistration(0, objFiveGet);
                requirementEight = (objFiveGet != null) ? objFiveGet.get() : false;
            } else {
                requirementEight = false;
            }

            if ((dirty & 0x604L) != 0) {
                // The ascending and descending fields are kept as objects rather than read,
                // because they are passed whole to the sorting widgets' setEnabled below.
                objSixGet = (obj != null) ? obj.getAscendingChecked() : null;
                updateRegistration(2, objSixGet);
            } else {
                objSixGet = null;
            }

            if ((dirty & 0x608L) != 0) {
                final ObservableBoolean objThreeGet = (obj != null) ? obj.getFileNameSortingChecked() : null;
                updateRegistration(3, objThreeGet);
                requirementFive = (objThreeGet != null) ? objThreeGet.get() : false;
            } else {
                requirementFive = false;
            }

            if ((dirty & 0x610L) != 0) {
                objNineGet = (obj != null) ? obj.getAllChecked() : null;
                updateRegistration(4, objNineGet);
                requireTwoGet = (objNineGet != null) ? objNineGet.get() : false;
            } else {
                requireTwoGet = false;
            }

            if ((dirty & 0x620L) != 0) {
                final ObservableBoolean objFourGet = (obj != null) ? obj.getImagesChecked() : null;
                updateRegistration(5, objFourGet);
                requireThreeGet = (objFourGet != null) ? objFourGet.get() : false;
            } else {
                requireThreeGet = false;
            }

            if ((dirty & 0x680L) != 0) {
                ObservableBoolean objEightGet = (obj != null) ? obj.getDateSortingChecked() : null;
                updateRegistration(7, objEightGet);
                requireFourGet = (objEightGet != null) ? objEightGet.get() : false;
            } else {
                requireFourGet = false;
            }

            if ((dirty & 0x700L) != 0) {
                objSevenGet = (obj != null) ? obj.getDescendingChecked() : null;
                updateRegistration(8, objSevenGet);
            } else {
                objSevenGet = null;
            }

            // objTwoGet only aliases the ascending field for the sortingSecond update.
            objTwoGet = objSixGet;

        } else {

            // Reset
            objSevenGet = null;
            // Reached when no bit this pass acts on is set. The defaults only satisfy definite
            // assignment, since every later view block is guarded by a mask that is also zero
            // here.
            objTwoGet = null;
            requireTwoGet = false;
            requireThreeGet = false;
            requireFourGet = false;
            requirementEight = false;
            requirementFive = false;

        }

        // Each view update reuses its field's mask, so a view is written only when its own value
        // was just recomputed.
        if ((dirty & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(filterBox1, requireTwoGet);
        }

        // Only full invalidation installs the inverse listeners and sets the two sorting labels
        // from string resources read by raw id. setViewModel does not re-add them; the listeners
        // read mViewModel at change time, so they keep working after a model swap.
        if ((dirty & 0x400L) != 0) {

            CompoundButtonBindingAdapter.setListeners(filterBox1, null, checkBoxListenerOne);
            CompoundButtonBindingAdapter.setListeners(filterBox2, null, checkBoxListenerTwo);
            CompoundButtonBindingAdapter.setListeners(filterBox3, null, checkBoxListenerThree);
            CompoundButtonBindingAdapter.setListeners(filterBox4, null, checkBoxListenerFour);
            sortingFirst.setText(getRoot().getResources().getString(2132018751));
            sortingSecond.setText(getRoot().getResources().getString(2132018753));
            CompoundButtonBindingAdapter.setListeners(filterBox5, null, checkBoxListenerFive);

        }

        if ((dirty & 0x680L) != 0) {
            CompoundButtonBindingAdapter.setChecked(filterBox2, requireFourGet);
        }

        if ((dirty & 0x608L) != 0) {
            CompoundButtonBindingAdapter.setChecked(filterBox3, requirementFive);
        }

        if ((dirty & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(filterBox4, requireThreeGet);
        }

        // sortingFirst is enabled from the descending field, while sortingSecond, below, is
        // enabled from the ascending one.
        if ((dirty & 0x700L) != 0) {
            sortingFirst.setEnabled(objSevenGet);
        }

        if ((dirty & 0x604L) != 0) {
            sortingSecond.setEnabled(objTwoGet);
        }

        if ((dirty & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(filterBox5, requirementEight);
        }

        // Runs any pending updates of the two included bindings after this binding's own views are
        // set; this happens on every pass, even one that changed no view here.
        executeBindingsOn(sortingSecond);
        executeBindingsOn(sortingFirst);

    }

    @Override
    public final boolean onFieldChange(final int index, final Object bundle, final int sender) {
        // index is the slot given to updateRegistration, and only sender 0 marks a bit. Slot 0 is
        // videos (0x1), 1 and 6 the included sorting bindings (0x2, 0x40), 2 ascending (0x4), 3
        // file name (0x8), 4 all (0x10), 5 images (0x20), 7 date sorting (0x80) and 8 descending
        // (0x100). Any other slot or sender returns false.
        switch (index) {

            case 0:
                if (sender == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;

            case 1:                           return onChangeSortingBinding(sender);

            case 2:                           return onChangeFlagFour(sender);

            case 3:                           return onChangeFlagEight(sender);

            case 4:                           return onChangeFlagPosition(sender);

            case 5:                           return onChangeFlagFive(sender);

            case 6:                           return onChangeSortingBindingTwo(sender);

            case 7:                           return onChangeFlagSix(sender);

            case 8:                           return onChangeFlagSeven(sender);

            default:                              return false;

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or either included binding still has work of
        // its own.
        synchronized (this) {

            final boolean request =  dirtyFlags != 0;
            if (request) { return true; }

        }
        if (sortingSecond.hasPendingBindings()) {
            return true;
        }
        if (sortingFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only 0x400, which every mask in executeBindings
            // contains. Both included bindings are invalidated before the pass is scheduled.
            dirtyFlags = 0x400L;
        }
        sortingSecond.invalidateAll();
        sortingFirst.invalidateAll();
        requestRebind();
    }

    // Setters
    @Override
    public final boolean setVariable(final int property, @Nullable Object param) {
        boolean result = false;
        // Only property id 153 is accepted and routed to setViewModel; any other id returns false,
        // and a value of another type fails the cast.
        if (153 == property) {
            result = true;
            setViewModel((CPSingapurGalleryFiltersViewModel) param);
        }
        return result;
    }

    @Override
    public final void setViewModel(@Nullable final CPSingapurGalleryFiltersViewModel param) {
        // Bit 0x200 makes the next pass re-read and re-register all seven fields from the new
        // model. notifyPropertyChanged(153) informs observers of this binding's own property.
        this.mViewModel = param;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    // Callbacks
    public final boolean onChangeFlagPosition(int value) {
        // Each onChange method marks one field's bit for sender 0 only and returns whether it did
        // so; onFieldChange picks the method by slot.
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    public final boolean onChangeFlagFive(int value) {
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    public final boolean onChangeFlagFour(int value) {
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onChangeFlagSeven(int value) {
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    public final boolean onChangeFlagSix(int value) {
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    public final boolean onChangeFlagEight(int value) {
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    public final boolean onChangeSortingBindingTwo(int value) {
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    public final boolean onChangeSortingBinding(int value) {
        // The bits 0x2 and 0x40 match no mask in executeBindings. The pass they trigger therefore
        // changes no view here and only runs the included bindings.
        if (value != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }
}
