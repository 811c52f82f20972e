/*
 * Fills a weather card from a card item model and a measurement system. Each setter raises its own
 * dirty bit (0x2 for the card item, 0x4 for the measurement system) and requests a rebind.
 * executeBindings snapshots the bits and recomputes only what depends on them: the title, icon,
 * wind arrow, wind direction and last-update text follow the card item, while the rain,
 * temperature and wind force texts follow either input. invalidateAll sets 0x8, which both masks
 * include, so everything refreshes together with the included header.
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

import de.melledor.spo.hunting.dashboard.models.cards.DashboardWeatherCardItemModel;
import de.melledor.spo.hunting.forecast.adapters.bindable.WeatherConditionBindingAdapter;
import de.melledor.spo.hunting.forecast.helpers.WindDirectionHelper;
import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public class WidgetDashboardWeatherBindingImpl extends WidgetDashboardWeatherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the header included inside slot 1 lands in slot 11, and seven views
        // found by id fill slots 12 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"widget_dashboard_item_header"}, new int[] {11}, new int[] {2131624648});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427633, 12);
        sViewsWithIds.put(2131428492, 13);
        sViewsWithIds.put(2131428354, 14);
        sViewsWithIds.put(2131428360, 15);
        sViewsWithIds.put(2131428415, 16);
        sViewsWithIds.put(2131427585, 17);
        sViewsWithIds.put(2131427587, 18);
    }

    public WidgetDashboardWeatherBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 12 becomes the root layout field, while the outermost view in slot 0 only has its tag
     * cleared. Slot 8 is the wind direction text and slot 7 the wind force text, the reverse of
     * their parameter order.
     */
    private WidgetDashboardWeatherBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (LinearLayout) bindings[12]
            , (WidgetDashboardItemHeaderBinding) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ObservableListDotsIndicator) bindings[16]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.conditionIcon.setTag(null);
        setContainedBinding(this.header);
        this.infoLayout.setTag(null);
        this.lastUpdateText.setTag(null);
        this.rainText.setTag(null);
        this.currentTempText.setTag(null);
        this.maxTempText.setTag(null);
        this.minTempText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.windArrow.setTag(null);
        this.windDirectionText.setTag(null);
        this.windForceText.setTag(null);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xa and 0xe masks, so a full invalidation recomputes
                // every view-facing value in one pass.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 routes to setCardItem and 97 to setMeasurementSystem; any other id returns false.
        if (101 == variableId) {
            setCardItem((DashboardWeatherCardItemModel) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((MeasurementSystem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCardItem(@Nullable DashboardWeatherCardItemModel CardItem) {
        this.mCardItem = CardItem;
        synchronized(this) {
            // Only 0x2 is raised, yet the 0xe mask means the measurement texts are reformatted
            // too.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            // 0x4 lies outside the 0xa mask, so a new measurement system reformats only the
            // measurement texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, raising 0x1, which no mask in executeBindings tests; the
        // header is still executed on every pass.
        switch (localFieldId) {
            case 0 :
                // field id 0 means that all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardWeatherCardItemModel cardItem = mCardItem;
        MeasurementSystem measurementSystem = mMeasurementSystem;
        ForecastImagesAndAnimation cardItemConditions = null;
        String lastUpdateString = null;
        int windDirectionTextId = 0;
        boolean cardItemIdIsZero = false;
        int windArrowRotation = 0;
        Measurement cardItemRainAmount = null;
        Measurement cardItemCurrentTemperature = null;
        Measurement cardItemMaxTemperature = null;
        Measurement cardItemMinTemperature = null;
        Measurement cardItemWindForce = null;

        // 0xe means a card item change, a measurement system change or a full invalidation. The
        // inner 0xa narrows this to a card item change or invalidation, so a measurement-system
        // change alone skips the string formatting and the wind direction lookup.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null card item these stay 0, so the id counts as zero and the fixed title
                // is used.
                int cardItemLastUpdate = 0;
                long cardItemId = 0L;
                int cardItemWindDirection = 0;
                if (cardItem != null) {
                    cardItemLastUpdate = cardItem.lastUpdate;
                    cardItemConditions = cardItem.conditions;
                    cardItemId = cardItem.id;
                    cardItemWindDirection = cardItem.windDirection;
                }
                // The integer update value is the single format argument of a string resource.
                lastUpdateString = this.lastUpdateText.getResources().getString(2132020127, Integer.valueOf(cardItemLastUpdate));
                cardItemIdIsZero = cardItemId == 0L;
                windDirectionTextId = WindDirectionHelper.getWindDirectionText((double) cardItemWindDirection);
                // Example: direction 90 gives 45 here, and 45 + 180 = 225 degrees on the arrow
                // below; direction 0 gives 135.
                windArrowRotation = cardItemWindDirection - 45;
                // These bits go to the local copy only and steer the location lookup below within
                // this pass.
                dirtyFlags |= cardItemIdIsZero ? 0x20L : 0x10L;
            }
            // Read on any change of either input, so a new measurement system reformats the values
            // already held.
            if (cardItem != null) {
                cardItemMinTemperature = cardItem.minTemperature;
                cardItemMaxTemperature = cardItem.maxTemperature;
                cardItemWindForce = cardItem.windForce;
                cardItemRainAmount = cardItem.rainAmount;
                cardItemCurrentTemperature = cardItem.currentTemperature;
            }
        }
        String cardItemLocation = null;
        // 0x10 means a non-zero id; with id 0 the location stays null and the title falls back to
        // the string resource.
        if ((dirtyFlags & 0x10L) != 0 && cardItem != null) {
            cardItemLocation = cardItem.location;
        }
        String headerTitle = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // a card item without id gets a fixed title, otherwise its location
            headerTitle = cardItemIdIsZero ? getRoot().getResources().getString(2132019002) : cardItemLocation;
        }
        // A measurement-system change alone leaves these views unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setTitle(headerTitle);
            WeatherConditionBindingAdapter.setWeatherIcon(this.conditionIcon, cardItemConditions);
            this.windArrow.setRotation((float) windArrowRotation + 180.0F);
            TextViewBindingAdapter.setText(this.lastUpdateText, lastUpdateString);
            this.windDirectionText.setText(windDirectionTextId);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Rain uses the limited variant with millimetre and inch units. The temperature and
            // wind force calls pass null units and -1, and all five calls use the short-symbol
            // display type.
            MeasurementAdapter.setMeasurementTextLimited(this.rainText, cardItemRainAmount, UnitDistance.Millimeter, UnitDistance.Inch, measurementSystem, 0, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementText(this.currentTempText, cardItemCurrentTemperature, null, null, measurementSystem, 0, -1, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementText(this.maxTempText, cardItemMaxTemperature, null, null, measurementSystem, 0, -1, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementText(this.minTempText, cardItemMinTemperature, null, null, measurementSystem, 0, -1, UnitShowType.WithSymbolShort);
            MeasurementAdapter.setMeasurementText(this.windForceText, cardItemWindForce, null, null, measurementSystem, 0, -1, UnitShowType.WithSymbolShort);
        }
        // The header runs after its title was set above, so the new title applies in this pass.
        executeBindingsOn(header);
    }
    /* dirty flag bits:
        0x1L: header
        0x2L: cardItem
        0x4L: measurementSystem
        0x8L: bindings without variables
        0x10L / 0x20L: card item id is set / is zero
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
