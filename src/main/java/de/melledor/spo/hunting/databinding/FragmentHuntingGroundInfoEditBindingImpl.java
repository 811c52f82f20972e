/*
 * Binds an edit form for a hunting ground to a HuntingGroundInfoEditViewModel and an
 * IHuntingGroundDetailsHandler. Each observable the view model exposes is registered in a numbered
 * slot, and a change to it sets one bit in dirtyFlags. The next executeBindings pass snapshots
 * those bits and recomputes and applies only the view state that depends on them. Text typed into
 * the name and description fields flows back into the view model through two inverse listeners.
 * Five button clicks are routed by source id to handler methods. The included members layout is
 * rebound after this layout in each pass.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitArea;

import java.util.EnumSet;

/**
 * Holds the view references, the bound variables and a bit set of pending work. Variables are set
 * through setVariable or the typed setters, which schedule a rebind; executeBindings then applies
 * the changes.
 */
public class FragmentHuntingGroundInfoEditBindingImpl extends FragmentHuntingGroundInfoEditBinding implements OnClickListener.Listener {

	/**
	 * Declares that root slot 1 contains the included members-edit layout, which is bound into
	 * slot 16 of the 26-entry view array.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Maps view ids to array slots 17 to 25 for views that have ids but no binding expressions, so
	 * mapBindings can place them in the array.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Writes nameEdit's text back into the view model's ground name when the user types.
	 */
	public final InverseBindingListener nameAttrChanged;
	public final InverseBindingListener descriptionAttrChanged;
	/**
	 * Bit set of pending work, guarded by synchronized(this). Bits 0 to 9 are observable slots,
	 * 0x400 is the view model, 0x1000 is the handler and 0x4000 is a full refresh. Bits 0x8000 to
	 * 0x100000 record derived branches during a pass. It starts at -1 so every bit is set before
	 * invalidateAll runs.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Click listeners numbered 1 to 5; each one passes its number to onCallbackClick.
	 */
	@Nullable
	public final OnClickListener mCallback1;
	@Nullable
	public final OnClickListener mCallback5;
	@Nullable
	public final OnClickListener mCallback2;
	@Nullable
	public final OnClickListener mCallback3;
	@Nullable
	public final OnClickListener mCallback4;
	/**
	 * Action button at slot 15. The superclass does not take it, so it is kept here.
	 */
	@NonNull
	public final AppCompatButton actionButton;

