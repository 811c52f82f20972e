/*
 * Binds a day's forecast, a measurement system and a visibility flag onto a wind row of seven
 * child views. Each setter stores its value, sets one dirty bit (0x1 day info, 0x2 measurement
 * system, 0x4 visible; 0x8 means everything) and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and writes only the views whose inputs changed. Bits
 * from 0x10 upward are set during a pass to record which branch each derived value took. A null
 * day info gives zero direction, "0 %" humidity and "0" precipitation rather than blank texts.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.StringHelpers;
import de.melledor.spo.hunting.forecast.helpers.WindDirectionHelper;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

public class ListviewForecastWindBindingImpl extends ListviewForecastWindBinding {

    /**
     * All bits are set until the constructor calls invalidateAll, which replaces the value with
     * 0x8 so the first pass writes every view.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final AutoResizeTextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;

    public ListviewForecastWindBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The layout has eight binding slots: index 0 for the root LinearLayout and 1 to 7 for the
        // bound children, with no includes or id-only views mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private ListviewForecastWindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags served only to place each view in the bindings array, so each one is cleared
        // once its reference is taken.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoResizeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found again from
        // the view.
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests, so the next pass recomputes
                // all values even if no variable was ever set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full invalidation, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 101, 97 and 50 route to the three typed setters; any other id returns false so the
        // caller knows the variable does not belong here. A value of the wrong type fails on the
        // cast.
        if (101 == variableId) {
            setDayInfo((de.melledor.spo.hunting.forecast.infomodels.DayInfoModel) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((de.melledor.spo.hunting.shared.common.units.MeasurementSystem) variable);
        }
        else if (50 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDayInfo(@Nullable de.melledor.spo.hunting.forecast.infomodels.DayInfoModel DayInfo) {
        this.mDayInfo = DayInfo;
        synchronized(this) {
            // The field is written before the bit is set, so the pass scheduled by requestRebind
            // reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMeasurementSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable here, so no field change can mark the binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DayInfoModel dayInfo = mDayInfo;
        MeasurementSystem measurementSystem = mMeasurementSystem;
        Boolean visible = mVisible;
        // 0xb covers day info, measurement system and full invalidation, the inputs of the wind
        // speed text; 0x20 or 0x10 then records whether day info is present.
        long dayInfoDirty = dirtyFlags & 0xbL;
        boolean dayInfoNotNull;
        if (dayInfoDirty != 0L) {
            dayInfoNotNull = dayInfo != null;
            if (dayInfoDirty != 0L) {
                if (dayInfoNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0x9 leaves out the measurement system: only new day info or full invalidation
            // refreshes direction, humidity and precipitation, flagged 0x80, 0x2000, 0x8000 with
            // day info or 0x40, 0x1000, 0x4000 without.
            if ((dirtyFlags & 0x9L) != 0L) {
                if (dayInfoNotNull) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L;
                }
            }
        } else {
            dayInfoNotNull = false;
        }
        // 0xc covers the visible flag and full invalidation; 0x800 records a null flag and 0x400 a
        // non-null one.
        long visibleDirty = dirtyFlags & 0xcL;
        boolean visibleIsNull;
        if (visibleDirty != 0L) {
            visibleIsNull = visible == null;
            if (visibleDirty != 0L) {
                dirtyFlags |= visibleIsNull ? 0x800L : 0x400L;
            }
        } else {
            visibleIsNull = false;
        }
        // Built only when day info is present: a humidity of 65 passes "65" and " %" to
        // concatPlain.
        String humidityText = (dirtyFlags & 0x8000L) != 0L
                ? StringHelpers.INSTANCE.concatPlain(String.valueOf(dayInfo != null ? dayInfo.humidity : 0), " %")
                : null;
        long visibilityDirty = dirtyFlags & 0xcL;
        int visibleViewVISIBLEViewGONE;
        if (visibilityDirty != 0L) {
            boolean hidden;
            if (visibleIsNull) {
                hidden = false;
            } else {
                hidden = visible;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= hidden ? 0x20000L : 0x10000L;
            }
            // A null flag counts as false; the chosen constant is applied to mboundView7 at the
            // end of the pass.
            visibleViewVISIBLEViewGONE = hidden ? View.GONE : View.VISIBLE;
        } else {
            visibleViewVISIBLEViewGONE = 0;
        }
        int windDirection;
        if ((dirtyFlags & 0x2000L) != 0L && dayInfo != null) {
            windDirection = dayInfo.windDegree;
        } else {
            windDirection = 0;
        }
        Measurement windSpeed = (dirtyFlags & 0x20L) != 0L && dayInfo != null ? dayInfo.windSpeed : null;
        Double precipitation;
        boolean hasPrecipitation;
        if ((dirtyFlags & 0x80L) != 0L) {
            if (dayInfo != null) {
                precipitation = dayInfo.precipitation;
            } else {
                precipitation = null;
            }
            hasPrecipitation = precipitation != null;
        } else {
            precipitation = null;
            hasPrecipitation = false;
        }
        // Wind speed stays null unless day info is present and one of its three input bits is
        // dirty, so the measurement adapter gets null for a missing day.
        if ((dirtyFlags & 0xbL) == 0L || !dayInfoNotNull) {
            windSpeed = null;
        }
        long dayInfoOnlyDirty = dirtyFlags & 0x9L;
        int windDirectionText;
        if (dayInfoOnlyDirty != 0L) {
            // without day info the texts fall back to zero values
            if (!dayInfoNotNull) {
                hasPrecipitation = false;
            }
            if (!dayInfoNotNull) {
                windDirection = 0;
            }
            if (!dayInfoNotNull) {
                humidityText = "0 %";
            }
            if (dayInfoOnlyDirty != 0L) {
                // 0x200 marks a non-null precipitation value to format; 0x100 leads to the fixed
                // "0" text.
                if (hasPrecipitation) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // getWindDirectionText returns an int that mboundView3 receives through
            // TextView.setText(int), which looks it up as a string resource; with no day info the
            // direction used is 0.
            windDirectionText = WindDirectionHelper.getWindDirectionText((double) windDirection);
        } else {
            windDirection = 0;
            windDirectionText = 0;
            humidityText = null;
            hasPrecipitation = false;
        }
        String precipitationText;
        if ((dirtyFlags & 0x200L) != 0L) {
            if (dayInfo != null) {
                precipitation = dayInfo.precipitation;
            }
            // Math.round returns a long, so 2.6 becomes "3" and 2.4 becomes "2"; a null value
            // prints "0".
            precipitationText = String.valueOf(Math.round(precipitation == null ? 0.0 : precipitation.doubleValue()));
        } else {
            precipitationText = null;
        }
        long textDirty = dirtyFlags & 0x9L;
        if (textDirty != 0L) {
            if (!hasPrecipitation) {
                precipitationText = "0";
            }
        } else {
            precipitationText = null;
        }
        if (textDirty != 0L) {
            // The image is turned half a circle from the bearing: a 90 degree wind gives a
            // rotation of 270, a missing day 180.
            this.mboundView1.setRotation((float) (double) windDirection + 180.0F);
            this.mboundView3.setText(windDirectionText);
            TextViewBindingAdapter.setText(this.mboundView4, humidityText);
            TextViewBindingAdapter.setText(this.mboundView6, precipitationText);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // Rewritten when day info or the measurement system changes, because the system choice
            // changes the text; the two unit arguments, the 0 and the show type are passed through
            // as given.
            MeasurementAdapter.setMeasurementTextLimited(this.mboundView2, windSpeed, UnitSpeed.MetersPerSecond, UnitSpeed.MilesPerHour, measurementSystem, 0, UnitShowType.WithSymbolShort);
        }
        // No variable feeds this view, so its minimum text size is set only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView5.setMinTextSize(0f);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.mboundView7.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
}
