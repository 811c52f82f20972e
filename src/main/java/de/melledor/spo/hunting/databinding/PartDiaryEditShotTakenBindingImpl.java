/*
 * Binds a diary entry's shot section to a DiaryBaseEntryViewModel: product, manufacturer, two
 * distance measurements, comment, notes and several visibility flags. The view model's observable
 * values, the setters and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes those bits and refreshes just the views whose masks they hit. The
 * comment text and the "no product" switch also flow back into the view model through two inverse
 * listeners, which executeBindings attaches during a full invalidation. Each observable it reads
 * is registered under a local field id, and onFieldChange maps that id back to a dirty bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public class PartDiaryEditShotTakenBindingImpl extends PartDiaryEditShotTakenBinding  {

    /**
     * Pairs a view id with the slot it takes in the array that mapBindings fills; these views take
     * slots 15 to 20, after the tagged views in slots 0 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428356, 15);
        sViewsWithIds.put(2131427927, 16);
        sViewsWithIds.put(2131427928, 17);
        sViewsWithIds.put(2131428265, 18);
        sViewsWithIds.put(2131429721, 19);
        sViewsWithIds.put(2131427469, 20);
    }
    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView distanceUnitText;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final TextView shotDistanceUnitText;
    @NonNull
    public final SwitchCompat noProductSwitch;
    /**
     * Bit map of pending work: 0x1 shot distance, 0x2 comment, 0x4 notes, 0x8 showShotFields, 0x10
     * product, 0x20 distance, 0x40 noProduct, 0x80 showLocation, 0x100 view model replaced, 0x200
     * full invalidation. It starts at -1 so that every bit is set until invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final InverseBindingListener shotCommentTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // writes the edited comment back into the view model
            PartDiaryEditShotTakenBinding binding = PartDiaryEditShotTakenBindingImpl.this;
            // Reads angleLabel, the view that executeBindings fills with the shot comment, so the
            // comment goes back into the same ObservableField it came from.
            String text = TextViewBindingAdapter.getTextString(binding.angleLabel);
            DiaryBaseEntryViewModel viewModel = binding.mViewModel;
            // With no view model or no comment field, the user's edit is dropped and not stored
            // anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelShotComment = viewModel.getShotComment();
                if (viewModelShotComment != null) {
                    // Setting the field triggers onFieldChange with local id 1, which sets bit
                    // 0x2, so the next pass writes the same text back into angleLabel.
                    viewModelShotComment.set(text);
                }
            }
        }
    };
    public final InverseBindingListener noProductCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // writes the switch state back into the view model
            PartDiaryEditShotTakenBindingImpl binding = PartDiaryEditShotTakenBindingImpl.this;
            // The switch is the only source for this value; setChecked in executeBindings drives
            // the other direction.
            boolean checked = binding.noProductSwitch.isChecked();
            DiaryBaseEntryViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelNoProduct = viewModel.getNoProduct();
                if (viewModelNoProduct != null) {
                    viewModelNoProduct.set(checked);
                }
            }
        }
    };

    public PartDiaryEditShotTakenBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 21 views from the inflated layout, and the private constructor
        // below hands them to the fields by index.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private PartDiaryEditShotTakenBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (EditText) bindings[5]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[12]
            , (EditText) bindings[11]
            , (TextView) bindings[3]
            , (ImageView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find each view, so the tags no longer mark
        // these views as unbound.
        this.distanceEdit.setTag(null);
        this.angleEdit.setTag(null);
        this.distanceLabel.setTag(null);
        this.shotLayout.setTag(null);
        this.angleLabel.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.productNameText = (TextView) bindings[13];
        this.productNameText.setTag(null);
        this.distanceUnitText = (TextView) bindings[2];
        this.distanceUnitText.setTag(null);
        this.locationLayout = (LinearLayout) bindings[4];
        this.locationLayout.setTag(null);
        this.shotDistanceUnitText = (TextView) bindings[6];
        this.shotDistanceUnitText.setTag(null);
        this.noProductSwitch = (SwitchCompat) bindings[9];
        this.noProductSwitch.setTag(null);
        this.shotLabel.setTag(null);
        this.shotIcon.setTag(null);
        this.shotEdit.setTag(null);
        this.unitLabel.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131427809, this);
        // Sets the full-invalidation bit so that the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x200 is part of every mask used in
                // executeBindings, so the bits it replaces would be covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 101 is the variable id of viewModel, the same id passed to notifyPropertyChanged in
            // setViewModel; any other id returns false, so the caller can see that the variable
            // was not taken.
            if (101 == variableId) {
                setViewModel((DiaryBaseEntryViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryBaseEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every section mask, so a new view model makes every section re-read
            // its values and move its registration to the new observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, for example 4
        // for the product field; fieldId 0 means the whole observable changed, and any other
        // fieldId returns false and schedules nothing.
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
                return onChangeViewModelShotComment(fieldId);
            case 2 :
                return onChangeViewModelShotNotes(fieldId);
            case 3 :
                return onChangeViewModelShowShotFields(fieldId);
            case 4 :
                return onChangeViewModelProduct(fieldId);
            case 5 :
                return onChangeViewModelDistance(fieldId);
            case 6 :
                return onChangeViewModelNoProduct(fieldId);
            case 7 :
                return onChangeViewModelShowLocation(fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets the bit that matches its local field; for example a comment
     * change sets 0x2, which only the 0x302 mask reacts to, so a single comment edit rebinds
     * angleLabel and nothing else.
     */
    public final boolean onChangeViewModelShotComment(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShotNotes(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowShotFields(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDistance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNoProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowLocation(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock, so that a change that arrives
            // during this pass sets fresh bits for the next one and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryBaseEntryViewModel viewModel = mViewModel;
        String shotComment;
        String shotNotes;
        boolean manufacturerMissing;
        boolean commentVisible;
        boolean noProduct;
        boolean showShotFields;
        int shotDistanceSymbolId;
        BindableMeasurement<UnitDistance> shotDistance;
        int distanceSymbolId;
        boolean showLocation;
        BindableMeasurement<UnitDistance> distance;
        String productName;
        String image;
        boolean hasProduct;
        String manufacturerName;
        // 0x3ff covers bits 0x1 to 0x200; when none is set, every value falls to the defaults in
        // the else branch and no view setter below runs.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                if (viewModel != null) {
                    shotDistance = viewModel.getShotDistance();
                } else {
                    shotDistance = null;
                }
                // Registering again on each pass makes the listener follow whatever object the
                // view model currently returns, or none when it is null.
                updateRegistration(0, shotDistance);
                if (shotDistance != null) {
                    // getSymbolId gives a resource id for the unit text; 0 stands for a missing
                    // measurement, and the matching setText runs only under the same mask.
                    shotDistanceSymbolId = shotDistance.getSymbolId();
                } else {
                    shotDistanceSymbolId = 0;
                }
            } else {
                shotDistance = null;
                shotDistanceSymbolId = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<String> viewModelShotComment;
                if (viewModel != null) {
                    viewModelShotComment = viewModel.getShotComment();
                } else {
                    viewModelShotComment = null;
                }
                updateRegistration(1, viewModelShotComment);
                if (viewModelShotComment != null) {
                    shotComment = viewModelShotComment.get();
                } else {
                    shotComment = null;
                }
            } else {
                shotComment = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableField<String> viewModelShotNotes;
                if (viewModel != null) {
                    viewModelShotNotes = viewModel.getShotNotes();
                } else {
                    viewModelShotNotes = null;
                }
                updateRegistration(2, viewModelShotNotes);
                if (viewModelShotNotes != null) {
                    shotNotes = viewModelShotNotes.get();
                } else {
                    shotNotes = null;
                }
            } else {
                shotNotes = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableBoolean viewModelShowShotFields;
                if (viewModel != null) {
                    viewModelShowShotFields = viewModel.showShotFields;
                } else {
                    viewModelShowShotFields = null;
                }
                updateRegistration(3, viewModelShowShotFields);
                if (viewModelShowShotFields != null) {
                    showShotFields = viewModelShowShotFields.get();
                } else {
                    showShotFields = false;
                }
            } else {
                showShotFields = false;
            }
            long productFlags = dirtyFlags & 0x310L;
            if (productFlags != 0L) {
                ObservableField<MyProductInfoModel> viewModelProduct;
                if (viewModel != null) {
                    viewModelProduct = viewModel.getProduct();
                } else {
                    viewModelProduct = null;
                }
                updateRegistration(4, viewModelProduct);
                MyProductInfoModel product;
                if (viewModelProduct != null) {
                    product = viewModelProduct.get();
                } else {
                    product = null;
                }
                if (product != null) {
                    manufacturerName = product.getManufacturerName();
                    productName = product.getProductName();
                } else {
                    manufacturerName = null;
                    productName = null;
                }
                hasProduct = product != null;
                // True both when there is no product and when the product has no manufacturer
                // name; for example, a product with a name but a null manufacturer gives
                // hasProduct true and manufacturerMissing true.
                manufacturerMissing = manufacturerName == null;
                if (productFlags != 0L) {
                    // Records in the local copy which branch of the manufacturer text was chosen;
                    // 0x400 and 0x800 lie outside every mask tested below.
                    dirtyFlags |= manufacturerMissing ? 0x800L : 0x400L;
                }
            } else {
                hasProduct = false;
                manufacturerName = null;
                manufacturerMissing = false;
                productName = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                if (viewModel != null) {
                    distance = viewModel.getDistance();
                } else {
                    distance = null;
                }
                updateRegistration(5, distance);
                distanceSymbolId = distance != null ? distance.getSymbolId() : 0;
            } else {
                distanceSymbolId = 0;
                distance = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableBoolean viewModelNoProduct;
                if (viewModel != null) {
                    viewModelNoProduct = viewModel.getNoProduct();
                } else {
                    viewModelNoProduct = null;
                }
                updateRegistration(6, viewModelNoProduct);
                if (viewModelNoProduct != null) {
                    noProduct = viewModelNoProduct.get();
                } else {
                    noProduct = false;
                }
                // Only computed when noProduct is read, so when bit 0x40 is clear this stays false
                // and is not used.
                commentVisible = !noProduct;
            } else {
                noProduct = false;
                commentVisible = false;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableBoolean viewModelShowLocation;
                if (viewModel != null) {
                    viewModelShowLocation = viewModel.showLocation;
                } else {
                    viewModelShowLocation = null;
                }
                updateRegistration(7, viewModelShowLocation);
                if (viewModelShowLocation != null) {
                    showLocation = viewModelShowLocation.get();
                } else {
                    showLocation = false;
                }
            } else {
                showLocation = false;
            }
            // The category is read but never registered, so a category change shows up only after
            // setViewModel or invalidateAll, whose bits form the 0x300 mask.
            if ((dirtyFlags & 0x300L) != 0L) {
                MPDatabaseCategoryModel viewModelCategory;
                if (viewModel != null) {
                    viewModelCategory = viewModel.getCategory();
                } else {
                    viewModelCategory = null;
                }
                if (viewModelCategory != null) {
                    image = viewModelCategory.image;
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
        } else {
            image = null;
            shotComment = null;
            hasProduct = false;
            productName = null;
            commentVisible = false;
            shotNotes = null;
            manufacturerMissing = false;
            manufacturerName = null;
            shotDistance = null;
            distance = null;
            showLocation = false;
            distanceSymbolId = 0;
            shotDistanceSymbolId = 0;
            showShotFields = false;
            noProduct = false;
        }
        // The second pass over the product bits replaces a missing manufacturer with the resource
        // text, so unitLabel never gets null while a product section is refreshed.
        long productFlags = dirtyFlags & 0x310L;
        if (productFlags != 0L) {
            // falls back to a resource text when no manufacturer is known
            if (manufacturerMissing) {
                manufacturerName = String.format(unitLabel.getResources().getString(2132019122));
            }
        } else {
            manufacturerName = null;
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // distanceEdit shows the distance and distanceUnitText shows its unit symbol; both
            // change together under mask 0x320.
            BindableMeasurementAdapter.bindMeasurementText(this.distanceEdit, distance);
            this.distanceUnitText.setText(distanceSymbolId);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // angleEdit and shotDistanceUnitText carry the shot distance, under the shot distance
            // bit 0x1.
            BindableMeasurementAdapter.bindMeasurementText(this.angleEdit, shotDistance);
            this.shotDistanceUnitText.setText(shotDistanceSymbolId);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // distanceLabel holds the shot notes here; its visibility is set separately by
            // showLocation below.
            TextViewBindingAdapter.setText(this.distanceLabel, shotNotes);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // All four views are hidden together when showLocation is false and shown together
            // when it is true.
            BindableAdapter.bindGoneUnless(this.distanceLabel, showLocation);
            BindableAdapter.bindGoneUnless(this.locationLayout, showLocation);
            BindableAdapter.bindGoneUnless(this.shotLabel, showLocation);
            BindableAdapter.bindGoneUnless(this.shotEdit, showLocation);
        }
        // Runs only on a full invalidation: the hint texts and both inverse listeners are set up
        // here and not on each later rebind.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextView notesView = this.distanceLabel;
            BindableAdapter.bindHintText(notesView, notesView.getResources().getString(2132020503));
            // Only the after-change callback is given, so every edit of angleLabel calls
            // shotCommentTextListener.
            TextViewBindingAdapter.setTextWatcher(this.angleLabel, null, null, null, shotCommentTextListener);
            TextView productView = this.productNameText;
            BindableAdapter.bindHintText(productView, productView.getResources().getString(2132020503));
            CompoundButtonBindingAdapter.setListeners(this.noProductSwitch, null, noProductCheckedListener);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            BindableAdapter.bindGoneUnless(this.shotLayout, noProduct);
            // angleLabel holds the shot comment and is shown only when noProduct is false;
            // shotLayout shows in the opposite case.
            BindableAdapter.bindGoneUnless(this.angleLabel, commentVisible);
            // Keeps the switch in step with the view model; together with noProductCheckedListener
            // this forms the two-way binding of the switch.
            CompoundButtonBindingAdapter.setChecked(this.noProductSwitch, noProduct);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.angleLabel, shotComment);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Hides or shows the whole container, and with it every field inside, based on
            // showShotFields.
            BindableAdapter.bindGoneUnless(this.containerLayout, showShotFields);
        }
        if (productFlags != 0L) {
            TextViewBindingAdapter.setText(this.productNameText, productName);
            // shotIcon is shown only when a product is set, and the category image below is loaded
            // into it.
            BindableAdapter.bindGoneUnless(this.shotIcon, hasProduct);
            TextViewBindingAdapter.setText(this.unitLabel, manufacturerName);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Passes the category's image string, or null when there is no view model or no
            // category, to loadBase64Image with null as the third argument.
            ImageBindingAdapterKt.loadBase64Image(this.shotIcon, image, null);
        }
    }

}
