/*
 * Renders the selected day of the selected location from a ForecastViewModel: weekday, date,
 * weather and moon icons, several day texts and three measurement texts. Changes arrive through
 * setVariable, invalidateAll or one of three observed fields (the selected location, its selected
 * day and the measurement system), and each sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-registers the observed fields along the path
 * from viewModel to selectedLocation to selectedDay, and updates only the views whose mask
 * matches. Two included separator bindings are invalidated, checked and executed together with
 * this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelpers;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.forecast.adapters.bindable.WeatherConditionBindingAdapter;
import de.melledor.spo.hunting.forecast.helpers.MoonPhaseHelper;
import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

import me.didik.component.StickyNestedScrollView;

import org.joda.time.base.AbstractDateTime;

public class FragmentForecastOneDayBindingImpl extends FragmentForecastOneDayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    @NonNull
    public final ImageView moonIcon;
    @NonNull
    public final AutoResizeTextView weekdayText;
    @NonNull
    public final TextView windSpeedText;
    @NonNull
    public final TextView dateText;

    static {
        // The bindings array has 22 slots; slots 1 and 10 are layouts that each include a
        // separator_dotted layout, and the bindings of those includes land in slots 18 and 17.
        includedLayouts = new IncludedLayouts(22);
        includedLayouts.setIncludes(1, new String[]{"separator_dotted"}, new int[]{18}, new int[]{2131624579});
        includedLayouts.setIncludes(10, new String[]{"separator_dotted"}, new int[]{17}, new int[]{2131624579});
        // Views that have an id but no bound expression are found by id and placed in slots 19 to
        // 21.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrollView, 19);
        viewIdMap.put(R.id.hours_list, 20);
        viewIdMap.put(R.id.days_list, 21);
    }

    public FragmentForecastOneDayBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22,
                includedLayouts, viewIdMap));
    }

    private FragmentForecastOneDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the shared views to the base class by slot; for example, slot 19 becomes
        // scrollView, and slots 20 and 21 become the hourly and daily lists.
        super(bindingComponent, root, (StickyNestedScrollView) bindings[19], (ImageView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[4], (RecyclerView) bindings[20], (RecyclerView) bindings[21],
                (SeparatorDottedBinding) bindings[17], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[16]
        );
        // mapBindings located these views through their tags, and the tags are reset once each
        // view has been taken from the array.
        this.weatherIcon.setTag(null);
        this.temperatureText.setTag(null);
        FrameLayout layout = (FrameLayout) bindings[0];
        layout.setTag(null);
        LinearLayout layout1 = (LinearLayout) bindings[1];
        layout1.setTag(null);
        RelativeLayout layout2 = (RelativeLayout) bindings[10];
        layout2.setTag(null);
        // The null check lets the layout lack this include; when it is present,
        // setContainedBinding ties the child binding to this one.
        this.separatorBinding = (SeparatorDottedBinding) bindings[18];
        if (this.separatorBinding != null) {
            setContainedBinding(this.separatorBinding);
        }
        this.moonIcon = (ImageView) bindings[13];
        this.moonIcon.setTag(null);
        this.weekdayText = (AutoResizeTextView) bindings[2];
        this.weekdayText.setTag(null);
        this.windSpeedText = (TextView) bindings[3];
        this.windSpeedText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.maxTemperatureText.setTag(null);
        this.humidityText.setTag(null);
        this.pressureText.setTag(null);
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        this.percentText.setTag(null);
        this.windText.setTag(null);
        this.precipitationText.setTag(null);
        this.cloudText.setTag(null);
        this.moonPhaseText.setTag(null);
        // Stores this binding on the root view under that key so it can be looked up from the
        // view; invalidateAll then schedules the first full bind.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit and lies in both update masks, so every view is
                // rewritten; the included bindings are invalidated too, so they redraw in the same
                // pass.
                mDirtyFlags = 0x20L;
        }
        separator.invalidateAll();
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either included separator still holds unconsumed
        // dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 sets the view model field directly and marks bit 0x10, which lies in both masks,
        // so a new view model refreshes every view.
        if (101 == variableId) {
            this.viewModel = (ForecastViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is the selected day,
        // 2 the selected location and 3 the measurement system, while id 1 goes to the separator
        // handler; any other id returns false.
        switch (localFieldId) {
            case 0 : {
                ObservableField<?> selectedDayField = (ObservableField<?>) object;
                // ObservableField reports a change of its value as field id 0; any other field id
                // leaves the flags untouched.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                SeparatorDottedBinding separatorObject = (SeparatorDottedBinding) object;
                return onChangeSeparator(fieldId);
            }
            case 2 : {
                ObservableField<?> locationField = (ObservableField<?>) object;
                return onChangeLocationInfo(fieldId);
            }
            case 3 : {
                ObservableField<?> measurementSystemField = (ObservableField<?>) object;
                return onChangeMeasurementSystem(fieldId);
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which neither update mask includes, so no view of this binding is rewritten
     * because of it.
     */
    public final boolean onChangeSeparator(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 lies in both masks, so a new selected location reloads the selected day and rewrites
     * all texts.
     */
    public final boolean onChangeLocationInfo(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 lies only in mask 0x3d, so a measurement-system change redraws the three measurement
     * texts but leaves the day texts and icons alone.
     */
    public final boolean onChangeMeasurementSystem(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetWeatherCondition = null;
        LocationInfoModel viewModelSelectedLocationGet = null;
        Measurement viewModelSelectedLocationGetSelectedDayGetTemperatureAverage = null;
        java.lang.String perCent = null;
        Measurement viewModelSelectedLocationGetSelectedDayGetTemperatureMax = null;
        int viewModelGetMoonIcon = 0;
        DayInfoModel viewModelSelectedLocationGetSelectedDayGet = null;
        java.lang.String viewModelSelectedDayName = null;
        MeasurementSystem viewModelMeasurementSystemGet = null;
        ObservableField<LocationInfoModel> viewModelSelectedLocation = null;
        java.lang.String viewModelSelectedDayDate = null;
        ObservableField<DayInfoModel> viewModelSelectedLocationGetSelectedDay = null;
        ObservableField<MeasurementSystem> viewModelMeasurementSystem = null;
        ForecastViewModel viewModel = this.viewModel;
        Measurement viewModelSelectedLocationGetSelectedDayGetTemperatureMin = null;
        java.lang.String viewModelGetMoonPhase = null;
        int viewModelGetWeatherCode = 0;
        ForecastImagesAndAnimation viewModelSelectedLocationGetSelectedDayGetForecastImages = null;
        java.lang.String viewModelGetSummary = null;
        java.lang.String viewModelGetSunrise = null;
        java.lang.String viewModelGetIconName = null;
        java.lang.String viewModelGetWindDirectionText = null;
        AbstractDateTime viewModelSelectedLocationGetSelectedDayGetDate = null;

        // Mask 0x3d is any of bits 0x1, 0x4, 0x8, 0x10 and 0x20, leaving out only the separator
        // bit 0x2. Every read in this block is null-guarded, so a null link leaves all values
        // below it null or 0.
        if ((dirtyFlags & 0x3dL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedLocation
                        viewModelSelectedLocation = viewModel.selectedLocation;
                        // read viewModel.measurementSystem
                        viewModelMeasurementSystem = viewModel.measurementSystem;
                    }
                    // Re-registering on each pass moves the listeners to whatever field objects
                    // the current view model holds, so a replaced model or field stays observed.
                    updateRegistration(2, viewModelSelectedLocation);
                    updateRegistration(3, viewModelMeasurementSystem);


                    if (viewModelSelectedLocation != null) {
                        // read viewModel.selectedLocation.get()
                        viewModelSelectedLocationGet = viewModelSelectedLocation.get();
                    }
                    if (viewModelMeasurementSystem != null) {
                        // read viewModel.measurementSystem.get()
                        viewModelMeasurementSystemGet = viewModelMeasurementSystem.get();
                    }


                    if (viewModelSelectedLocationGet != null) {
                        // read viewModel.selectedLocation.get().selectedDay
                        viewModelSelectedLocationGetSelectedDay = viewModelSelectedLocationGet.selectedDay;
                    }
                    // The selected day's field is reached through the current location, so it is
                    // re-registered after every location change, and it is registered as null when
                    // no location is set.
                    updateRegistration(0, viewModelSelectedLocationGetSelectedDay);


                    if (viewModelSelectedLocationGetSelectedDay != null) {
                        // read viewModel.selectedLocation.get().selectedDay.get()
                        viewModelSelectedLocationGetSelectedDayGet = viewModelSelectedLocationGetSelectedDay.get();
                    }


                    if (viewModelSelectedLocationGetSelectedDayGet != null) {
                        viewModelSelectedLocationGetSelectedDayGetTemperatureMin = viewModelSelectedLocationGetSelectedDayGet.temperatureMin;
                        viewModelSelectedLocationGetSelectedDayGetTemperatureMax = viewModelSelectedLocationGetSelectedDayGet.temperatureMax;
                        viewModelSelectedLocationGetSelectedDayGetTemperatureAverage = viewModelSelectedLocationGetSelectedDayGet.temperatureAverage;
                    }

            // Mask 0x35 drops bit 0x8; for example, flags of only 0x8 pass the outer test but skip
            // this block and the matching setters, so the day texts keep their old values.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModelSelectedLocationGetSelectedDayGet != null) {
                        viewModelGetMoonPhase = viewModelSelectedLocationGetSelectedDayGet.moonPhase;
                        viewModelGetWeatherCondition = viewModelSelectedLocationGetSelectedDayGet.sunset;
                        viewModelGetWeatherCode = viewModelSelectedLocationGetSelectedDayGet.weatherCode;
                        viewModelSelectedLocationGetSelectedDayGetForecastImages = viewModelSelectedLocationGetSelectedDayGet.forecastImages;
                        viewModelGetSummary = viewModelSelectedLocationGetSelectedDayGet.summary;
                        viewModelGetSunrise = viewModelSelectedLocationGetSelectedDayGet.sunrise;
                        viewModelGetIconName = viewModelSelectedLocationGetSelectedDayGet.iconName;
                        viewModelGetWindDirectionText = viewModelSelectedLocationGetSelectedDayGet.windDirectionText;
                        viewModelSelectedLocationGetSelectedDayGetDate = viewModelSelectedLocationGetSelectedDayGet.date;
                    }


                    viewModelGetMoonIcon = MoonPhaseHelper.getMoonPhaseIcon(viewModelGetWeatherCode);
                    perCent = String.valueOf(viewModelGetWeatherCode);
                    // The Joda patterns give a zero-padded day, month and four-digit year joined
                    // by dots, and the full weekday name in the default locale; with no date, both
                    // stay null.
                    if (viewModelSelectedLocationGetSelectedDayGetDate != null) {
                        viewModelSelectedDayDate = viewModelSelectedLocationGetSelectedDayGetDate.toString("dd.MM.yyyy");
                        viewModelSelectedDayName = viewModelSelectedLocationGetSelectedDayGetDate.toString("EEEE");
                    }


                    perCent = StringHelpers.INSTANCE.concatPlain(perCent, "%");
            }
        }
        // Uses the same 0x35 mask as the computation above, so these views are written only when
        // their values were just computed.
        if ((dirtyFlags & 0x35L) != 0) {

            WeatherConditionBindingAdapter.setAnimatedWeatherIcon(this.weatherIcon, viewModelSelectedLocationGetSelectedDayGetForecastImages);
            this.moonIcon.setImageResource(viewModelGetMoonIcon);
            TextViewBindingAdapter.setText(this.weekdayText, viewModelSelectedDayName);
            TextViewBindingAdapter.setText(this.dateText, viewModelSelectedDayDate);
            TextViewBindingAdapter.setText(this.humidityText, viewModelGetWindDirectionText);
            TextViewBindingAdapter.setText(this.pressureText, viewModelGetIconName);
            TextViewBindingAdapter.setText(this.percentText, perCent);
            TextViewBindingAdapter.setText(this.windText, viewModelGetWeatherCondition);
            TextViewBindingAdapter.setText(this.precipitationText, viewModelGetSummary);
            TextViewBindingAdapter.setText(this.cloudText, viewModelGetSunrise);
            TextViewBindingAdapter.setText(this.moonPhaseText, viewModelGetMoonPhase);
        }
        // These setters also receive the measurement system, which is why they run under 0x3d, the
        // mask that includes the measurement-system bit 0x8.
        if ((dirtyFlags & 0x3dL) != 0) {

            MeasurementAdapter.setMeasurementTextLimited(this.maxTemperatureText, viewModelSelectedLocationGetSelectedDayGetTemperatureMax, UnitTemperature.Celsius
            , UnitTemperature.Fahrenheit, viewModelMeasurementSystemGet, 0, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementTextLimited(this.temperatureText, viewModelSelectedLocationGetSelectedDayGetTemperatureAverage, UnitTemperature.Celsius
            , UnitTemperature.Fahrenheit, viewModelMeasurementSystemGet, 0, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementTextLimited(this.windSpeedText, viewModelSelectedLocationGetSelectedDayGetTemperatureMin, UnitTemperature.Celsius
            , UnitTemperature.Fahrenheit, viewModelMeasurementSystemGet, 0, UnitShowType.WithSymbolShort);
        }
        // Runs the included separators on every pass; each one decides from its own dirty state
        // whether anything changes.
        executeBindingsOn(this.separator);
        executeBindingsOn(this.separatorBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
