/*
 * Binds one ballistic profile list row. From an IBallisticProfileModel it fills the name, scope,
 * type icon, favorite icon and an ammunition summary, and it switches a condensed layout. It shows
 * the shared icon for a shared, highlighted row and forwards checkbox and icon clicks to an
 * ItemHandler. Each setter stores its value, ORs in one dirty bit and requests a rebind;
 * executeBindings takes the bits and refreshes only the views whose masks they hit. Bits: 0x1
 * model, 0x2 highlighted, 0x4 item handler, 0x8 measurement system, 0x10 condensed, 0x20 full
 * invalidation.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.adapters.BallisticEntriesAdapter;
import de.melledor.spo.hunting.ballistic.adapters.binding.BallisticBindingAdapter;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticProfileType;
import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitWeight;

public class ListviewBallisticBindingImpl extends ListviewBallisticBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener  {

    /**
     * Holds bits 0x1 to 0x20 between passes. executeBindings ORs higher bits, from 0x40 up, into
     * its local copy only, so they never reach this field.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView typeIcon;
    /**
     * Created once in the constructor with source ids 1 and 2 and attached in the first full pass;
     * the callbacks below never read those ids back.
     */
    @Nullable
    public final OnCheckedChangeListener checkedChangeListener;
    @Nullable
    public final OnClickListener clickListener;

    public ListviewBallisticBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    /**
     * Slot 0 is the CoordinatorLayout root, slot 3 the type icon, and the other slots are the
     * views handed to the base constructor. A view of another type at any index throws
     * ClassCastException.
     */
    private ListviewBallisticBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (CoordinatorLayout) bindings[0], (CheckBox) bindings[1],
                (ImageView) bindings[7], (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[4]);
        this.summaryText.setTag(null);
        this.rootLayout.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.sharedIcon.setTag(null);
        this.typeIcon = (ImageView) bindings[3];
        this.typeIcon.setTag(null);
        this.nameText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.scopeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners take this, so they are built after super returns and before
        // invalidateAll, whose 0x20 bit makes the next pass attach them.
        checkedChangeListener = new OnCheckedChangeListener(this, 1);
        this.clickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside every mask executeBindings tests, so one full pass refreshes all
            // views and installs the listeners. Pending bits are overwritten, not kept.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Highlighted and condensed arrive boxed, so a null for them throws NullPointerException
        // on unboxing. A value of the wrong class throws ClassCastException, and unknown ids
        // return false.
        if (101 == variableId) {
            setModel((IBallisticProfileModel) variable);
        }
        else if (85 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (42 == variableId) {
            setItemHandler((BallisticEntriesAdapter.ItemHandler) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((MeasurementSystem) variable);
        }
        else if (72 == variableId) {
            setCondensed((Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setItemHandler(@Nullable BallisticEntriesAdapter.ItemHandler ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setCondensed(boolean Condensed) {
        this.mCondensed = Condensed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public final void setModel(@Nullable IBallisticProfileModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBallisticProfileModel model = this.mModel;
        boolean highlighted = this.mHighlighted;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;
        boolean condensed = this.mCondensed;
        String modelScopeName;
        int modelTypeImage;
        Drawable favoriteIconDrawable;
        String modelAmmoProducerName;
        String modelAmmoCaliberName;
        BulletModel modelAmmunitionBullet;
        boolean modelIsShared;
        String modelName;
        Measurement<UnitWeight> modelAmmoWeight;

        // 0x2b covers model, highlighted, measurement system and full invalidation, which are the
        // inputs of every model-derived value. When none of them is set, all those values take
        // their defaults in the else branch.
        if ((dirtyFlags & 0x2bL) != 0) {
            long modelDirtyFlags = dirtyFlags & 0x21L;
            if (modelDirtyFlags != 0) {
                IBallisticRiflescope modelScope;
                BallisticProfileType modelType;
                Boolean modelIsFavorite;
                if (model != null) {
                    // read model.scope
                    modelScope = model.getScope();
                    // read model.type
                    modelType = model.getType();
                    // read model.name
                    modelName = model.getName();
                    // read model.isFavorite
                    modelIsFavorite = model.isFavorite();
                }
                else {
                    modelScope = null;
                    modelType = null;
                    modelName = null;
                    modelIsFavorite = null;
                }
                modelScopeName = modelScope != null ? modelScope.getName() : null;
                modelTypeImage = modelType != null ? modelType.image : 0;
                // safeUnbox turns a null Boolean, such as the one a null model yields, into false,
                // so a missing favorite flag picks the drawable chosen for false.
                boolean favorite = ViewDataBinding.safeUnbox(modelIsFavorite);
                if (modelDirtyFlags != 0) {
                    dirtyFlags |= favorite ? 0x8000L : 0x4000L;
                }
                favoriteIconDrawable = AppCompatResources.getDrawable(this.favoriteIcon.getContext(), favorite ? 2131232517 : 2131232518);
            }
            else {
                modelScopeName = null;
                modelTypeImage = 0;
                favoriteIconDrawable = null;
                modelName = null;
            }
            // 0x29 is model, measurement system or full. The ammo fields are re-read on a unit
            // change because the summary line below is rebuilt as a whole.
            if ((dirtyFlags & 0x29L) != 0) {
                BallisticAmmunitionModel modelAmmunition;
                if (model != null) {
                    // read model.ammo_producer_name
                    modelAmmoProducerName = model.getAmmoProducerName();
                    // read model.ammunition
                    modelAmmunition = model.getAmmunition();
                    // read model.ammo_caliber_name
                    modelAmmoCaliberName = model.getAmmoCaliberName();
                    // read model.ammo_weight
                    modelAmmoWeight = model.getAmmoWeight();
                }
                else {
                    modelAmmoProducerName = null;
                    modelAmmunition = null;
                    modelAmmoCaliberName = null;
                    modelAmmoWeight = null;
                }
                if (modelAmmunition != null) {
                    // read model.ammunition.bullet
                    modelAmmunitionBullet = modelAmmunition.bullet;
                }
                else {
                    modelAmmunitionBullet = null;
                }
            }
            else {
                modelAmmoProducerName = null;
                modelAmmunitionBullet = null;
                modelAmmoCaliberName = null;
                modelAmmoWeight = null;
            }
            // 0x23 is model, highlighted or full. isShared is fetched again on a highlight change
            // because the shared icon depends on both values.
            long sharedDirtyFlags = dirtyFlags & 0x23L;
            if (sharedDirtyFlags != 0) {
                if (model != null) {
                    // read model.isShared
                    modelIsShared = model.isShared();
                }
                else {
                    modelIsShared = false;
                }
                if (sharedDirtyFlags != 0) {
                    dirtyFlags |= modelIsShared ? 0x800L : 0x400L;
                }
            }
            else {
                modelIsShared = false;
            }
        }
        else {
            modelIsShared = false;
            modelScopeName = null;
            modelTypeImage = 0;
            favoriteIconDrawable = null;
            modelAmmoProducerName = null;
            modelAmmunitionBullet = null;
            modelAmmoCaliberName = null;
            modelName = null;
            modelAmmoWeight = null;
        }

        // Uses the same mask as the summary line, because the null check is needed only there, for
        // the Metric fallback.
        long systemDirtyFlags = dirtyFlags & 0x29L;
        boolean measurementSystemIsNull;
        if (systemDirtyFlags != 0) {
            measurementSystemIsNull = measurementSystem == null;
            if (systemDirtyFlags != 0) {
                dirtyFlags |= measurementSystemIsNull ? 0x200L : 0x100L;
            }
        }
        else {
            measurementSystemIsNull = false;
        }

        long condensedDirtyFlags = dirtyFlags & 0x30L;
        float textMarginEnd;
        int favoriteIconVisibility;
        if (condensedDirtyFlags != 0) {
            if (condensedDirtyFlags != 0) {
                if (condensed) {
                    dirtyFlags |= 0x80L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
            }
            // The margin comes from one of two dimension resources picked by condensed. The
            // favorite icon is visible only in condensed mode and GONE otherwise.
            textMarginEnd = this.summaryText.getResources().getDimension(condensed ? 2131165272 : 2131165326);
            favoriteIconVisibility = condensed ? View.VISIBLE : View.GONE;
        }
        else {
            textMarginEnd = 0.0F;
            favoriteIconVisibility = 0;
        }

        long weightDirtyFlags = dirtyFlags & 0x29L;
        if (weightDirtyFlags != 0) {
            // fall back to metric units when no measurement system is set
            if (measurementSystemIsNull) {
                measurementSystem = MeasurementSystem.Metric;
            }
        }
        else {
            measurementSystem = null;
        }

        long sharedIconDirtyFlags = dirtyFlags & 0x23L;
        // True only when the model or highlight changed in this pass, the model is shared and the
        // row is highlighted. Example: a shared model with highlighted false gives false, so
        // bindGoneUnless receives false.
        boolean sharedAndHighlighted = sharedIconDirtyFlags != 0 && modelIsShared && highlighted;

        if ((dirtyFlags & 0x30L) != 0) {
            View summaryView = this.summaryText;
            // The summary text must sit in a ConstraintLayout, or this cast throws
            // ClassCastException. The float margin is truncated to whole pixels.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) summaryView.getLayoutParams();
            layoutParams.setMarginEnd((int) textMarginEnd);
            summaryView.setLayoutParams(layoutParams);
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
        }
        if (weightDirtyFlags != 0) {
            TextView summaryView = this.summaryText;
            UnitWeight metricUnit = UnitWeight.Grams;
            UnitWeight imperialUnit = UnitWeight.Grains;
            // Each missing producer, caliber or bullet becomes "-", so a null model still produces
            // a complete summary line.
            String producerName = modelAmmoProducerName == null ? "-" : modelAmmoProducerName;
            String caliberName = modelAmmoCaliberName == null ? "-" : modelAmmoCaliberName;
            String bulletLabel = modelAmmunitionBullet != null ? BallisticBindingAdapter.formatBulletLabel(summaryView.getContext(), modelAmmunitionBullet) : "-";
            // The weight is converted to the unit unitFor returns from grams and grains for the
            // system. A null system was replaced by Metric above. A missing weight counts as 0.0.
            Measurement weight = modelAmmoWeight != null ? modelAmmoWeight.convertTo(MeasurementAdapter.selectUnit(measurementSystem, metricUnit, imperialUnit)) : null;
            // The symbol comes from the same unit selection as the conversion, so the number and
            // its symbol share one unit.
            String weightSymbol = summaryView.getContext().getString(MeasurementAdapter.selectUnit(measurementSystem, metricUnit, imperialUnit).getSymbol());
            summaryView.setText(BallisticBindingAdapter.formatDropLabel(producerName, caliberName, bulletLabel, Double.valueOf(weight != null ? weight.value : 0.0), weightSymbol));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full pass installs the listeners; later passes never reattach them.
            CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, checkedChangeListener, null);
            this.favoriteIcon.setOnClickListener(clickListener);
        }
        if (sharedIconDirtyFlags != 0) {
            BindableAdapter.bindGoneUnless(this.sharedIcon, sharedAndHighlighted);
        }
        // Name, scope, type icon and favorite drawable depend only on the model, so a highlight or
        // unit change leaves them alone.
        if ((dirtyFlags & 0x21L) != 0) {
            this.typeIcon.setImageResource(modelTypeImage);
            TextViewBindingAdapter.setText(this.nameText, modelName);
            this.favoriteIcon.setImageDrawable(favoriteIconDrawable);
            TextViewBindingAdapter.setText(this.scopeText, modelScopeName);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        IBallisticProfileModel model = this.mModel;
        BallisticEntriesAdapter.ItemHandler itemHandler = this.mItemHandler;
        if (itemHandler != null) {
            itemHandler.onItemClick(model);
        }
    }

    @Override
    public final void onItemChecked(int sourceId, boolean checked) {
        IBallisticProfileModel model = this.mModel;
        BallisticEntriesAdapter.ItemHandler itemHandler = this.mItemHandler;
        if (itemHandler != null) {
            itemHandler.onItemSelected(model, checked);
        }
    }
}
