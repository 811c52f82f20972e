/*
 * Renders one hourly forecast row from an hour model: rain, pressure, humidity, weather icon, wind
 * arrow and direction, plus temperature and wind speed formatted for the chosen measurement
 * system. The measurement system arrives as an observable field registered in slot 0, so a change
 * there sets bit 0x1 and re-renders only the two measured values. Setters set bits 0x2 (hour
 * model) and 0x4 (visible flag), and invalidateAll sets 0x8, which each mask in executeBindings
 * includes. Higher bits set during a pass decide which model values are read.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.StringHelpers;
import de.melledor.spo.hunting.forecast.adapters.bindable.WeatherConditionBindingAdapter;
import de.melledor.spo.hunting.forecast.helpers.WindDirectionHelper;
import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.forecast.infomodels.HourInfoModel;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

public class ListviewForecastTemperatureBindingImpl
  extends ListviewForecastTemperatureBinding
{
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bits 0x1 measurement system field, 0x2 hour model, 0x4 visible flag, 0x8 full rebind; the -1
   * start is replaced by 0x8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final AutoResizeTextView pressureText;
  @NonNull
  public final AutoResizeTextView rainText;
  @NonNull
  public final TextView temperatureText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView cloudIcon;
  @NonNull
  public final ImageView weatherIcon;
  @NonNull
  public final TextView measurementText;
  @NonNull
  public final ImageView rainIcon;
  @NonNull
  public final ImageView windArrow;
  @NonNull
  public final TextView windSpeedText;
  @NonNull
  public final TextView windDirectionText;
  @NonNull
  public final TextView humidityText;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Gives one view id its slot 13, so mapBindings finds that view by id rather than by tag.
    localSparseIntArray.put(2131427702, 13);
  }
  
  public ListviewForecastTemperatureBindingImpl(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 14, null, sViewsWithIds));
  }
  
  // Receives the views mapped once from the layout
  private ListviewForecastTemperatureBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView);
    LinearLayout localLinearLayout = (LinearLayout)paramArrayOfObject[13];
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.titleText = ((TextView)paramArrayOfObject[1]);
    this.titleText.setTag(null);
    this.temperatureText = ((TextView)paramArrayOfObject[10]);
    this.temperatureText.setTag(null);
    this.rainText = ((AutoResizeTextView)paramArrayOfObject[11]);
    this.rainText.setTag(null);
    this.cloudIcon = ((ImageView)paramArrayOfObject[12]);
    this.cloudIcon.setTag(null);
    this.weatherIcon = ((ImageView)paramArrayOfObject[2]);
    this.weatherIcon.setTag(null);
    this.measurementText = ((TextView)paramArrayOfObject[3]);
    this.measurementText.setTag(null);
    this.rainIcon = ((ImageView)paramArrayOfObject[4]);
    this.rainIcon.setTag(null);
    this.windArrow = ((ImageView)paramArrayOfObject[5]);
    this.windArrow.setTag(null);
    this.windSpeedText = ((TextView)paramArrayOfObject[6]);
    this.windSpeedText.setTag(null);
    this.windDirectionText = ((TextView)paramArrayOfObject[7]);
    this.windDirectionText.setTag(null);
    this.humidityText = ((TextView)paramArrayOfObject[8]);
    this.humidityText.setTag(null);
    this.pressureText = ((AutoResizeTextView)paramArrayOfObject[9]);
    this.pressureText.setTag(null);
    // Stores this binding on the root view under a fixed tag key, so it can be looked up from that
    // view.
    paramView.setTag(2131427809, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taking and clearing the bits under the lock means a setter called during the pass marks a
      // new pass instead of being dropped.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    HourInfoModel localHourInfoModel = this.mHourInfo;
    ObservableField<MeasurementSystem> localObservableField = this.mMeasurementSystem;
    Boolean localBoolean1 = this.mVisible;
    ForecastImagesAndAnimation localForecastImagesAndAnimation;
    int k;
    boolean bool1;
    boolean bool2;
    Measurement localMeasurement;
    MeasurementSystem localMeasurementSystem;
    // 0xB is measurement field, hour model or full rebind; its 0xA part skips reading the model
    // when only the measurement system changed.
    if ((l & 0xB) != 0L)
    {
      long l1 = l & 0xA;
      if (l1 != 0L)
      {
        if (localHourInfoModel != null)
        {
          localForecastImagesAndAnimation = localHourInfoModel.imagesAndAnimation;
          k = localHourInfoModel.rainfall;
        }
        else
        {
          k = 0;
          localForecastImagesAndAnimation = null;
        }
        // Rain above zero sets 0x80 so the millimetre text is built: rainfall 3 gives "3 mm",
        // rainfall 0 gives an empty string.
        bool1 = k > 0;
        if (l1 != 0L)
        {
          if (bool1) {
            l |= 0x80;
          } else {
            l |= 0x40;
          }
        }
      }
      else
      {
        k = 0;
        bool1 = false;
        localForecastImagesAndAnimation = null;
      }
      bool2 = localHourInfoModel != null;
      if ((l & 0xB) != 0L)
      {
        if (bool2) {
          l |= 0x20;
        } else {
          l |= 0x10;
        }
      }
      if ((l & 0xA) != 0L)
      {
        // With a model, 0x8000, 0x20000 and 0x80000 allow reading wind degree, humidity and air
        // pressure; without one the other bits are set and fixed fallbacks are used instead.
        if (bool2) {
          l = l | 0x8000 | 0x20000 | 0x80000;
        } else {
          l = l | 0x4000 | 0x10000 | 0x40000;
        }
      }
      localMeasurement = localHourInfoModel != null ? localHourInfoModel.temperature : null;
      localMeasurementSystem = localObservableField != null ? localObservableField.get() : null;
    }
    else
    {
      k = 0;
      bool2 = false;
      bool1 = false;
      localMeasurementSystem = null;
      localMeasurement = null;
      localForecastImagesAndAnimation = null;
    }
    long l2 = l & 0xC;
    boolean bool3;
    int m;
    if (l2 != 0L)
    {
      // Visible flag: true gives 8 (GONE) for the rain and cloud icons; false or null gives 0,
      // since null is unboxed or replaced by false.
      bool3 = localBoolean1 == null;
      boolean bool4 = ViewDataBinding.safeUnbox(localBoolean1);
      if (l2 != 0L) {
        l |= bool3 ? 512L : 256L;
      }
      if ((l & 0xC) != 0L) {
        l |= bool4 ? 8192L : 4096L;
      }
      m = bool4 ? 8 : 0;
    }
    else
    {
      m = 0;
      bool3 = false;
    }
    // Humidity 65 becomes "65 %" through concatPlain; without a model the text is "0 %" further
    // down.
    String str1 = (l & 0x20000) != 0L ? StringHelpers.INSTANCE.concatPlain(String.valueOf(localHourInfoModel != null ? localHourInfoModel.humidity : 0), " %") : null;
    long l3 = l & 0xC;
    int n;
    if (l3 != 0L)
    {
      boolean bool5;
      if (bool3) {
        bool5 = false;
      } else {
        bool5 = localBoolean1;
      }
      if (l3 != 0L) {
        l |= bool5 ? 2048L : 1024L;
      }
      if (bool5) {
        n = 8;
      } else {
        n = 0;
      }
    }
    else
    {
      n = 0;
    }
    int i1;
    if ((l & 0x8000) != 0L && localHourInfoModel != null) {
      i1 = localHourInfoModel.windDegree;
    } else {
      i1 = 0;
    }
    String str2 = (l & 0x80) != 0L ? k + " mm" : null;
    Measurement localWindSpeed;
    if ((l & 0x20) != 0L && localHourInfoModel != null) {
      localWindSpeed = localHourInfoModel.windSpeed;
    } else {
      localWindSpeed = null;
    }
    String str3 = (l & 0x80000) != 0L ? String.valueOf(localHourInfoModel != null ? localHourInfoModel.airPressure : 0) : null;
    long l4 = l & 0xB;
    // Wind speed is set to null when there is no model or no measurement-related bit, before it
    // reaches the formatter.
    if (l4 == 0L || !bool2) {
      localWindSpeed = null;
    }
    long l5 = l & 0xA;
    int i8;
    String str4;
    String str5;
    String str6;
    if (l5 != 0L)
    {
      // titleText receives the rain text and temperatureText receives the air-pressure string,
      // which is "0" without a model.
      str6 = bool1 ? str2 : "";
      if (!bool2) {
        i1 = 0;
      }
      str4 = bool2 ? str1 : "0 %";
      str5 = bool2 ? str3 : "0";
      // The helper's result is passed to setText(int), so it is used as a string resource id.
      i8 = WindDirectionHelper.getWindDirectionText((double) i1);
    }
    else
    {
      i1 = 0;
      i8 = 0;
      str6 = null;
      str5 = null;
      str4 = null;
    }
    if (l5 != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText, str6);
      TextViewBindingAdapter.setText(this.temperatureText, str5);
      WeatherConditionBindingAdapter.setWeatherIcon(this.weatherIcon, localForecastImagesAndAnimation);
      // The arrow is turned 180 degrees past the wind degree: 90 gives a rotation of 270, and no
      // model gives 180.
      this.windArrow.setRotation((float)i1 + 180.0F);
      this.windDirectionText.setText(i8);
      TextViewBindingAdapter.setText(this.humidityText, str4);
    }
    if ((l & 0x8) != 0L)
    {
      // The minimum text size is reset only on the full rebind.
      this.rainText.setMinTextSize(0.0F);
      this.pressureText.setMinTextSize(0.0F);
    }
    if ((l & 0xC) != 0L)
    {
      this.cloudIcon.setVisibility(n);
      this.rainIcon.setVisibility(m);
    }
    // Also runs when only the measurement system changed, so both values are reformatted with the
    // current system, which may be null, choosing between Celsius and Fahrenheit or meters per
    // second and miles per hour.
    if (l4 != 0L)
    {
      TextView localTextView = this.measurementText;
      MeasurementAdapter.setMeasurementTextLimited(localTextView, localMeasurement, UnitTemperature.Celsius, UnitTemperature.Fahrenheit, localMeasurementSystem, 0, UnitShowType.WithSymbolShort);
      MeasurementAdapter.setMeasurementTextLimited(this.windSpeedText, localWindSpeed, UnitSpeed.MetersPerSecond, UnitSpeed.MilesPerHour, localMeasurementSystem, 0, UnitShowType.WithSymbolShort);
    }
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only slot 0, the measurement system field, is observed; field id 0 sets bit 0x1 and
    // returning true asks for a rebind.
    if (paramInt1 != 0) {
      return false;
    }
    ObservableField localObservableField = (ObservableField)paramObject;
    if (paramInt2 != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Ids 101, 97 and 50 route to the hour model, measurement system and visible setters; other
    // ids return false.
    if (101 == paramInt) {
      setHourInfo((HourInfoModel)paramObject);
    } else if (97 == paramInt) {
      setMeasurementSystem((ObservableField)paramObject);
    } else {
      if (50 != paramInt) {
        return false;
      }
      setVisible((Boolean)paramObject);
    }
    return true;
  }
  
  @Override
  public final void setVisible(@Nullable Boolean paramBoolean)
  {
    this.mVisible = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }
  
  @Override
  public final void setMeasurementSystem(@Nullable ObservableField<MeasurementSystem> paramObservableField)
  {
    // Registering first moves the slot 0 listener off any previous field, so only the current
    // field triggers rebinds.
    updateRegistration(0, paramObservableField);
    this.mMeasurementSystem = paramObservableField;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(97);
    requestRebind();
  }
  
  @Override
  public final void setHourInfo(@Nullable HourInfoModel paramHourInfoModel)
  {
    this.mHourInfo = paramHourInfoModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigned rather than OR'ed, since 0x8 alone satisfies every mask.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
}
