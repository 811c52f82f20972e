/*
 * Connects a HuntingGroundViewModel to a hunting ground row: name, images, sizes, badges, a
 * favourite check box and an included avatars layout. The view model arrives through setVariable,
 * which sets dirty bit 0x200. executeBindings registers each of its nine observables under a slot
 * 0 to 8, and a change in slot n sets bit 1 << n through onFieldChange. Each pass takes and clears
 * the bits, rereads only the observables whose bit or 0x600 (new view model or full invalidation)
 * is set, re-registers them and writes the matching views. The included binding is invalidated,
 * queried and executed together with this one, and the check box writes user changes back through
 * an inverse listener.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitArea;

public class ListviewHuntingGroundBindingImpl extends ListviewHuntingGroundBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve binding slots in all: slot 8 (contentLayout) hosts an include whose binding lands
        // in slot 10, and the iconHolder view is mapped to slot 11 by id only, with no field
        // keeping it.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(
            8,
            new String[]{"layout_hunting_ground_members_avatars"},
            new int[]{10},
            new int[]{de.melledor.spo.hunting.R.layout.layout_hunting_ground_members_avatars});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.iconHolder, 11);
    }

    /**
     * Binding of the included avatars layout; invalidateAll, hasPendingBindings and
     * executeBindings each forward to it.
     */
    @Nullable
    public final LayoutHuntingGroundMembersAvatarsBinding mboundView81;
    // Inverse binding: writes the check box state back into viewModel.editing
    public final androidx.databinding.InverseBindingListener favoriteCheckBoxcheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = favoriteCheckBox.isChecked();
            de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel viewModel = mViewModel;
            // With no view model or no editing observable attached, the tap changes only the check
            // box itself.
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelEditing = viewModel.editing;
                if (viewModelEditing != null) {
                    viewModelEditing.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;

    public ListviewHuntingGroundBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListviewHuntingGroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array follows layout slot order, not field order: the name text is slot 3,
        // the status icon slot 2 and the size text slot 4.
        super(bindingComponent, root
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        this.coordinatorLayout.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.viewName.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView81 = (LayoutHuntingGroundMembersAvatarsBinding) bindings[10];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView81);
        this.areaText.setTag(null);
        this.subtitleText.setTag(null);
        this.sizeText.setTag(null);
        this.iconImage.setTag(null);
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 falls inside every mask executeBindings tests (each is 0x600 plus a field
                // bit), forcing a complete pass; the include is invalidated separately because it
                // keeps its own flags.
                mDirtyFlags = 0x400L;
        }
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because this row's executeBindings is
        // what runs it.
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 101 is accepted; it replaces the view model and sets 0x200, which with 0x400
        // gates every read, so all observables get re-registered against the new instance.
        if (101 == variableId) {
            this.mViewModel = (de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 image, 1 unread, 2 editing, 3
        // groundSize, 4 busy, 5 noGoAreaCount, 6 name, 7 noGoSize, 8 favourite. Each case sets bit
        // 1 << slot; only fieldId 0 counts, and any other field id returns false so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeVisible(fieldId);
            case 2 :
                return onChangeChecked(fieldId);
            case 3 :
                return onChangeSize(fieldId);
            case 4 :
                return onChangeClickable(fieldId);
            case 5 :
                return onChangeCount(fieldId);
            case 6 :
                return onChangeTitle(fieldId);
            case 7 :
                return onChangeSize1(fieldId);
            case 8 :
                return onChangeIconVisible(fieldId);
            default :
                return false;
        }
    }
    /**
     * Reached only through onFieldChange; the bit set here is the one executeBindings pairs with
     * 0x600 for the same slot.
     */
    public final boolean onChangeChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeClickable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSize1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSize(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock lets changes arriving mid-pass set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundViewModel viewModel = mViewModel;
        HuntingGroundImageModel viewModelImageGet;
        boolean viewModelEditingGet;
        BindableMeasurement<UnitArea> viewModelGroundSize;
        HuntingGroundModel viewModelGroundModel;
        boolean viewModelBusyGet;
        int viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE;
        String viewModelNameGet;
        BindableMeasurement<UnitArea> viewModelNoGoSize;
        Drawable favouriteDrawable;
        int unreadViewVISIBLEViewGONE;
        boolean clickable;

        // 0x7ff covers every input bit; when none is set every view write below is skipped and
        // only the included binding is executed.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField viewModelImage;
                if (viewModel != null) {
                    viewModelImage = viewModel.image;
                } else {
                    viewModelImage = null;
                }
                // Registering on every relevant pass ties slot 0 to the current observable; with a
                // null view model the slot is cleared, so a previous model's changes no longer
                // mark this row.
                updateRegistration(0, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGet = (HuntingGroundImageModel) viewModelImage.get();
                } else {
                    viewModelImageGet = null;
                }
            } else {
                viewModelImageGet = null;
            }
            long unreadDirty = dirtyFlags & 0x602L;
            if (unreadDirty != 0L) {
                ObservableBoolean viewModelUnread;
                if (viewModel != null) {
                    viewModelUnread = viewModel.unread;
                } else {
                    viewModelUnread = null;
                }
                updateRegistration(1, viewModelUnread);
                boolean viewModelUnreadGet;
                if (viewModelUnread != null) {
                    viewModelUnreadGet = viewModelUnread.get();
                } else {
                    viewModelUnreadGet = false;
                }
                if (unreadDirty != 0L) {
                    // 0x10000 or 0x8000 records which branch was taken; the status icon is visible
                    // only while unread is true and GONE otherwise.
                    dirtyFlags |= viewModelUnreadGet ? 0x10000L : 0x8000L;
                }
                if (!viewModelUnreadGet) {
                    unreadViewVISIBLEViewGONE = View.GONE;
                } else {
                    unreadViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                unreadViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableBoolean viewModelEditing;
                if (viewModel != null) {
                    viewModelEditing = viewModel.editing;
                } else {
                    viewModelEditing = null;
                }
                updateRegistration(2, viewModelEditing);
                if (viewModelEditing != null) {
                    viewModelEditingGet = viewModelEditing.get();
                } else {
                    viewModelEditingGet = false;
                }
            } else {
                viewModelEditingGet = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                if (viewModel != null) {
                    viewModelGroundSize = viewModel.groundSize;
                } else {
                    viewModelGroundSize = null;
                }
                updateRegistration(3, viewModelGroundSize);
            } else {
                viewModelGroundSize = null;
            }
            // groundModel is a plain field with no registration, so the avatars include sees a new
            // ground only when the view model is replaced or everything is invalidated.
            viewModelGroundModel = (dirtyFlags & 0x600L) != 0L && viewModel != null ? viewModel.groundModel : null;
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableBoolean viewModelBusy;
                if (viewModel != null) {
                    viewModelBusy = viewModel.busy;
                } else {
                    viewModelBusy = null;
                }
                updateRegistration(4, viewModelBusy);
                if (viewModelBusy != null) {
                    viewModelBusyGet = viewModelBusy.get();
                } else {
                    viewModelBusyGet = false;
                }
                // A busy row is not clickable: busy true gives clickable false for both the root
                // layout and the icon.
                clickable = !viewModelBusyGet;
            } else {
                viewModelBusyGet = false;
                clickable = false;
            }
            long noGoAreaCountDirty = dirtyFlags & 0x620L;
            if (noGoAreaCountDirty != 0L) {
                ObservableField viewModelNoGoAreaCount;
                if (viewModel != null) {
                    viewModelNoGoAreaCount = viewModel.noGoAreaCount;
                } else {
                    viewModelNoGoAreaCount = null;
                }
                updateRegistration(5, viewModelNoGoAreaCount);
                // safeUnbox turns a missing count into 0, so null or 0 makes the area texts
                // INVISIBLE, keeping their space, while a count of 3 shows them.
                boolean hasNoGoAreas = safeUnbox(viewModelNoGoAreaCount != null ? (Integer) viewModelNoGoAreaCount.get() : null) > 0;
                if (noGoAreaCountDirty != 0L) {
                    dirtyFlags |= hasNoGoAreas ? 0x4000L : 0x2000L;
                }
                if (!hasNoGoAreas) {
                    viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                } else {
                    viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
            } else {
                viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE = 0;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                updateRegistration(6, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = (String) viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    viewModelNoGoSize = viewModel.noGoSize;
                } else {
                    viewModelNoGoSize = null;
                }
                updateRegistration(7, viewModelNoGoSize);
            } else {
                viewModelNoGoSize = null;
            }
            long favouriteDirty = dirtyFlags & 0x700L;
            if (favouriteDirty != 0L) {
                ObservableBoolean viewModelFavourite;
                if (viewModel != null) {
                    viewModelFavourite = viewModel.favourite;
                } else {
                    viewModelFavourite = null;
                }
                updateRegistration(8, viewModelFavourite);
                boolean viewModelFavouriteGet;
                if (viewModelFavourite != null) {
                    viewModelFavouriteGet = viewModelFavourite.get();
                } else {
                    viewModelFavouriteGet = false;
                }
                if (favouriteDirty != 0L) {
                    dirtyFlags |= viewModelFavouriteGet ? 0x1000L : 0x800L;
                }
                // One of two drawable resources is picked by the favourite flag and loaded with
                // the icon's context.
                favouriteDrawable = AppCompatResources.getDrawable(iconImage.getContext(), viewModelFavouriteGet ? 2131232517 : 2131232518);
            } else {
                favouriteDrawable = null;
            }
        } else {
            // These defaults are never written, since every view write below is gated by a mask
            // that fails in this branch.
            favouriteDrawable = null;
            unreadViewVISIBLEViewGONE = 0;
            viewModelImageGet = null;
            viewModelEditingGet = false;
            clickable = false;
            viewModelGroundModel = null;
            viewModelGroundSize = null;
            viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE = 0;
            viewModelBusyGet = false;
            viewModelNameGet = null;
            viewModelNoGoSize = null;
        }

        // busy drives three views: root and icon clickability, and the check box through
        // bindGoneUnless.
        if ((dirtyFlags & 0x610L) != 0L) {
            this.coordinatorLayout.setClickable(clickable);
            BindableAdapter.bindGoneUnless(this.favoriteCheckBox, viewModelBusyGet);
            this.iconImage.setClickable(clickable);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, viewModelEditingGet);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // The listeners are attached once per full invalidation rather than per view model,
            // because the inverse listener reads mViewModel each time it fires.
            CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, favoriteCheckBoxcheckedAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.viewName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ImageView view = this.imageView;
            // loadModelImage receives the image model, which may be null, and two drawables loaded
            // from the same resource.
            MyProductsBindingAdapterKt.loadModelImage(view, viewModelImageGet, AppCompatResources.getDrawable(view.getContext(), 2131231882), AppCompatResources.getDrawable(this.imageView.getContext(), 2131231882));
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.statusIcon.setVisibility(unreadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            this.mboundView81.setHuntingGround(viewModelGroundModel);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.areaText.setVisibility(viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE);
            this.subtitleText.setVisibility(viewModelNoGoAreaCountInt0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Both size texts use the same adapter with true as the last argument; the area text's
            // visibility is set together with the subtitle's.
            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.areaText, viewModelNoGoSize, true);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.sizeText, viewModelGroundSize, true);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            this.iconImage.setImageDrawable(favouriteDrawable);
        }
        // Runs after this row's own writes, so the avatars include renders with the ground model
        // just passed to it.
        executeBindingsOn(mboundView81);
    }
}
