/*
 * Fills the sun row from a day model: the summary and sunset texts, plus the sun icon's visibility
 * from a flag. The setters set dirty bits 0x1 (day model) and 0x2 (flag) and request a rebind, and
 * invalidateAll sets 0x4, which each mask in executeBindings includes. Nothing is observed, so
 * onFieldChange always returns false.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;

public class ListviewForecastSunBindingImpl
  extends ListviewForecastSunBinding
{
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView summaryText;
  @NonNull
  public final ImageView sunIcon;
  
  public ListviewForecastSunBindingImpl(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, null));
  }
  
  // Receives the views mapped once from the layout
  private ListviewForecastSunBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 is the sun text kept by the base class; slots 1 and 3 are the summary text and the
    // icon.
    super(paramDataBindingComponent, paramView, (TextView)paramArrayOfObject[2]);
    ((RelativeLayout)paramArrayOfObject[0]).setTag(null);
    this.summaryText = ((TextView)paramArrayOfObject[1]);
    this.summaryText.setTag(null);
    this.sunIcon = ((ImageView)paramArrayOfObject[3]);
    this.sunIcon.setTag(null);
    this.sunText.setTag(null);
    paramView.setTag(2131427809, this);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (101 == paramInt) {
      setDayInfo((DayInfoModel)paramObject);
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
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }
  
  @Override
  public final void setDayInfo(@Nullable DayInfoModel paramDayInfoModel)
  {
    this.mDayInfo = paramDayInfoModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DayInfoModel localDayInfoModel = this.mDayInfo;
    Boolean localBoolean = this.mVisible;
    boolean bool2 = true;
    int i = 0;
    long l2 = l1 & 0x5;
    boolean bool1;
    if (l2 != 0L)
    {
      bool1 = localDayInfoModel != null;
      if (l2 != 0L)
      {
        if (bool1) {
          l1 = l1 | 0x10 | 0x40;
        } else {
          l1 = l1 | 0x8 | 0x20;
        }
      }
    }
    else
    {
      bool1 = false;
    }
    // Icon flag: null leaves bool2 true and gives 0 (VISIBLE), false also gives 0, true gives 8
    // (GONE). Example: setVisible(true) sets bit 0x2, bool3 becomes true and the icon is hidden.
    long l3 = l1 & 0x6;
    if (l3 != 0L)
    {
      if (localBoolean != null) {
        bool2 = false;
      }
      if (l3 != 0L) {
        l1 |= bool2 ? 256L : 128L;
      }
    }
    else
    {
      bool2 = false;
    }
    String str1 = null;
    // Bits 0x10 and 0x40 are set above only when a day model exists, and the null check repeats
    // that guard.
    String str2 = (l1 & 0x10) != 0L && localDayInfoModel != null ? localDayInfoModel.sunset : null;
    String str3 = (l1 & 0x40) != 0L && localDayInfoModel != null ? localDayInfoModel.summary : null;
    long l4 = l1 & 0x6;
    if (l4 != 0L)
    {
      boolean bool3;
      if (bool2) {
        bool3 = false;
      } else {
        bool3 = localBoolean;
      }
      if (l4 != 0L) {
        l1 |= bool3 ? 1024L : 512L;
      }
      if (bool3) {
        i = 8;
      }
    }
    long l5 = l1 & 0x5;
    String str4;
    if (l5 != 0L)
    {
      // Without a day model both texts become empty strings; with one, summaryText gets summary
      // and sunText gets sunset.
      str1 = bool1 ? str3 : "";
      str4 = bool1 ? str2 : "";
    }
    else
    {
      str4 = null;
    }
    // Texts are written only for a day model change or a full rebind; a flag change alone leaves
    // them as they are.
    if (l5 != 0L)
    {
      TextViewBindingAdapter.setText(this.summaryText, str1);
      TextViewBindingAdapter.setText(this.sunText, str4);
    }
    if ((l1 & 0x6) != 0L) {
      this.sunIcon.setVisibility(i);
    }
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
      // 0x4 alone is enough, since both masks 0x5 and 0x6 include it.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Neither variable is observable, so no field change ever triggers a rebind.
    return false;
  }
}
