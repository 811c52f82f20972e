/*
 * Shows a day's moon data in a forecast row. The title is the day info's moonrise string, the
 * subtitle its moonset string, and the percent text its illumination with " %". The phase image is
 * picked by MoonPhaseHelper from the illumination. An indicator image is removed when hidden is
 * true. setDayInfo sets bit 0x1, setHidden sets 0x2 and invalidateAll sets 0x4. executeBindings
 * clears them, ORs in local branch bits, and updates the texts and image only when day info
 * changed or on invalidation.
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

import app.util.StringHelpers;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.forecast.helpers.MoonPhaseHelper;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;

public class ListviewForecastMoonBindingImpl extends ListviewForecastMoonBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ImageView indicatorImage;
    /**
     * Dirty bits 0x1 day info, 0x2 hidden, 0x4 full invalidation. Higher bits exist only inside
     * executeBindings.
     */
    public long dirtyFlags;

    public ListviewForecastMoonBindingImpl(
            @NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to a private constructor so the mapped array exists before super needs two of
        // its views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ListviewForecastMoonBindingImpl(
            final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The base class keeps the phase image (index 1) and the subtitle (index 3). The remaining
        // views become fields here.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], bindingComponent);
        this.dirtyFlags = -1L;
        this.moonPhaseImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        (this.percentText = (TextView) bindings[4]).setTag(null);
        (this.indicatorImage = (ImageView) bindings[5]).setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 101 is day info and 50 is hidden. Other ids return false.
        if (101 == variableId) {
            this.setDayInfo((DayInfoModel) variable);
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
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(50);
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
        final Boolean hidden = this.mHidden;
        final long dayInfoFlags = flags & 0x5L;
        boolean hasDayInfo = false;
        if (dayInfoFlags != 0x0L) {
            hasDayInfo = (dayInfo != null);
            // Higher bits select which expressions depending on the day info are evaluated
            if ((flags & 0x5L) != 0x0L) {
                long addedFlags;
                if (hasDayInfo) {
                    // With day info, 0x40 enables the percent text, 0x400 the subtitle, 0x1000 the
                    // illumination read and 0x4000 the title. The other set marks the empty
                    // branches.
                    addedFlags = 0x40L | 0x400L | 0x1000L | 0x4000L;
                } else {
                    addedFlags = 0x20L | 0x200L | 0x800L | 0x2000L;
                }
                flags |= addedFlags;
            }
        }
        // 0x6 is hidden or full invalidation. 0x10 or 0x8 records whether hidden was null.
        final long hiddenFlags = flags & 0x6L;
        boolean hiddenIsNull = false;
        int visibility = 0;
        if (hiddenFlags != 0x0L) {
            if (hidden == null) {
                hiddenIsNull = true;
            }
            if (hiddenFlags != 0x0L) {
                long addedFlags;
                if (hiddenIsNull) {
                    addedFlags = 16L;
                } else {
                    addedFlags = 8L;
                }
                flags |= addedFlags;
            }
        }
        // A null hidden counts as not hidden.
        if ((flags & 0x6L) != 0x0L) {
            boolean isHidden;
            if (hiddenIsNull) {
                isHidden = false;
            } else {
                isHidden = (boolean) hidden;
            }
            if ((flags & 0x6L) != 0x0L) {
                long addedFlags;
                if (isHidden) {
                    addedFlags = 256L;
                } else {
                    addedFlags = 128L;
                }
                flags |= addedFlags;
            }
            // 8 is View.GONE. Otherwise visibility stays 0 (VISIBLE).
            if (isHidden) {
                visibility = 8;
            }
        }
        String mMoonTitle = null;
        if ((flags & 0x4000L) != 0x0L && dayInfo != null) {
            mMoonTitle = dayInfo.moonrise;
        }
        String mSubTitle = null;
        if ((flags & 0x400L) != 0x0L && dayInfo != null) {
            mSubTitle = dayInfo.moonset;
        }
        int illumination = 0;
        String moonPercent = null;
        // Illumination is read when either the percent text (0x40) or the icon path (0x1000) needs
        // it.
        if ((flags & 0x1040L) != 0x0L) {
            if (dayInfo != null) {
                illumination = dayInfo.moonIllumination;
            }
            if ((flags & 0x40L) != 0x0L) {
                // Example: illumination 75 gives "75 %".
                moonPercent = StringHelpers.INSTANCE.concatPlain(String.valueOf(illumination), " %");
            }
        }
        String shownTitle = null;
        String shownPercent = null;
        String shownSubtitle = null;
        int moonIcon = 0;
        if ((flags & 0x5L) != 0x0L) {
            // Without day info, the three texts become empty strings, not null.
            shownPercent = hasDayInfo ? moonPercent : "";
            shownSubtitle = hasDayInfo ? mSubTitle : "";
            if (hasDayInfo) {
                moonIcon = illumination;
            }
            shownTitle = hasDayInfo ? mMoonTitle : "";
            // The helper is called even without day info; in that case it receives 0.
            moonIcon = MoonPhaseHelper.getMoonPhaseIcon(moonIcon);
        }
        if ((flags & 0x5L) != 0x0L) {
            this.moonPhaseImage.setImageResource(moonIcon);
            TextViewBindingAdapter.setText(this.titleText, shownTitle);
            TextViewBindingAdapter.setText(this.percentText, shownPercent);
            TextViewBindingAdapter.setText(this.subtitleText, shownSubtitle);
        }
        // A change to hidden alone reaches only this view. The texts and phase image are left
        // unchanged.
        if ((flags & 0x6L) != 0x0L) {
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
            // 0x4 is part of both masks, 0x5 and 0x6, so every view is refreshed.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so this never marks anything dirty.
        return false;
    }
}
