/*
 * Fills a five-day forecast temperature row from a day info model. It shows precipitation text, a
 * weather icon, and maximum and minimum temperatures formatted for a measurement system. An
 * indicator image is shown or removed according to the hidden flag. Each setter stores its value,
 * sets one dirty bit (0x1 day info, 0x2 measurement system, 0x4 hidden), and invalidateAll uses
 * 0x8. executeBindings takes and clears these bits, ORs in extra local bits that record which
 * branch each conditional took, and writes only the views whose inputs changed.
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
import de.melledor.spo.hunting.forecast.adapters.bindable.WeatherConditionBindingAdapter;
import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

public class ListviewForecastFiveTemperatureBindingImpl extends ListviewForecastFiveTemperatureBinding {

    /**
     * Views that have an id but no binding expression. temperatureContainer lands at index 6 of
     * the bindings array and is not kept as a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView precipitationText;
    @NonNull
    public final ImageView weatherIcon;
    @NonNull
    public final TextView maxTemperatureText;
    @NonNull
    public final TextView minTemperatureText;
    @NonNull
    public final ImageView indicatorImage;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temperatureContainer, 6);
    }

    public ListviewForecastFiveTemperatureBindingImpl(
            @NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Seven slots: the root layout at 0, the five bound views at 1 to 5, and the id-only
        // container at 6.
        final Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7, null, ListviewForecastFiveTemperatureBindingImpl.sViewsWithIds);
        // Everything is marked dirty until invalidateAll at the end of the constructor narrows the
        // value to 0x8.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.precipitationText = (TextView) bindings[1];
        this.precipitationText.setTag(null);
        this.weatherIcon = (ImageView) bindings[2];
        this.weatherIcon.setTag(null);
        this.maxTemperatureText = (TextView) bindings[3];
        this.maxTemperatureText.setTag(null);
        this.minTemperatureText = (TextView) bindings[4];
        this.minTemperatureText.setTag(null);
        this.indicatorImage = (ImageView) bindings[5];
        this.indicatorImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids 101, 97 and 50 select day info, measurement system and hidden. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (101 == variableId) {
            this.setDayInfo((DayInfoModel) variable);
        } else if (97 == variableId) {
            this.setMeasurementSystem((MeasurementSystem) variable);
        } else {
            if (50 != variableId) {
                return false;
            }
            this.setHidden((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setDayInfo(@Nullable final DayInfoModel dayInfo) {
        this.mDayInfo = dayInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void setHidden(@Nullable final Boolean hidden) {
        this.mHidden = hidden;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(50);
        this.requestRebind();
    }

    @Override
    public final void setMeasurementSystem(@Nullable final MeasurementSystem measurementSystem) {
        this.mMeasurementSystem = measurementSystem;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(97);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DayInfoModel dayInfo = this.mDayInfo;
        final MeasurementSystem measurementSystem = this.mMeasurementSystem;
        final Boolean hidden = this.mHidden;
        // 0xB covers day info, measurement system and full invalidation, which are the inputs of
        // the temperature texts. A change to hidden alone (0x4) skips this block.
        final long dayInfoFlags = flags & 0xBL;
        boolean hasDayInfo = false;
        ForecastImagesAndAnimation weatherCondition = null;
        int precipitation = 0;
        Measurement maxTemperature = null;
        Measurement minTemperature = null;
        if (dayInfoFlags != 0x0L) {
            if (dayInfo != null) {
                hasDayInfo = true;
            }
            // Higher bits select which expressions depending on the day info are evaluated
            if (dayInfoFlags != 0x0L) {
                long addedFlags;
                if (hasDayInfo) {
                    // 32896 is 0x8080, which enables the maximum (0x80) and minimum (0x8000)
                    // temperature reads. 16448 is 0x4040, the no-data branches.
                    addedFlags = 32896L;
                } else {
                    addedFlags = 16448L;
                }
                flags |= addedFlags;
            }
            // 0x9 leaves out the measurement system, so precipitation and the weather icon are
            // recomputed only for a new day info or an invalidation. 0x2000 enables the
            // precipitation branch and 0x1000 the empty one.
            if ((flags & 0x9L) != 0x0L) {
                long addedFlags;
                if (hasDayInfo) {
                    addedFlags = 8192L;
                } else {
                    addedFlags = 4096L;
                }
                flags |= addedFlags;
            }
            // Without day info, weatherCondition stays null, and that null is still passed to the
            // icon adapter below.
            if ((flags & 0x9L) != 0x0L && dayInfo != null) {
                weatherCondition = dayInfo.imagesAndAnimation;
            }
            if ((flags & 0x80L) != 0x0L && dayInfo != null) {
                maxTemperature = dayInfo.maxTemperature;
            }
            if ((0x8000L & flags) != 0x0L && dayInfo != null) {
                minTemperature = dayInfo.minTemperature;
            }
        }
        // 0xC is hidden or full invalidation. 0x200 or 0x100 records whether hidden was null.
        final long hiddenFlags = flags & 0xCL;
        boolean hiddenIsNull;
        if (hiddenFlags != 0x0L) {
            if (hidden == null) {
                hiddenIsNull = true;
            } else {
                hiddenIsNull = false;
            }
            if (hiddenFlags != 0x0L) {
                long addedFlags;
                if (hiddenIsNull) {
                    addedFlags = 512L;
                } else {
                    addedFlags = 256L;
                }
                flags |= addedFlags;
            }
        } else {
            hiddenIsNull = false;
        }
        boolean hasPrecipitation = false;
        // Example: rainfall 3 makes hasPrecipitation true and sets bit 0x20, so the label becomes
        // "3 mm". Rainfall 0 or a negative value sets 0x10 and gives an empty label.
        if ((0x2000L & flags) != 0x0L) {
            if (dayInfo != null) {
                precipitation = dayInfo.rainfall;
            }
            if (precipitation >= 1) {
                hasPrecipitation = true;
            }
            if ((flags & 0x2000L) != 0x0L) {
                long addedFlags;
                if (hasPrecipitation) {
                    addedFlags = 32L;
                } else {
                    addedFlags = 16L;
                }
                flags |= addedFlags;
            }
        }
        // A null hidden counts as not hidden.
        int visibility = 0;
        if ((flags & 0xCL) != 0x0L) {
            boolean isHidden;
            if (hiddenIsNull) {
                isHidden = false;
            } else {
                isHidden = (boolean) hidden;
            }
            if ((flags & 0xCL) != 0x0L) {
                long addedFlags;
                if (isHidden) {
                    addedFlags = 2048L;
                } else {
                    addedFlags = 1024L;
                }
                flags |= addedFlags;
            }
            // 8 is View.GONE, which removes the indicator from the layout. 0 leaves it VISIBLE.
            if (isHidden) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        }
        String precipitationWithUnit = null;
        if ((0x20L & flags) != 0x0L) {
            precipitationWithUnit = String.valueOf(precipitation).concat(" mm");
        }
        String precipitationLabel;
        if ((0x2000L & flags) != 0x0L) {
            if (hasPrecipitation) {
                precipitationLabel = precipitationWithUnit;
            } else {
                precipitationLabel = "";
            }
        } else {
            precipitationLabel = null;
        }
        // A missing day info shows an empty precipitation text, not null.
        if ((flags & 0x9L) != 0x0L) {
            String shownPrecipitation;
            if (hasDayInfo) {
                shownPrecipitation = precipitationLabel;
            } else {
                shownPrecipitation = "";
            }
            TextViewBindingAdapter.setText(this.precipitationText, shownPrecipitation);
            WeatherConditionBindingAdapter.setWeatherIcon(this.weatherIcon, weatherCondition);
        }
        // This block also runs for a measurement-system change, so switching systems redraws both
        // temperatures and leaves precipitation and the icon alone. Without day info, both
        // temperatures are passed as null.
        if ((flags & 0xBL) != 0x0L) {
            Measurement shownMaxTemperature;
            if (hasDayInfo) {
                shownMaxTemperature = maxTemperature;
            } else {
                shownMaxTemperature = null;
            }
            Measurement shownMinTemperature;
            if (hasDayInfo) {
                shownMinTemperature = minTemperature;
            } else {
                shownMinTemperature = null;
            }
            // The adapter receives Celsius and Fahrenheit as the unit pair, along with the current
            // measurement system, 0 and the short-symbol display style. Both temperatures use the
            // same arguments.
            MeasurementAdapter.setMeasurementTextLimited(this.maxTemperatureText, shownMaxTemperature, UnitTemperature.Celsius, UnitTemperature.Fahrenheit, measurementSystem, 0, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementTextLimited(this.minTemperatureText, shownMinTemperature, UnitTemperature.Celsius, UnitTemperature.Fahrenheit, measurementSystem, 0, UnitShowType.WithSymbolShort);
        }
        // The indicator is touched only when hidden changed or on invalidation.
        if ((flags & 0xCL) != 0x0L) {
            this.indicatorImage.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because every mask in executeBindings (0xB, 0x9, 0xC)
            // contains it.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
