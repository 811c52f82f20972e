/*
 * Binds a ForecastViewModel to a five-day forecast screen made of a title text, a chart, a header
 * and four groups of five included row bindings (temperature, wind, sun, moon), with three dotted
 * separators. The constructor maps the inflated view tree into 34 slots, registers the included
 * bindings as contained children and ends with invalidateAll. Observable changes reach the class
 * through onFieldChange, and a new model through setViewModel; both only set bits in the shared
 * dirtyFlags word while holding the object's lock. executeBindings later takes and clears that
 * word, reads the selected location and the measurement system, and pushes day i of the location's
 * day list into row i+1 of every group. Children are then executed, checked and invalidated in one
 * fixed order: header, temperature, first separator, wind, second separator, sun, third separator,
 * moon.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.LineChart;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

import java.util.List;

/**
 * The row, chart and view-model fields come from FragmentForecastFiveDaysBinding; this class fills
 * them and decides, bit by bit, when each one is rebound.
 */
public class FragmentForecastFiveDaysBindingImpl extends FragmentForecastFiveDaysBinding {

    /**
     * Records which layouts are included inside which view slot; 34 must equal the slot count
     * passed to mapBindings, so adding a view or an include means growing both.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots for views that are found by id rather than by binding tag; it is
     * filled in the static block below.
     */
    @Nullable
    public static final SparseIntArray includedViewIds;
    static {
        includedLayouts = new IncludedLayouts(34);
        // Slot 1 holds three dotted separators whose bindings land in slots 14, 20 and 26. The
        // three arrays are parallel, so entry k of each describes the same include.
        includedLayouts.setIncludes(1, new String[] {"separator_dotted", "separator_dotted", "separator_dotted"},
            new int[] {14, 20, 26},
            new int[] {R.layout.separator_dotted, R.layout.separator_dotted, R.layout.separator_dotted});
        // Slot 3 holds the single header include, whose binding is stored in slot 8.
        includedLayouts.setIncludes(3, new String[] {"layout_forecast_five_days_header"},
            new int[] {8},
            new int[] {R.layout.layout_forecast_five_days_header});
        // Slots 4 to 7 each hold five identical row includes: temperature rows in slots 9 to 13
        // here, then wind in 15 to 19, sun in 21 to 25 and moon in 27 to 31.
        includedLayouts.setIncludes(4, new String[] {"listview_forecast_five_temperature", "listview_forecast_five_temperature", "listview_forecast_five_temperature",
                                            "listview_forecast_five_temperature", "listview_forecast_five_temperature"},
            new int[] {9, 10, 11,
                       12, 13},
            new int[] {R.layout.listview_forecast_five_temperature, R.layout.listview_forecast_five_temperature, R.layout.listview_forecast_five_temperature,
                       R.layout.listview_forecast_five_temperature, R.layout.listview_forecast_five_temperature});
        includedLayouts.setIncludes(5, new String[] {"listview_forecast_wind", "listview_forecast_wind", "listview_forecast_wind",
                                            "listview_forecast_wind", "listview_forecast_wind"},
            new int[] {15, 16, 17,
                       18, 19},
            new int[] {R.layout.listview_forecast_wind, R.layout.listview_forecast_wind, R.layout.listview_forecast_wind,
                       R.layout.listview_forecast_wind, R.layout.listview_forecast_wind});
        includedLayouts.setIncludes(6, new String[] {"listview_forecast_sun", "listview_forecast_sun", "listview_forecast_sun",
                                            "listview_forecast_sun", "listview_forecast_sun"},
            new int[] {21, 22, 23,
                       24, 25},
            new int[] {R.layout.listview_forecast_sun, R.layout.listview_forecast_sun, R.layout.listview_forecast_sun,
                       R.layout.listview_forecast_sun, R.layout.listview_forecast_sun});
        includedLayouts.setIncludes(7, new String[] {"listview_forecast_moon", "listview_forecast_moon", "listview_forecast_moon",
                                            "listview_forecast_moon", "listview_forecast_moon"},
            new int[] {27, 28, 29,
                       30, 31},
            new int[] {R.layout.listview_forecast_moon, R.layout.listview_forecast_moon, R.layout.listview_forecast_moon,
                       R.layout.listview_forecast_moon, R.layout.listview_forecast_moon});
        // Each key is a view id and each value the slot that view fills; slot 33 is the one the
        // private constructor casts to LineChart.
        includedViewIds = new SparseIntArray();
        includedViewIds.put(2131428185, 32);
        includedViewIds.put(2131427652, 33);
    }