	static {
		// Describes the view tree as a 26-slot array: slots 0 to 16 are bound views, including the
		// include at 16, and slots 17 to 25 come from sViewsWithIds.
		INCLUDES = new ViewDataBinding.IncludedLayouts(26);
		INCLUDES.setIncludes(1, new String[]{"layout_hunting_ground_members_edit"}, new int[]{16}, new int[]{R.layout.layout_hunting_ground_members_edit});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrollView, 17);
		sViewsWithIds.put(R.id.descriptionIcon, 18);
		sViewsWithIds.put(R.id.descriptionHint, 19);
		sViewsWithIds.put(R.id.areaLabel, 20);
		sViewsWithIds.put(R.id.areaIcon, 21);
		sViewsWithIds.put(R.id.sizeLabel, 22);
		sViewsWithIds.put(R.id.areaValue, 23);
		sViewsWithIds.put(R.id.guidelineBottom, 24);
		sViewsWithIds.put(R.id.guidelineTop, 25);
	}

	/**
	 * Lets mapBindings walk the view tree once to fill the array that the private constructor then
	 * casts into typed view fields.
	 */
	public FragmentHuntingGroundInfoEditBindingImpl(@NonNull View v, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 26, INCLUDES, sViewsWithIds));
	}

	private FragmentHuntingGroundInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// Each index must match the slot the layout assigned to that view; a wrong index makes a
		// cast fail here or binds the wrong view.
		super(bindingComponent, root, (AppCompatButton) objects[5], (LinearLayout) objects[3], (AppCompatButton) objects[11], (TextView) objects[10],
		      (LayoutHuntingGroundMembersEditBinding) objects[16], (EditText) objects[2], (TextView) objects[12],
		      (TextView) objects[13], (EditText) objects[14], (ImageView) objects[6],
		      (FloatingActionButton) objects[4], (ImageView) objects[7], (EditText) objects[9],
		      (TextView) objects[8]);
		
		this.nameAttrChanged = new InverseBindingListener() {

			@Override
			public final void onChange() {
				// Reads the current text as a String, then stores it only when both the view model
				// and its groundName field are non-null; otherwise the edit is dropped. Setting
				// the field fires onChangeName, which schedules a pass that writes the text back
				// to nameEdit.
				String descriptionVal = TextViewBindingAdapter.getTextString(nameEdit);
				HuntingGroundInfoEditViewModel variable = mViewModel;
				boolean viewModelNull = (variable != null);
				if (viewModelNull)
				{
					ObservableField<String> viewModelGroundName = variable.getGroundName();

					boolean viewModelGroundNameNull = (viewModelGroundName != null);
					if (viewModelGroundNameNull)
					{
						viewModelGroundName.set(descriptionVal);
					}
				}
			}
		};
		
		// Same round trip as nameAttrChanged, but for descriptionEdit and the view model's
		// groundDescription field.
		this.descriptionAttrChanged = new InverseBindingListener() {

			@Override
			public final void onChange() {
				String descriptionVal = TextViewBindingAdapter.getTextString(descriptionEdit);
				HuntingGroundInfoEditViewModel variable = mViewModel;
				boolean viewModelNull = (variable != null);
				if (viewModelNull)
				{
					ObservableField<String> viewModelGroundDescription = variable.getGroundDescription();

					boolean viewModelGroundDescriptionNull = (viewModelGroundDescription != null);
					if (viewModelGroundDescriptionNull)
					{
						viewModelGroundDescription.set(descriptionVal);
					}
				}
			}
		};
		
		// Clears the tags the layout used to locate bound views, so they no longer carry the
		// layout's binding markers.
		this.cancelButton.setTag(null);
		this.contentLayout.setTag(null);
		this.saveButton.setTag(null);
		this.titleText.setTag(null);
		((NestedScrollView) objects[0]).setTag(null);
		((ConstraintLayout) objects[1]).setTag(null);
		this.actionButton = (AppCompatButton) objects[15];
		this.actionButton.setTag(null);
		// Registers the included members binding as a child of this binding.
		setContainedBinding(this.membersLayout);
		this.nameEdit.setTag(null);
		this.descriptionLabel.setTag(null);
		this.locationLabel.setTag(null);
		this.descriptionEdit.setTag(null);
		this.nameIcon.setTag(null);
		this.addButton.setTag(null);
		this.locationIcon.setTag(null);
		this.locationEdit.setTag(null);
		this.nameLabel.setTag(null);
		// Tags the root with this binding so the binding can be looked up from the view later.
		root.setTag(R.id.dataBinding, this);
		this.mCallback1 = new OnClickListener(this, 1);
		this.mCallback5 = new OnClickListener(this, 5);
		this.mCallback2 = new OnClickListener(this, 2);
		this.mCallback3 = new OnClickListener(this, 3);
		this.mCallback4 = new OnClickListener(this, 4);
		// Sets only the full-refresh bit, so the first pass computes and applies every value and
		// attaches the listeners.
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (101 == variableId) {
			setViewModel((HuntingGroundInfoEditViewModel) variable);
		} else if (103 == variableId) {
			// Stores the navigator without setting a dirty bit or requesting a rebind, so no
			// binding pass follows from this call.
			this.mMapNavigator = (IHuntingGroundMapCreateAreaNavigator) variable;
		} else if (42 == variableId) {
			setDetailsHandler((IHuntingGroundDetailsHandler) variable);
		} else if (97 == variableId) {
			MeasurementSystem measurementSystem = (MeasurementSystem) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Reads the view model and handler once so the whole pass uses the same instances, even if
		// a setter runs meanwhile.
		HuntingGroundInfoEditViewModel viewModelEntity = this.mViewModel;
		IHuntingGroundDetailsHandler detailsHandler = this.mDetailsHandler;
		boolean hasOwner;
		boolean modeIsNotAdd;
		boolean validationErrorsContainsName;
		boolean viewModelImageNull;
		HuntingGroundImageModel viewModelImageGet;
		String observablename;
		boolean isSaving;
		String modeAppBarActionTitleRes;
		boolean isNotSaving;
		boolean viewModelImageNotNull;
		HuntingGroundInfoMode viewModelMode;
		String observabledescription;
		BindableMeasurement<UnitArea> areaMeasurement;
		BindableMeasurement<UnitArea> sizeMeasurement;
		// 0x477f combines every view-model-dependent bit (0 to 6, 8, 9, 0x400, 0x4000). If none is
		// set, for example when only the handler changed, the defaults in the else branch are
		// used.
		if ((0x477fL/*18303*/ & dirtyFlags) != 0L) {
			// Runs for a full refresh, a new view model, or an image change (bit 0).
			// updateRegistration moves slot 0's listener to the current image field, so a later
			// image change reaches onFieldChange case 0.
			if ((0x4401L/*17409*/ & dirtyFlags) != 0L) {
				ObservableField<HuntingGroundImageModel> viewModelImage = null;
				if ((viewModelEntity != null)) {
					viewModelImage = viewModelEntity.getImage();
				}
				updateRegistration(0, viewModelImage);
				viewModelImageGet = null;
				if ((viewModelImage != null)) {
					viewModelImageGet = viewModelImage.get();
				}
				viewModelImageNull = (viewModelImageGet == null);
				viewModelImageNotNull = (viewModelImageGet != null);
			} else {
				viewModelImageGet = null;
				viewModelImageNull = false;
				viewModelImageNotNull = false;
			}
			// 0x4420 also includes the member-count bit 0x20, because whether the count matters
			// depends on the mode. Bit 0x40000 (not ADD) tells the later block to read the count;
			// 0x20000 records ADD.
			if ((0x4420L/*17440*/ & dirtyFlags) != 0L) {
				viewModelMode = null;
				if ((viewModelEntity != null)) {
					viewModelMode = viewModelEntity.getMode();
				}
				modeIsNotAdd = (viewModelMode != HuntingGroundInfoMode.ADD);
				if (modeIsNotAdd) {
					dirtyFlags |= 0x40000L/*262144*/;
				} else {
					dirtyFlags |= 0x20000L/*131072*/;
				}
				// The action title depends only on the view model, so a member-count change alone
				// (dirty 0x20) re-reads the mode but skips this resource lookup. The title's null
				// value is then never applied, because the setter checks 0x4400.
				if ((0x4400L/*17408*/ & dirtyFlags) != 0L) {
					boolean modeIsAdd = (viewModelMode == HuntingGroundInfoMode.ADD);
					if (modeIsAdd) {
						dirtyFlags |= 0x100000L/*1048576*/;
					} else {
						dirtyFlags |= 0x80000L/*524288*/;
					}
					Resources resources = this.actionButton.getResources();
					// Picks one of two string resources depending on whether the mode is ADD.
					modeAppBarActionTitleRes = resources.getString(modeIsAdd ? 2132019978 : 2132019981);
				} else {
					modeAppBarActionTitleRes = null;
				}
			} else {
				viewModelMode = null;
				modeAppBarActionTitleRes = null;
				modeIsNotAdd = false;
			}
			if ((0x4402L/*17410*/ & dirtyFlags) != 0L) {
				areaMeasurement = null;
				if ((viewModelEntity != null)) {
					areaMeasurement = viewModelEntity.getNoGoAreaMeasurement();
				}
				updateRegistration(1, areaMeasurement);
			} else {
				areaMeasurement = null;
			}
			if ((0x4404L/*17412*/ & dirtyFlags) != 0L) {
				ObservableField<EnumSet<HuntingGroundInfoEditViewModel.ValidationFields>> validationErrors = null;
				if ((viewModelEntity != null)) {
					validationErrors = viewModelEntity.getValidationErrors();
				}
				updateRegistration(2, validationErrors);
				EnumSet<HuntingGroundInfoEditViewModel.ValidationFields> modelValue = null;
				if ((validationErrors != null)) {
					modelValue = validationErrors.get();
				}
				// Stays false when there is no view model, no field or an empty value. Otherwise
				// it is true only if the set holds Name.
				validationErrorsContainsName = false;
				if ((modelValue != null)) {
					validationErrorsContainsName = modelValue.contains(HuntingGroundInfoEditViewModel.ValidationFields.Name);
				}
			} else {
				validationErrorsContainsName = false;
			}
			if ((0x4408L/*17416*/ & dirtyFlags) != 0L) {
				sizeMeasurement = null;
				if ((viewModelEntity != null)) {
					sizeMeasurement = viewModelEntity.getTotalAreaMeasurement();
				}
				updateRegistration(3, sizeMeasurement);
			} else {
				sizeMeasurement = null;
			}
			if ((0x4410L/*17424*/ & dirtyFlags) != 0L) {
				ObservableField<HuntingGroundModel> initialModelValue = null;
				if ((viewModelEntity != null)) {
					initialModelValue = viewModelEntity.getInitialModel();
				}
				updateRegistration(4, initialModelValue);
				HuntingGroundModel initialModelValueInitialModel = null;
				if ((initialModelValue != null)) {
					initialModelValueInitialModel = initialModelValue.get();
				}
				// True only when the initial model exists and its owner is non-null. The chosen
				// branch is recorded as 0x10000 (has owner) or 0x8000 (no owner) for the edit-mode
				// check below.
				hasOwner = ((initialModelValueInitialModel != null ? initialModelValueInitialModel.getOwner() : null) != null);
				if (hasOwner) {
					dirtyFlags |= 0x10000L/*65536*/;
				} else {
					dirtyFlags |= 0x8000L/*32768*/;
				}
			} else {
				hasOwner = false;
			}
			if ((0x4440L/*17472*/ & dirtyFlags) != 0L) {
				ObservableField<String> viewModelGroundName = null;
				if ((viewModelEntity != null)) {
					viewModelGroundName = viewModelEntity.getGroundName();
				}
				updateRegistration(6, viewModelGroundName);
				observablename = null;
				if ((viewModelGroundName != null)) {
					observablename = viewModelGroundName.get();
				}
			} else {
				observablename = null;
			}
			if ((0x4500L/*17664*/ & dirtyFlags) != 0L) {
				ObservableBoolean viewModelIsSaving = null;
				if ((viewModelEntity != null)) {
					viewModelIsSaving = viewModelEntity.isSaving();
				}
				updateRegistration(8, viewModelIsSaving);
				// A missing isSaving field counts as not saving, so isNotSaving becomes true in
				// that case.
				isSaving = false;
				if ((viewModelIsSaving != null)) {
					isSaving = viewModelIsSaving.get();
				}
				isNotSaving = !isSaving;
			} else {
				isSaving = false;
				isNotSaving = false;
			}
			if ((0x4600L/*17920*/ & dirtyFlags) != 0L) {
				ObservableField<String> viewModelGroundDescription = null;
				if ((viewModelEntity != null)) {
					viewModelGroundDescription = viewModelEntity.getGroundDescription();
				}
				updateRegistration(9, viewModelGroundDescription);
				observabledescription = null;
				if ((viewModelGroundDescription != null)) {
					observabledescription = viewModelGroundDescription.get();
				}
			} else {
				observabledescription = null;
			}
		} else {
			observabledescription = null;
			isSaving = false;
			observablename = null;
			viewModelImageGet = null;
			viewModelImageNull = false;
			validationErrorsContainsName = false;
			areaMeasurement = null;
			modeAppBarActionTitleRes = null;
			viewModelImageNotNull = false;
			sizeMeasurement = null;
			isNotSaving = false;
			hasOwner = false;
			viewModelMode = null;
			modeIsNotAdd = false;
		}

		// The mode is read here only on the has-owner branch. It may already hold the value from
		// the 0x4420 block; if that block was skipped, it is fetched again. For example, owner
		// present and mode EDIT gives isEdit true.
		boolean isEdit = false;
		if ((0x10000L/*65536*/ & dirtyFlags) != 0L) {
			if ((viewModelEntity != null)) {
				viewModelMode = viewModelEntity.getMode();
			}
			isEdit = (viewModelMode == HuntingGroundInfoMode.EDIT);
		}

		boolean errorCountGT0 = false;
		// The count is read and registered in slot 5 only when the mode is not ADD. A null field
		// counts as 0, which gives false.
		if ((0x40000L/*262144*/ & dirtyFlags) != 0L) {
			ObservableInt viewModelErrorCount = null;
			if ((viewModelEntity != null)) {
				viewModelErrorCount = viewModelEntity.getMemberCount();
			}
			updateRegistration(5, viewModelErrorCount);
			errorCountGT0 = ((viewModelErrorCount != null ? viewModelErrorCount.get() : 0) > 0);
		}

		// editable only for an owned ground in edit mode
		if ((0x4410L/*17424*/ & dirtyFlags) == 0L || !hasOwner) {
			isEdit = false;
		}
		// The count-based visibility is forced off in ADD mode, and also when its block did not
		// run, so a stale value is never used.
		if ((0x4420L/*17440*/ & dirtyFlags) == 0L || !modeIsNotAdd) {
			errorCountGT0 = false;
		}

		// Click and text listeners are attached only on a full refresh, since they never depend on
		// bound data.
		if ((0x4000L/*16384*/ & dirtyFlags) != 0L) {
			this.cancelButton.setOnClickListener(this.mCallback2);
			this.saveButton.setOnClickListener(this.mCallback4);
			this.actionButton.setOnClickListener(this.mCallback5);
			TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, descriptionAttrChanged);
			this.addButton.setOnClickListener(this.mCallback1);
			this.locationIcon.setOnClickListener(this.mCallback3);
		}
		// Visibility follows whether an image is present: addButton uses the opposite flag from
		// the other three views. loadModelImage receives null when there is no image.
		if ((0x4401L/*17409*/ & dirtyFlags) != 0L) {
			BindableAdapter.bindGoneUnless(this.cancelButton, viewModelImageNotNull);
			BindableAdapter.bindGoneUnless(this.nameIcon, viewModelImageNotNull);
			MyProductsBindingAdapterKt.loadModelImage(this.nameIcon, viewModelImageGet, null, null);
			BindableAdapter.bindGoneUnless(this.addButton, viewModelImageNull);
			BindableAdapter.bindGoneUnless(this.locationIcon, viewModelImageNotNull);
		}
		if ((0x4404L/*17412*/ & dirtyFlags) != 0L) {
			BindableAdapter.bindGoneUnless(this.contentLayout, validationErrorsContainsName);
		}
		if ((0x4500L/*17664*/ & dirtyFlags) != 0L) {
			BindableAdapter.bindGoneUnless(this.titleText, isSaving);
			BindableAdapter.bindGoneUnless(this.locationEdit, isSaving);
			BindableAdapter.bindGoneUnless(this.nameLabel, isNotSaving);
		}
		// A new view model is also passed to the included members layout, which then runs its own
		// pass.
		if ((0x4400L/*17408*/ & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.actionButton, modeAppBarActionTitleRes);
			this.membersLayout.setViewModel(viewModelEntity);
		}
		// Editability is pushed whenever the initial model or view model changes, using isEdit
		// after the owner check above.
		if ((0x4410L/*17424*/ & dirtyFlags) != 0L) {
			this.membersLayout.setEditable(isEdit);
		}
		// 0x5000 is the full-refresh bit plus the handler bit 0x1000; the handler is passed down
		// to the members layout.
		if ((0x5000L/*20480*/ & dirtyFlags) != 0L) {
			this.membersLayout.setHandler(detailsHandler);
		}
		if ((0x4440L/*17472*/ & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.nameEdit, observablename);
		}
		if ((0x4420L/*17440*/ & dirtyFlags) != 0L) {
			BindableAdapter.bindGoneUnless(this.descriptionLabel, errorCountGT0);
			BindableAdapter.bindGoneUnless(this.locationLabel, errorCountGT0);
		}
		// The area and size measurements are rendered by a shared adapter; the boolean differs per
		// target view.
		if ((0x4402L/*17410*/ & dirtyFlags) != 0L) {
			BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.locationLabel, areaMeasurement, true);
		}
		if ((0x4600L/*17920*/ & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.descriptionEdit, observabledescription);
		}
		if ((0x4408L/*17416*/ & dirtyFlags) != 0L) {
			BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.locationEdit, sizeMeasurement, false);
			BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.nameLabel, sizeMeasurement, true);
		}
		// Runs the included layout's pending bindings after this layout's own, within the same
		// pass.
		executeBindingsOn(this.membersLayout);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object localFieldId2, int localFieldId1) {
        switch (localFieldId) {
            case 0 : {
                ObservableField image = (ObservableField) localFieldId2;
                boolean changed = false;
                if (localFieldId1 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1/*0x1L*/;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                BindableMeasurement areaMeasurement = (BindableMeasurement) localFieldId2;
                return onChangeAreaMeasurement(localFieldId1);
            }
            case 2 : {
                ObservableField validationFields = (ObservableField) localFieldId2;
                return onChangeValidationFields(localFieldId1);
            }
            case 3 : {
                BindableMeasurement sizeMeasurement = (BindableMeasurement) localFieldId2;
                return onChangeSizeMeasurement(localFieldId1);
            }
            case 4 : {
                ObservableField initialModel = (ObservableField) localFieldId2;
                return onChangeInitialModel(localFieldId1);
            }
            case 5 : {
                ObservableInt errorCount = (ObservableInt) localFieldId2;
                return onChangeErrorCount(localFieldId1);
            }
            case 6 : {
                ObservableField name = (ObservableField) localFieldId2;
                return onChangeName(localFieldId1);
            }
            case 7 : {
                LayoutHuntingGroundMembersEditBinding members = (LayoutHuntingGroundMembersEditBinding) localFieldId2;
                return onChangeMembers(localFieldId1);
            }
            case 8 : {
                ObservableBoolean statusFlag = (ObservableBoolean) localFieldId2;
                return onChangeStatusFlag(localFieldId1);
            }
            case 9 : {
                ObservableField description = (ObservableField) localFieldId2;
                return onChangeDescription(localFieldId1);
            }
        }
        // An unknown slot changes nothing and reports no change.
        return false;
    }

	@Override
	public final void setDetailsHandler(@Nullable IHuntingGroundDetailsHandler detailsHandler) {
		this.mDetailsHandler = detailsHandler;
		synchronized (this) {
			dirtyFlags |= 4096/*0x1000L*/;
		}
		notifyPropertyChanged(42);
		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable HuntingGroundInfoEditViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1024/*0x400L*/;
		}
		notifyPropertyChanged(101);
		requestRebind();
	}

	/**
	 * Marks bit 0x80 for the included members binding on a whole-object change (field id 0).
	 */
	public final boolean onChangeMembers(int fieldId) {
		boolean result = true;
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 128/*0x80L*/;
			}
			
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Bit 0x10 re-runs the 0x4410 block, recomputing ownership and the members layout's
	 * editability.
	 */
	public final boolean onChangeInitialModel(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 16/*0x10L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x100 re-runs the 0x4500 block, toggling the three views driven by the saving state.
	 */
	public final boolean onChangeStatusFlag(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 256/*0x100L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x40 re-runs only the name block, which copies the name into nameEdit.
	 */
	public final boolean onChangeName(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 64/*0x40L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x2 re-renders the area measurement in locationLabel.
	 */
	public final boolean onChangeAreaMeasurement(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2/*0x2L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x20 re-runs the mode block, so the count is read again only when the mode is not ADD.
	 */
	public final boolean onChangeErrorCount(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 32/*0x20L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x200 copies the description back into descriptionEdit.
	 */
	public final boolean onChangeDescription(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 512/*0x200L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x8 re-renders the size measurement in locationEdit and nameLabel.
	 */
	public final boolean onChangeSizeMeasurement(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8/*0x8L*/;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x4 recomputes whether the validation errors contain Name.
	 */
	public final boolean onChangeValidationFields(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4/*0x4L*/;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onCallbackClick(int sourceId) {
		IHuntingGroundDetailsHandler detailsHandlerNull = null;
        boolean detailsHandlerNull_detailsHandler = false;

        switch(sourceId)
		{
            case 3: {
                detailsHandlerNull = this.mDetailsHandler;
                detailsHandlerNull_detailsHandler = (detailsHandlerNull != null);
                if ((detailsHandlerNull_detailsHandler)) {
                    detailsHandlerNull.onLocationClicked();
                }
                break;
            }
            case 5: {
                detailsHandlerNull = this.mDetailsHandler;
                detailsHandlerNull_detailsHandler = (detailsHandlerNull != null);
                if ((detailsHandlerNull_detailsHandler)) {
                    detailsHandlerNull.onActionClicked();
                }
                break;
            }
            case 2: {
                detailsHandlerNull = this.mDetailsHandler;
                detailsHandlerNull_detailsHandler = (detailsHandlerNull != null);
                if ((detailsHandlerNull_detailsHandler)) {
                    detailsHandlerNull.onCancelClicked();
                }
                break;
            }
            case 4: {
                detailsHandlerNull = this.mDetailsHandler;
                detailsHandlerNull_detailsHandler = (detailsHandlerNull != null);
                if ((detailsHandlerNull_detailsHandler)) {
                    detailsHandlerNull.onSaveClicked();
                }
                break;
            }
            case 1: {
                detailsHandlerNull = this.mDetailsHandler;
                detailsHandlerNull_detailsHandler = (detailsHandlerNull != null);
                if ((detailsHandlerNull_detailsHandler)) {
                    detailsHandlerNull.onAddClicked();
                }
                break;
            }
        }
    }

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (((0x0L != this.dirtyFlags))) {
				return true;
			}
		}
		return this.membersLayout.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		// Replaces, rather than adds to, the pending bits with the full-refresh bit. Every block
		// checks 0x4000, so the whole form is rebuilt anyway. The included layout is invalidated
		// as well.
		synchronized (this) {
			this.dirtyFlags = 16384/*0x4000L*/;
		}
		this.membersLayout.invalidateAll();
		requestRebind();
	}
}
