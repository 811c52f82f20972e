/*
 * Binds one diary list row. Each setter stores its value, ORs a dirty bit and requests a rebind.
 * executeBindings takes and clears those bits and refreshes only the views whose inputs changed.
 * From the entry it derives the date text, species name, weight, status drawable and the
 * visibility of the status icon, arrow and owner thumbnail. The included user-thumbnail binding is
 * invalidated, checked and executed together with this row. Checkbox and status-icon taps go, with
 * the current entry, to the item handler, which is read only when a tap happens.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.diary.adapters.DiaryEntriesAdapter;
import de.melledor.spo.hunting.diary.adapters.binding.DiaryImageBindingAdapterKt;
import de.melledor.spo.hunting.diary.adapters.binding.SpeciesBindingAdapterKt;
import de.melledor.spo.hunting.diary.models.DiaryImageModel;
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType;
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryCellModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitWeight;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

import java.util.Locale;

import org.joda.time.base.AbstractDateTime;

public class ListviewDiaryBindingImpl extends ListviewDiaryBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    /**
     * Sixteen-slot layout table for mapBindings; the view in slot 9 includes the user-thumbnail
     * layout, and that binding lands in slot 11.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Views found by id; mapBindings places them in slots 12 to 15, which the constructor does not
     * cast into fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(9, new String[] {"view_user_thumbnail"}, new int[] {11}, new int[] {2131624629});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429259, 12);
        sViewsWithIds.put(2131427985, 13);
        sViewsWithIds.put(2131427506, 14);
        sViewsWithIds.put(2131428102, 15);
    }
    // bit 0x80 requests a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Callback wrappers are created once in the constructor with source ids 1 and 2. They call
     * back into onItemChecked and onCallbackClick and are attached to the views on the first full
     * bind.
     */
    @Nullable
    public final OnCheckedChangeListener mCheckedListener;
    @Nullable
    public final OnClickListener mClickListener;

    /**
     * mapBindings walks the inflated row and fills the 16-slot array that the private constructor
     * unpacks.
     */
    public ListviewDiaryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ListviewDiaryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match what sits in that slot; slot 11 holds the included thumbnail
        // binding, not a plain view.
        super(bindingComponent, root
            , (CoordinatorLayout) bindings[0]
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (PercentRelativeLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ViewUserThumbnailBinding) bindings[11]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.dateView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        // Registers the included thumbnail binding as a child of this one; this is skipped when
        // slot 11 held nothing.
        ViewDataBinding containedBinding = this.userThumbnail;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.statusImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        root.setTag(2131427809, this);
        // listeners
        mCheckedListener = new OnCheckedChangeListener(this, 1);
        mClickListener = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * The flags are replaced, not ORed, with 0x80, which every mask in executeBindings includes,
     * so all views are refreshed. The thumbnail binding keeps its own flags, so it is invalidated
     * separately.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        userThumbnail.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this row has any dirty bit or the included thumbnail binding still
     * has unbound changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (userThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id not listed. Ids 85 and
     * 72 are unboxed, so their value must be a non-null Boolean.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (101 == variableId) {
            setEntry((DiaryEntryCellModel) variable);
        }
        else if (85 == variableId) {
            setCheckable((Boolean) variable);
        }
        else if (42 == variableId) {
            setItemHandler((DiaryEntriesAdapter.ItemHandler) variable);
        }
        else if (83 == variableId) {
            setCheckedState((ObservableBoolean) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((MeasurementSystem) variable);
        }
        else {
            if (72 != variableId) {
                return false;
            }
            setSelected((Boolean) variable);
        }
        return true;
    }

    /**
     * Only stores the handler and marks bit 0x10, which no view mask tests; the callbacks read
     * mItemHandler when a tap happens.
     */
    @Override
    public final void setItemHandler(@Nullable DiaryEntriesAdapter.ItemHandler ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * Bit 0x40 feeds only the status-icon visibility, through mask 0xc0.
     */
    @Override
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    /**
     * Registering the observable in local slot 1 means its changes arrive in onFieldChange and set
     * bit 0x2 without another setter call. Passing null drops the observation.
     */
    @Override
    public final void setCheckedState(@Nullable ObservableBoolean CheckedState) {
        updateRegistration(1, CheckedState);
        this.mCheckedState = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    /**
     * Bit 0x8 affects only the arrow visibility, which also needs the entry to be shared.
     */
    @Override
    public final void setCheckable(boolean Checkable) {
        this.mCheckable = Checkable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    /**
     * Bit 0x20 causes the weight to be re-read and the subtitle redrawn, through mask 0xa4.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    /**
     * Bit 0x4 is in every view mask except 0xc0, so a new entry refreshes texts, images, weight,
     * arrow and thumbnail visibility, but not the status-icon visibility.
     */
    @Override
    public final void setEntry(@Nullable DiaryEntryCellModel Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Local slot 0 is the included thumbnail binding and slot 1 the checked-state observable; any
     * other slot returns false. For the thumbnail, only fieldId 0 counts as a change and marks bit
     * 0x1.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableBoolean checkedState = (ObservableBoolean) object;
            return onChangeCheckedState(fieldId);
        }
        ViewUserThumbnailBinding thumbnailBinding = (ViewUserThumbnailBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    /**
     * Returns true, so a rebind follows, only when fieldId is 0; any other field id of the
     * observable is reported as no change.
     */
    public final boolean onChangeCheckedState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Input bits are 0x1 thumbnail, 0x2 checked state, 0x4 entry, 0x8 checkable, 0x10 item
     * handler, 0x20 measurement system, 0x40 selected and 0x80 full rebind. Each group of views
     * tests a mask of these bits. Bits from 0x100 upward are added during the pass to record which
     * branch a value took.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // marks its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryEntryCellModel entry = mEntry;
        boolean checkable = mCheckable;
        ObservableBoolean checkedState = mCheckedState;
        MeasurementSystem measurementSystem = mMeasurementSystem;
        boolean selected = mSelected;
        Measurement entryWeight;
        boolean entryShared;
        Locale locale;
        Drawable statusDrawable;
        int entryTypeDrawable;
        UserInfoModel entryOwner;
        DiaryEntryType entryType;
        String entryDate;
        DiaryImageModel entryImage;
        String entrySpecies;
        // Mask 0xac covers full rebind, measurement system, checkable and entry. Unless one of
        // those changed, entry values stay null, false or 0.
        if ((dirtyFlags & 0xacL) != 0L) {
            // Entry fields are read only under mask 0x84, meaning a full rebind or a new entry. A
            // null entry yields null texts and images, false for favourite and drawable id 0.
            long entryDirty = dirtyFlags & 0x84L;
            if (entryDirty != 0L) {
                AbstractDateTime date;
                IGlobalSettings settings;
                Boolean favorite;
                if (entry != null) {
                    entryImage = entry.getImage();
                    date = entry.getDate();
                    entryType = entry.getType();
                    entryOwner = entry.getOwner();
                    settings = entry.settings;
                    favorite = entry.getFavorite();
                    entrySpecies = entry.getSpecies();
                } else {
                    favorite = null;
                    entrySpecies = null;
                    entryImage = null;
                    date = null;
                    entryType = null;
                    entryOwner = null;
                    settings = null;
                }
                // safeUnbox turns a null favourite into false, so a missing flag shows the
                // non-favourite status drawable.
                boolean isFavorite = ViewDataBinding.safeUnbox(favorite);
                if (entryDirty != 0L) {
                    dirtyFlags |= isFavorite ? 0x20000L : 0x10000L;
                }
                if (date != null) {
                    // The Joda pattern gives a two-digit day, a two-digit month and a four-digit
                    // year separated by dots. A null date leaves the date text null.
                    entryDate = date.toString("dd.MM.yyyy");
                } else {
                    entryDate = null;
                }
                entryTypeDrawable = entryType != null ? entryType.getDrawable() : 0;
                GlobalConstants.Settings.AppLanguage language;
                if (settings != null) {
                    language = settings.getAppLanguage();
                } else {
                    language = null;
                }
                // Picks one of two drawables by the favourite flag, loaded through the status
                // icon's own context.
                if (isFavorite) {
                    statusDrawable = AppCompatResources.getDrawable(statusImage.getContext(), 2131232517);
                } else {
                    statusDrawable = AppCompatResources.getDrawable(statusImage.getContext(), 2131232518);
                }
                if (language != null) {
                    locale = language.getLocale();
                } else {
                    locale = null;
                }
            } else {
                statusDrawable = null;
                locale = null;
                entrySpecies = null;
                entryImage = null;
                entryDate = null;
                entryType = null;
                entryOwner = null;
                entryTypeDrawable = 0;
            }
            // Weight is read when the full, measurement or entry bit is set and an entry exists.
            // It is re-read when only the measurement system changed, because the subtitle is
            // rebuilt from it.
            if ((dirtyFlags & 0xa4L) != 0L && entry != null) {
                entryWeight = entry.getWeight();
            } else {
                entryWeight = null;
            }
            // The shared flag uses mask 0x8c (full rebind, checkable, entry); a null entry or a
            // null flag counts as not shared.
            long sharedDirty = dirtyFlags & 0x8cL;
            if (sharedDirty != 0L) {
                Boolean shared;
                if (entry != null) {
                    shared = entry.getShared();
                } else {
                    shared = null;
                }
                entryShared = ViewDataBinding.safeUnbox(shared);
                if (sharedDirty != 0L) {
                    dirtyFlags |= entryShared ? 0x800L : 0x400L;
                }
            } else {
                entryShared = false;
            }
        } else {
            entryShared = false;
            statusDrawable = null;
            entryTypeDrawable = 0;
            locale = null;
            entrySpecies = null;
            entryImage = null;
            entryDate = null;
            entryType = null;
            entryOwner = null;
            entryWeight = null;
        }
        // Mask 0x86 covers full rebind, entry and checked state. A null observable counts as
        // unchecked, and bit 0x200 records a checked state for the thumbnail decision below.
        long checkedDirty = dirtyFlags & 0x86L;
        boolean isChecked;
        if (checkedDirty != 0L) {
            if (checkedState != null) {
                isChecked = checkedState.get();
            } else {
                isChecked = false;
            }
            if (checkedDirty != 0L) {
                if (isChecked) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            isChecked = false;
        }
        // Only bit 0x40 or 0x80 recomputes the status-icon visibility. Otherwise the default 0 is
        // never applied, because the setVisibility call below uses the same mask.
        long selectedDirty = dirtyFlags & 0xc0L;
        int statusImageVisibility;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                dirtyFlags |= selected ? 0x2000L : 0x1000L;
            }
            // INVISIBLE unless selected
            if (!selected) {
                statusImageVisibility = 4;
            } else {
                statusImageVisibility = 0;
            }
        } else {
            statusImageVisibility = 0;
        }
        boolean showThumbnail;
        // The owner decides the thumbnail only when bit 0x200, meaning checked, was set during
        // this pass. Otherwise showThumbnail starts false.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (entry != null) {
                entryOwner = entry.getOwner();
            }
            showThumbnail = entryOwner != null;
        } else {
            showThumbnail = false;
        }
        long thumbnailDirty = dirtyFlags & 0x86L;
        int userThumbnailVisibility;
        // For example, checkedState true with an owner set gives bit 0x200, showThumbnail true and
        // visibility 0. With a null checkedState, isChecked is false, showThumbnail false and
        // visibility 8.
        if (thumbnailDirty != 0L) {
            if (!isChecked) {
                showThumbnail = false;
            }
            if (thumbnailDirty != 0L) {
                dirtyFlags |= showThumbnail ? 0x8000L : 0x4000L;
            }
            // GONE unless checked and the entry has an owner
            if (!showThumbnail) {
                userThumbnailVisibility = 8;
            } else {
                userThumbnailVisibility = 0;
            }
        } else {
            userThumbnailVisibility = 0;
        }
        // The value passed to bindGoneUnless is true only when checkable is true and the entry is
        // shared. For example, checkable true with a non-shared entry passes false. When no bit of
        // 0x8c is set, the arrow is left untouched.
        long sharedFlags = dirtyFlags & 0x8cL;
        if (sharedFlags == 0L || !entryShared) {
            checkable = false;
        }
        // Listeners are attached only on a full rebind, since the same two wrapper objects are
        // used for the life of the binding.
        if ((dirtyFlags & 0x80L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, mCheckedListener, null);
            this.statusImage.setOnClickListener(mClickListener);
        }
        // All entry-derived views are written together under mask 0x84, so a null entry resets
        // them all. setImageResource receives 0 when the entry or its type is null.
        if ((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, entryDate);
            this.thumbnailImage.setImageResource(entryTypeDrawable);
            ImageView imageView = this.iconImage;
            // The same drawable resource is loaded twice and passed as two separate arguments to
            // bindDiaryImage.
            DiaryImageBindingAdapterKt.bindDiaryImage(imageView, entryImage, AppCompatResources.getDrawable(imageView.getContext(), 2131231882),
                    AppCompatResources.getDrawable(this.iconImage.getContext(), 2131231882));
            this.userThumbnail.setAvatar(entryOwner);
            this.statusImage.setImageDrawable(statusDrawable);
            SpeciesBindingAdapterKt.bindSpeciesName(this.titleView, locale, entrySpecies);
            BindableAdapter.bindStringResText(this.detailView, entryType);
        }
        if (sharedFlags != 0L) {
            BindableAdapter.bindGoneUnless(this.arrowImage, checkable);
        }
        // Written under the same mask 0x86 that computed it, so the applied value always comes
        // from this pass.
        if ((dirtyFlags & 0x86L) != 0L) {
            this.userThumbnail.getRoot().setVisibility(userThumbnailVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.statusImage.setVisibility(statusImageVisibility);
        }
        // The subtitle is rebuilt from the entry weight, the two weight units, the current
        // measurement system and the fixed arguments shown. A null weight or system is passed on
        // as it is.
        if ((dirtyFlags & 0xa4L) != 0L) {
            MeasurementAdapter.setMeasurementTextLimited(this.subtitleView, entryWeight, UnitWeight.Kilograms, UnitWeight.Pound, measurementSystem, 2, UnitShowType.WithSymbolShort);
        }
        // Runs the included thumbnail binding's pending bindings now, so the avatar set above is
        // applied in this pass.
        executeBindingsOn(userThumbnail);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // sourceId is not consulted, since this callback is attached only to the status icon. The
        // handler receives the current entry, which may be null, and nothing happens without a
        // handler.
        DiaryEntryCellModel entry = mEntry;
        DiaryEntriesAdapter.ItemHandler itemHandler = mItemHandler;
        if (itemHandler != null) {
            itemHandler.onItemClick(entry);
        }
    }

    @Override
    public final void onItemChecked(int sourceId, boolean checked) {
        // Passes the new checked value and the current entry to the handler; nothing happens when
        // no handler is set.
        DiaryEntryCellModel entry = mEntry;
        DiaryEntriesAdapter.ItemHandler itemHandler = mItemHandler;
        if (itemHandler != null) {
            itemHandler.onItemSelectionChanged(entry, checked);
        }
    }
}