    /**
     * Header binding from slot 8; executeBindings gives it the view model and, on a full refresh,
     * a fixed selected flag of false.
     */
    @Nullable
    public final LayoutForecastFiveDaysHeaderBinding headerBinding;

    /**
     * Separator binding from slot 14. The constructor registers it as a contained child only when
     * the slot is non-null.
     */
    @Nullable
    public final SeparatorDottedBinding separatorFirst;

    /**
     * Separator binding from slot 20, handled the same way as the first.
     */
    @Nullable
    public final SeparatorDottedBinding separatorSecond;

    /**
     * Separator binding from slot 26, handled the same way as the first.
     */
    @Nullable
    public final SeparatorDottedBinding separatorThird;

    /**
     * Shows the selected location's description, or an empty string when no location is selected.
     */
    @NonNull
    public final TextView titleView;

    // every bit set marks all bindings as dirty
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 34-entry array indexed by the slot
     * numbers declared in the static block; the private constructor then unpacks that array.
     */
    public FragmentForecastFiveDaysBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, includedViewIds));
    }

    /**
     * Each cast must match the view or binding in its slot, otherwise construction fails with a
     * ClassCastException.
     */
    private FragmentForecastFiveDaysBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The chart from slot 33 and the twenty row bindings go to the superclass, which holds
        // them in the moonRow, sunRow, temperatureRow and windRow fields that are read back below.
        super(bindingComponent, root, (LineChart) bindings[33],
                (ListviewForecastMoonBinding) bindings[27],
                (ListviewForecastMoonBinding) bindings[28],
                (ListviewForecastMoonBinding) bindings[29],
                (ListviewForecastMoonBinding) bindings[30],
                (ListviewForecastMoonBinding) bindings[31],
                (ListviewForecastSunBinding) bindings[21],
                (ListviewForecastSunBinding) bindings[22],
                (ListviewForecastSunBinding) bindings[23],
                (ListviewForecastSunBinding) bindings[24],
                (ListviewForecastSunBinding) bindings[25],
                (ListviewForecastFiveTemperatureBinding) bindings[9],
                (ListviewForecastFiveTemperatureBinding) bindings[10],
                (ListviewForecastFiveTemperatureBinding) bindings[11],
                (ListviewForecastFiveTemperatureBinding) bindings[12],
                (ListviewForecastFiveTemperatureBinding) bindings[13],
                (ListviewForecastWindBinding) bindings[15],
                (ListviewForecastWindBinding) bindings[16],
                (ListviewForecastWindBinding) bindings[17],
                (ListviewForecastWindBinding) bindings[18],
                (ListviewForecastWindBinding) bindings[19]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Contained bindings have their rebinds driven by this parent, which is why
        // executeBindings, hasPendingBindings and invalidateAll each walk all of the children.
        SeparatorDottedBinding $localfieldseparatorFirst = (SeparatorDottedBinding) bindings[14];
        this.separatorFirst = $localfieldseparatorFirst;
        if( this.separatorFirst != null ) {
            setContainedBinding(this.separatorFirst);
        }
        SeparatorDottedBinding $localfieldseparatorSecond = (SeparatorDottedBinding) bindings[20];
        this.separatorSecond = $localfieldseparatorSecond;
        if( this.separatorSecond != null ) {
            setContainedBinding(this.separatorSecond);
        }
        SeparatorDottedBinding $localfieldseparatorThird = (SeparatorDottedBinding) bindings[26];
        this.separatorThird = $localfieldseparatorThird;
        if( this.separatorThird != null ) {
            setContainedBinding(this.separatorThird);
        }
        // The title is a plain view in slot 2, not an include, so it is kept as a field and bound
        // directly.
        TextView $localfieldtitleView = (TextView) bindings[2];
        this.titleView = $localfieldtitleView;
        // Clears the tag that mapBindings used to find this view; slot 3 receives the tag "sticky"
        // instead of null.
        this.titleView.setTag(null);
        ((FrameLayout) bindings[3]).setTag("sticky");
        // The header binding comes from slot 8, as declared by setIncludes for slot 3.
        LayoutForecastFiveDaysHeaderBinding $localfieldheaderBinding = (LayoutForecastFiveDaysHeaderBinding) bindings[8];
        this.headerBinding = $localfieldheaderBinding;
        if( this.headerBinding != null ) {
            setContainedBinding(this.headerBinding);
        }
        ((LinearLayout) bindings[4]).setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        // The row fields were assigned by the superclass constructor, so they are read back here
        // and registered as children in the same way as the separators.
        ViewDataBinding $localmoonRow1 = this.moonRow1;
        if( $localmoonRow1 != null ) {
            setContainedBinding($localmoonRow1);
        }
        ViewDataBinding $localmoonRow2 = this.moonRow2;
        if( $localmoonRow2 != null ) {
            setContainedBinding($localmoonRow2);
        }
        ViewDataBinding $localmoonRow3 = this.moonRow3;
        if( $localmoonRow3 != null ) {
            setContainedBinding($localmoonRow3);
        }
        ViewDataBinding $localmoonRow4 = this.moonRow4;
        if( $localmoonRow4 != null ) {
            setContainedBinding($localmoonRow4);
        }
        ViewDataBinding $localmoonRow5 = this.moonRow5;
        if( $localmoonRow5 != null ) {
            setContainedBinding($localmoonRow5);
        }
        ViewDataBinding $localsunRow1 = this.sunRow1;
        if( $localsunRow1 != null ) {
            setContainedBinding($localsunRow1);
        }
        ViewDataBinding $localsunRow2 = this.sunRow2;
        if( $localsunRow2 != null ) {
            setContainedBinding($localsunRow2);
        }
        ViewDataBinding $localsunRow3 = this.sunRow3;
        if( $localsunRow3 != null ) {
            setContainedBinding($localsunRow3);
        }
        ViewDataBinding $localsunRow4 = this.sunRow4;
        if( $localsunRow4 != null ) {
            setContainedBinding($localsunRow4);
        }
        ViewDataBinding $localsunRow5 = this.sunRow5;
        if( $localsunRow5 != null ) {
            setContainedBinding($localsunRow5);
        }
        ViewDataBinding $localtemperatureRow1 = this.temperatureRow1;
        if( $localtemperatureRow1 != null ) {
            setContainedBinding($localtemperatureRow1);
        }
        ViewDataBinding $localtemperatureRow2 = this.temperatureRow2;
        if( $localtemperatureRow2 != null ) {
            setContainedBinding($localtemperatureRow2);
        }
        ViewDataBinding $localtemperatureRow3 = this.temperatureRow3;
        if( $localtemperatureRow3 != null ) {
            setContainedBinding($localtemperatureRow3);
        }
        ViewDataBinding $localtemperatureRow4 = this.temperatureRow4;
        if( $localtemperatureRow4 != null ) {
            setContainedBinding($localtemperatureRow4);
        }
        ViewDataBinding $localtemperatureRow5 = this.temperatureRow5;
        if( $localtemperatureRow5 != null ) {
            setContainedBinding($localtemperatureRow5);
        }
        ViewDataBinding $localwindRow1 = this.windRow1;
        if( $localwindRow1 != null ) {
            setContainedBinding($localwindRow1);
        }
        ViewDataBinding $localwindRow2 = this.windRow2;
        if( $localwindRow2 != null ) {
            setContainedBinding($localwindRow2);
        }
        ViewDataBinding $localwindRow3 = this.windRow3;
        if( $localwindRow3 != null ) {
            setContainedBinding($localwindRow3);
        }
        ViewDataBinding $localwindRow4 = this.windRow4;
        if( $localwindRow4 != null ) {
            setContainedBinding($localwindRow4);
        }
        ViewDataBinding $localwindRow5 = this.windRow5;
        if( $localwindRow5 != null ) {
            setContainedBinding($localwindRow5);
        }
        // Stores this binding on the root view under that key, so the binding can be looked up
        // from the view later.
        root.setTag(2131427809, this);
        // Field initializers have already set dirtyFlags to all ones; this call replaces that
        // value with only the full-refresh bit 0x800000, invalidates every child and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The snapshot is taken and the field cleared under the lock. A change that arrives while
        // bindings run sets a bit in the cleared field and causes another pass instead of being
        // lost.
        long $dirtyFlags;
        synchronized (this) {
            $dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Values keep these defaults when their section is skipped. Each
        // $selectedLocationsDaysCountN flag records whether the day list has more than N entries.
        boolean $selectedLocationsDaysCount0 = false;
        List<DayInfoModel> $selectedLocationsDays = null;
        MeasurementSystem $measurementSystem = null;
        // Read once into a local. It may be null, in which case every observable read below yields
        // null and all rows get null days.
        ForecastViewModel $forecastViewModel = this.mForecastViewModel;
        boolean $selectedLocationsDaysCount3 = false;
        boolean $selectedLocationsDaysCount2 = false;
        boolean $selectedLocationsDaysCount1 = false;
        LocationInfoModel $selectedLocationLocation = null;
        boolean $selectedLocationsDaysCount4 = false;
        boolean $selectedLocationLocationJavaLangObjectNull = false;

        // 0xd00020 combines the full-refresh bit 0x800000, the view-model bit 0x400000, the
        // measurement-system bit 0x100000 and the location bit 0x20; nothing is read when none of
        // them is set.
        if (($dirtyFlags & 0xd00020L) != 0) {
            // 0xc00020 is the same mask without the measurement-system bit, so a change of units
            // alone does not re-read the location.
            if (($dirtyFlags & 0xc00020L) != 0) {

                // read forecastViewModel.selectedLocation
                ObservableField<LocationInfoModel> $selectedLocation = ($forecastViewModel != null) ? $forecastViewModel.selectedLocation : null;

                // Registers local field id 5 on this observable, so a later change arrives in
                // onFieldChange case 5 and sets bit 0x20.
                updateRegistration(5, $selectedLocation);

                // read forecastViewModel.selectedLocation.location
                $selectedLocationLocation = ($selectedLocation != null) ? (LocationInfoModel) $selectedLocation.get() : null;

                // A null location leaves the day list null, and the size read below then counts it
                // as zero days.
                if ($selectedLocationLocation != null) {
                    // read forecastViewModel.selectedLocation.location.days
                    $selectedLocationsDays = $selectedLocationLocation.days;
                }
                // read forecastViewModel.selectedLocation.location != null
                $selectedLocationLocationJavaLangObjectNull = ($selectedLocationLocation) != (null);

                // the upper flag bits record which branch of each condition is read below
                if ($selectedLocationLocationJavaLangObjectNull) {
                    // The branch bits are set only in the local copy. They gate the days.get reads
                    // below and are never written back to the field.
                    $dirtyFlags |= 0x200000000L;
                } else {
                    $dirtyFlags |= 0x100000000L;
                }

                // read forecastViewModel.selectedLocation.location.days.size()
                int $selectedLocationLocationDaysSize = 0;

                // A null list keeps the size at 0, so all five count flags turn out false and
                // every row receives null.
                if ($selectedLocationsDays != null) {
                    // read forecastViewModel.selectedLocation.location.days.size()
                    $selectedLocationLocationDaysSize = $selectedLocationsDays.size();
                }
                // Example: with 3 days, the flags for more than 0, 1 and 2 entries are true, and
                // the flags for more than 3 and 4 entries are false.
                $selectedLocationsDaysCount4 = ($selectedLocationLocationDaysSize) > (4);
                $selectedLocationsDaysCount1 = ($selectedLocationLocationDaysSize) > (1);
                $selectedLocationsDaysCount0 = ($selectedLocationLocationDaysSize) > (0);
                $selectedLocationsDaysCount2 = ($selectedLocationLocationDaysSize) > (2);
                $selectedLocationsDaysCount3 = ($selectedLocationLocationDaysSize) > (3);

                // Each flag sets exactly one bit of its pair. For 3 days the bits set are
                // 0x8000000, 0x80000000 and 0x800000000 for present days, and 0x1000000 and
                // 0x10000000 for absent ones.
                $dirtyFlags |= $selectedLocationsDaysCount4 ? 0x20000000L : 0x10000000L;
                $dirtyFlags |= $selectedLocationsDaysCount1 ? 0x80000000L : 0x40000000L;
                $dirtyFlags |= $selectedLocationsDaysCount0 ? 0x8000000L : 0x4000000L;
                $dirtyFlags |= $selectedLocationsDaysCount2 ? 0x800000000L : 0x400000000L;
                $dirtyFlags |= $selectedLocationsDaysCount3 ? 0x2000000L : 0x1000000L;
            }
            // 0xd00000 means a full refresh, a new view model or a changed measurement system; a
            // location change alone does not re-read the units.
            if (($dirtyFlags & 0xd00000L) != 0) {

                // read forecastViewModel.measurementSystem
                ObservableField<MeasurementSystem> $measurementSystem2 = ($forecastViewModel != null) ? $forecastViewModel.measurementSystem : null;

                // Local field id 20 routes later unit changes to onMeasurementSystemChanged, which
                // sets 0x100000.
                updateRegistration(20, $measurementSystem2);

                $measurementSystem = ($measurementSystem2 != null) ? (MeasurementSystem) $measurementSystem2.get() : null;
            }
        }

        // read forecastViewModel.selectedLocation.location.days.get(0)
        DayInfoModel $selectedLocationsDaysPosition0 = (($dirtyFlags & 0x8000000L) != 0 && $selectedLocationsDays != null) ? $selectedLocationsDays.get(0) : null;
        // read forecastViewModel.selectedLocation.location.description
        java.lang.String $selectedLocationDescription = (($dirtyFlags & 0x200000000L) != 0 && $selectedLocationLocation != null) ? $selectedLocationLocation.description : null;
        // read forecastViewModel.selectedLocation.location.days.get(1)
        DayInfoModel $selectedLocationsDaysPosition1 = (($dirtyFlags & 0x80000000L) != 0 && $selectedLocationsDays != null) ? $selectedLocationsDays.get(1) : null;
        // read forecastViewModel.selectedLocation.location.days.get(2)
        DayInfoModel $selectedLocationsDaysPosition2 = (($dirtyFlags & 0x800000000L) != 0 && $selectedLocationsDays != null) ? $selectedLocationsDays.get(2) : null;
        // read forecastViewModel.selectedLocation.location.days.get(4)
        DayInfoModel $selectedLocationsDaysPosition4 = (($dirtyFlags & 0x20000000L) != 0 && $selectedLocationsDays != null) ? $selectedLocationsDays.get(4) : null;
        // read forecastViewModel.selectedLocation.location.days.get(3)
        DayInfoModel $selectedLocationsDaysPosition3 = (($dirtyFlags & 0x2000000L) != 0 && $selectedLocationsDays != null) ? $selectedLocationsDays.get(3) : null;

        // Each days.get(i) above runs only when its "more than i entries" bit is set, so a short
        // list is never indexed past its end; with 3 days, get(3) and get(4) are skipped. Here,
        // absent days are forced to null as well.
        if (($dirtyFlags & 0xc00020L) != 0) {
            if (!$selectedLocationsDaysCount3) {
                $selectedLocationsDaysPosition3 = null;
            }
            if (!$selectedLocationsDaysCount0) {
                $selectedLocationsDaysPosition0 = null;
            }
            if (!$selectedLocationsDaysCount4) {
                $selectedLocationsDaysPosition4 = null;
            }
            if (!$selectedLocationsDaysCount1) {
                $selectedLocationsDaysPosition1 = null;
            }
            // With no location the title becomes an empty string rather than null.
            if (!$selectedLocationLocationJavaLangObjectNull) {
                $selectedLocationDescription = "";
            }
            if (!$selectedLocationsDaysCount2) {
                $selectedLocationsDaysPosition2 = null;
            }
        } else {
            // When the mask is clear these values are never applied, because the block that pushes
            // them tests the same mask.
            $selectedLocationDescription = null;
            $selectedLocationsDaysPosition2 = null;
            $selectedLocationsDaysPosition0 = null;
            $selectedLocationsDaysPosition3 = null;
            $selectedLocationsDaysPosition1 = null;
            $selectedLocationsDaysPosition4 = null;
        }

        // Day i goes into row i+1 of all four groups, so rows beyond the end of the list receive
        // null. Example: with 3 days, rows 4 and 5 of each group get null.
        if (($dirtyFlags & 0xc00020L) != 0) {

                    TextViewBindingAdapter.setText(this.titleView, $selectedLocationDescription);
                    this.moonRow1.setDayInfo($selectedLocationsDaysPosition0);
                    this.moonRow2.setDayInfo($selectedLocationsDaysPosition1);
                    this.moonRow3.setDayInfo($selectedLocationsDaysPosition2);
                    this.moonRow4.setDayInfo($selectedLocationsDaysPosition3);
                    this.moonRow5.setDayInfo($selectedLocationsDaysPosition4);
                    this.sunRow1.setDayInfo($selectedLocationsDaysPosition0);
                    this.sunRow2.setDayInfo($selectedLocationsDaysPosition1);
                    this.sunRow3.setDayInfo($selectedLocationsDaysPosition2);
                    this.sunRow4.setDayInfo($selectedLocationsDaysPosition3);
                    this.sunRow5.setDayInfo($selectedLocationsDaysPosition4);
                    this.temperatureRow1.setDayInfo($selectedLocationsDaysPosition0);
                    this.temperatureRow2.setDayInfo($selectedLocationsDaysPosition1);
                    this.temperatureRow3.setDayInfo($selectedLocationsDaysPosition2);
                    this.temperatureRow4.setDayInfo($selectedLocationsDaysPosition3);
                    this.temperatureRow5.setDayInfo($selectedLocationsDaysPosition4);
                    this.windRow1.setDayInfo($selectedLocationsDaysPosition0);
                    this.windRow2.setDayInfo($selectedLocationsDaysPosition1);
                    this.windRow3.setDayInfo($selectedLocationsDaysPosition2);
                    this.windRow4.setDayInfo($selectedLocationsDaysPosition3);
                    this.windRow5.setDayInfo($selectedLocationsDaysPosition4);
        }
        // These constant values are applied only when 0x800000 is set, which invalidateAll does.
        // In each group, rows one to four get one value and the fifth row gets the opposite.
        if (($dirtyFlags & 0x800000L) != 0) {

                    this.headerBinding.setSelected(false);
                    this.moonRow1.setHidden(false);
                    this.moonRow2.setHidden(false);
                    this.moonRow3.setHidden(false);
                    this.moonRow4.setHidden(false);
                    // The fifth moon row is the only moon row passed true.
                    this.moonRow5.setHidden(true);
                    this.sunRow1.setVisible(false);
                    this.sunRow2.setVisible(false);
                    this.sunRow3.setVisible(false);
                    this.sunRow4.setVisible(false);
                    // The fifth sun row is the only sun row passed true.
                    this.sunRow5.setVisible(true);
                    this.temperatureRow1.setHidden(false);
                    this.temperatureRow2.setHidden(false);
                    this.temperatureRow3.setHidden(false);
                    this.temperatureRow4.setHidden(false);
                    this.temperatureRow5.setHidden(true);
                    this.windRow1.setVisible(false);
                    this.windRow2.setVisible(false);
                    this.windRow3.setVisible(false);
                    this.windRow4.setVisible(false);
                    this.windRow5.setVisible(true);
        }
        // The header gets the model again whenever it is replaced and on every full refresh.
        if (($dirtyFlags & 0xc00000L) != 0) {

                    this.headerBinding.setViewModel($forecastViewModel);
        }
        // Only the temperature and wind rows take the measurement system; the sun and moon rows
        // are never given one.
        if (($dirtyFlags & 0xd00000L) != 0) {

                    this.temperatureRow1.setMeasurementSystem($measurementSystem);
                    this.temperatureRow2.setMeasurementSystem($measurementSystem);
                    this.temperatureRow3.setMeasurementSystem($measurementSystem);
                    this.temperatureRow4.setMeasurementSystem($measurementSystem);
                    this.temperatureRow5.setMeasurementSystem($measurementSystem);
                    this.windRow1.setMeasurementSystem($measurementSystem);
                    this.windRow2.setMeasurementSystem($measurementSystem);
                    this.windRow3.setMeasurementSystem($measurementSystem);
                    this.windRow4.setMeasurementSystem($measurementSystem);
                    this.windRow5.setMeasurementSystem($measurementSystem);
        }
        // Children run after their variables have been set above, so they bind with this pass's
        // values.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.temperatureRow1);
        executeBindingsOn(this.temperatureRow2);
        executeBindingsOn(this.temperatureRow3);
        executeBindingsOn(this.temperatureRow4);
        executeBindingsOn(this.temperatureRow5);
        executeBindingsOn(this.separatorFirst);
        executeBindingsOn(this.windRow1);
        executeBindingsOn(this.windRow2);
        executeBindingsOn(this.windRow3);
        executeBindingsOn(this.windRow4);
        executeBindingsOn(this.windRow5);
        executeBindingsOn(this.separatorSecond);
        executeBindingsOn(this.sunRow1);
        executeBindingsOn(this.sunRow2);
        executeBindingsOn(this.sunRow3);
        executeBindingsOn(this.sunRow4);
        executeBindingsOn(this.sunRow5);
        executeBindingsOn(this.separatorThird);
        executeBindingsOn(this.moonRow1);
        executeBindingsOn(this.moonRow2);
        executeBindingsOn(this.moonRow3);
        executeBindingsOn(this.moonRow4);
        executeBindingsOn(this.moonRow5);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {
        // Dispatches by the local field id passed to updateRegistration; ids 0 to 21 each map to
        // one bit of dirtyFlags.
        switch (localFieldId) {
            // Field id 0 stands for a change of the whole observable. Any other field id is
            // ignored, and false reports that nothing was marked dirty.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= (long) 0x1;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onTemperatureFirstChanged(fieldId);
            case 2 :
                return onMoonFirstChanged(fieldId);
            case 3 :
                return onSunFirstChanged(fieldId);
            case 4 :
                return onWindFirstChanged(fieldId);
            case 5 :
                return onLocationChanged(fieldId);
            case 6 :
                return onTemperatureSecondChanged(fieldId);
            case 7 :
                return onMoonSecondChanged(fieldId);
            case 8 :
                return onWindSecondChanged(fieldId);
            case 9 :
                return onMoonThirdChanged(fieldId);
            case 10 :
                return onSunSecondChanged(fieldId);
            case 11 :
                return onSunThirdChanged(fieldId);
            case 12 :
                return onTemperatureThirdChanged(fieldId);
            case 13 :
                return onWindThirdChanged(fieldId);
            case 14 :
                return onTemperatureFourthChanged(fieldId);
            case 15 :
                return onMoonFourthChanged(fieldId);
            case 16 :
                return onSunFourthChanged(fieldId);
            case 17 :
                return onWindFourthChanged(fieldId);
            case 18 :
                return onTemperatureFifthChanged(fieldId);
            case 19 :
                return onMoonFifthChanged(fieldId);
            case 20 :
                return onMeasurementSystemChanged(fieldId);
            case 21 :
                return onSunFifthChanged(fieldId);
        }
        // Unknown local field ids report no change.
        return false;
    }

    /**
     * Every handler has the same shape: only field id 0 sets the handler's bit under the lock and
     * returns true.
     */
    public final boolean onWindFirstChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x10;
            }
            return true;
        }
        return false;
    }

    public final boolean onSunFirstChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x8;
            }
            return true;
        }
        return false;
    }

    public final boolean onMoonSecondChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is part of the 0xc00020 mask, so a new location re-reads the day list and rebinds
     * the title and all twenty rows.
     */
    public final boolean onLocationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x20;
            }
            return true;
        }
        return false;
    }

    public final boolean onTemperatureSecondChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x40;
            }
            return true;
        }
        return false;
    }

    public final boolean onMoonThirdChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x200;
            }
            return true;
        }
        return false;
    }

    public final boolean onWindSecondChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x100;
            }
            return true;
        }
        return false;
    }

    public final boolean onMoonFourthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x8000;
            }
            return true;
        }
        return false;
    }

    public final boolean onWindThirdChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x2000;
            }
            return true;
        }
        return false;
    }

    public final boolean onTemperatureFourthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x4000;
            }
            return true;
        }
        return false;
    }

    public final boolean onSunSecondChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x400;
            }
            return true;
        }
        return false;
    }

    public final boolean onTemperatureThirdChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x1000;
            }
            return true;
        }
        return false;
    }

    public final boolean onWindFourthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x20000;
            }
            return true;
        }
        return false;
    }

    public final boolean onTemperatureFifthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x40000;
            }
            return true;
        }
        return false;
    }

    public final boolean onTemperatureFirstChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onMoonFifthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x80000;
            }
            return true;
        }
        return false;
    }

    public final boolean onMoonFirstChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onSunThirdChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x800;
            }
            return true;
        }
        return false;
    }

    public final boolean onSunFourthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x10000;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200000 is the highest per-field bit; 0x400000 belongs to setViewModel and 0x800000 to
     * invalidateAll.
     */
    public final boolean onSunFifthChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x200000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 re-reads the measurement system and rebinds only the temperature and wind rows.
     */
    public final boolean onMeasurementSystemChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= (long) 0x100000;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 101 is accepted, and it goes to setViewModel. Any other id returns false to
     * show that nothing was applied; a value of the wrong type fails in the cast.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final java.lang.Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel ForecastViewModel) {
        // The model is assigned before its bit is set, so the next executeBindings reads the new
        // model.
        this.mForecastViewModel = ForecastViewModel;
        synchronized(this) {
            // 0x400000 is in every read mask, so both observables are re-registered on the new
            // model and the header receives it; the constant row flags are not applied again.
            dirtyFlags |= 0x400000;
        }
        // Uses the same id 101 that setVariable accepts, so listeners on this property learn of
        // the replacement.
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Checks its own dirty bits first, then each child in the same order as executeBindings; the
     * first pending one returns true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.temperatureRow1.hasPendingBindings()) {
            return true;
        }
        if (this.temperatureRow2.hasPendingBindings()) {
            return true;
        }
        if (this.temperatureRow3.hasPendingBindings()) {
            return true;
        }
        if (this.temperatureRow4.hasPendingBindings()) {
            return true;
        }
        if (this.temperatureRow5.hasPendingBindings()) {
            return true;
        }
        if (this.separatorFirst.hasPendingBindings()) {
            return true;
        }
        if (this.windRow1.hasPendingBindings()) {
            return true;
        }
        if (this.windRow2.hasPendingBindings()) {
            return true;
        }
        if (this.windRow3.hasPendingBindings()) {
            return true;
        }
        if (this.windRow4.hasPendingBindings()) {
            return true;
        }
        if (this.windRow5.hasPendingBindings()) {
            return true;
        }
        if (this.separatorSecond.hasPendingBindings()) {
            return true;
        }
        if (this.sunRow1.hasPendingBindings()) {
            return true;
        }
        if (this.sunRow2.hasPendingBindings()) {
            return true;
        }
        if (this.sunRow3.hasPendingBindings()) {
            return true;
        }
        if (this.sunRow4.hasPendingBindings()) {
            return true;
        }
        if (this.sunRow5.hasPendingBindings()) {
            return true;
        }
        if (this.separatorThird.hasPendingBindings()) {
            return true;
        }
        if (this.moonRow1.hasPendingBindings()) {
            return true;
        }
        if (this.moonRow2.hasPendingBindings()) {
            return true;
        }
        if (this.moonRow3.hasPendingBindings()) {
            return true;
        }
        if (this.moonRow4.hasPendingBindings()) {
            return true;
        }
        if (this.moonRow5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Replaces any pending bits with 0x800000 instead of adding to them; every section of
        // executeBindings tests that bit, so all sections run.
        synchronized(this) {
            this.dirtyFlags = 0x800000;
        }
        this.headerBinding.invalidateAll();
        this.temperatureRow1.invalidateAll();
        this.temperatureRow2.invalidateAll();
        this.temperatureRow3.invalidateAll();
        this.temperatureRow4.invalidateAll();
        this.temperatureRow5.invalidateAll();
        this.separatorFirst.invalidateAll();
        this.windRow1.invalidateAll();
        this.windRow2.invalidateAll();
        this.windRow3.invalidateAll();
        this.windRow4.invalidateAll();
        this.windRow5.invalidateAll();
        this.separatorSecond.invalidateAll();
        this.sunRow1.invalidateAll();
        this.sunRow2.invalidateAll();
        this.sunRow3.invalidateAll();
        this.sunRow4.invalidateAll();
        this.sunRow5.invalidateAll();
        this.separatorThird.invalidateAll();
        this.moonRow1.invalidateAll();
        this.moonRow2.invalidateAll();
        this.moonRow3.invalidateAll();
        this.moonRow4.invalidateAll();
        this.moonRow5.invalidateAll();
        // A single rebind is requested after all children are marked, so the next pass sees each
        // of them as dirty.
        requestRebind();
    }

}
