/*
 * Binds the ballistic profile edit screen to a BallisticEditProfileViewModel. The name edit text
 * stays two-way in sync with profileName, and the button captions and warning label follow
 * observable fields. The view model is also handed to the riflescope, ammunition, shot pictures
 * and groups child bindings. Each observed source owns one bit in mDirtyFlags: setViewModel and
 * onFieldChange set bits under the object lock, and executeBindings takes and clears them,
 * recomputes only the values whose mask overlaps, then runs the included child bindings.
 * invalidateAll sets the full-rebind bit 0x100, which every mask includes.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode;
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.NonFocusingScrollView;

import java.util.EnumSet;

/**
 * invalidateAll, hasPendingBindings and executeBindings call every included child binding
 * directly, so each of them must be present in the inflated layout.
 */
public class FragmentBallisticProfileEditBindingImpl extends FragmentBallisticProfileEditBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Nineteen slots, indices 0 to 18, one per view or included layout found by mapBindings;
		// the constructor reads slots 0 to 15 by index.
		sIncludes = new ViewDataBinding.IncludedLayouts (19);
		// The layout in slot 1 (firstLayout) contains seven included layouts, placed in slots 9 to
		// 15 in the order given: dotted separators alternate with the riflescope, ammunition and
		// shot pictures parts, with a separator first and last.
		sIncludes.setIncludes(1, new String[] {"separator_dotted", "part_ballistic_edit_riflescope", "separator_dotted",
			"part_ballistic_edit_ammunition", "separator_dotted", "part_ballistic_shot_pictures",
			"separator_dotted"}, new int[] {9, 10, 11, 12, 13, 14, 15}, new int[] {
			2131624579,
			2131624530,
			2131624579,
			2131624529,
			2131624579,
			2131624532,
			2131624579});

		// The layout in slot 2 (secondLayout) contains the validation error layout in slot 7 and
		// the groups part in slot 8.
		sIncludes.setIncludes(2, new String[] {"layout_validation_error", "groups_ballistic_part"},
			new int[] {7, 8}, new int[] {
			2131624377,
			2131624351});

		// Views located by id rather than by include, placed in slots 16, 17 and 18.
		sViewsWithIds = new SparseIntArray ();
		sViewsWithIds.put (2131427487, 16);
		sViewsWithIds.put (2131428489, 17);
		sViewsWithIds.put (2131427627, 18);
	}
	// writes the edited profile name back into the view model
	public final InverseBindingListener profileNameListener = new InverseBindingListener () {
		// Runs on each text change of nameEditText once executeBindings has installed it as the
		// watcher. It reads the current text and stores it in viewModel.profileName, doing nothing
		// while the view model or that field is null.
		@Override
		public final void onChange () {
			FragmentBallisticProfileEditBinding binding = FragmentBallisticProfileEditBindingImpl.this;
			String editTextString = TextViewBindingAdapter.getTextString(binding.nameEditText);
			BallisticEditProfileViewModel viewModel = binding.mViewModel;
			if (viewModel != null) {
				ObservableField<String> profileName = viewModel.profileName;
				if (profileName != null) {
					// Setting the field fires onProfileNameChanged, which marks 0x20 and binds the
					// same text back into the edit text; TextViewBindingAdapter.setText leaves the
					// view alone when the text is unchanged, so the round trip ends there.
					profileName.set(editTextString);
				}
			}
		}
	};
	// one bit per observed source, 0x100 requests a full rebind
	public long mDirtyFlags = -1L;
	// views
	@Nullable
	public final SeparatorDottedBinding separatorTop;
	@Nullable
	public final SeparatorDottedBinding separatorMiddle;
	@Nullable
	public final SeparatorDottedBinding separatorBottom;
	@Nullable
	public final PartBallisticShotPicturesBinding shotPicturesPart;
	@Nullable
	public final SeparatorDottedBinding separatorFooter;
	@Nullable
	public final LayoutValidationErrorBinding validationErrorPart;
	@Nullable
	public final GroupsBallisticPartBinding groupsPart;
	@NonNull
	public final TextView warningLabel;

	/**
	 * Lets mapBindings walk the inflated root into the 19-slot array, then hands that array to the
	 * private constructor.
	 */
	public FragmentBallisticProfileEditBindingImpl (@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private FragmentBallisticProfileEditBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 5, 12, 6, 3, 1, 2, 10 and 0 fill the base class fields: the two action buttons,
		// the ammunition part, the name edit text, both inner layouts, the riflescope part and the
		// scroll view.
		super (bindingComponent, root
			, (AppCompatButton) bindings[5]
			, (PartBallisticEditAmmunitionBinding) bindings[12]
			, (AppCompatButton) bindings[6]
			, (EditText) bindings[3]
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[2]
			, (PartBallisticEditRiflescopeBinding) bindings[10]
			, (NonFocusingScrollView) bindings[0]
		);
		// Clears the tag on each bound view once it is held in a field.
		this.primaryActionButton.setTag (null);
		ViewDataBinding ammunitionBinding = this.ammunitionPart;
		if (ammunitionBinding != null) {
			// Makes the included binding a child of this one, so a rebind the child requests is
			// forwarded to this binding.
			setContainedBinding(ammunitionBinding);
		}
		this.tertiaryActionButton.setTag (null);
		this.nameEditText.setTag (null);
		this.firstLayout.setTag (null);
		this.separatorTop = (SeparatorDottedBinding) bindings[9];
		if (this.separatorTop != null) {
			setContainedBinding(this.separatorTop);
		}
		this.separatorMiddle = (SeparatorDottedBinding) bindings[11];
		if (this.separatorMiddle != null) {
			setContainedBinding(this.separatorMiddle);
		}
		this.separatorBottom = (SeparatorDottedBinding) bindings[13];
		if (this.separatorBottom != null) {
			setContainedBinding(this.separatorBottom);
		}
		this.shotPicturesPart = (PartBallisticShotPicturesBinding) bindings[14];
		if (this.shotPicturesPart != null) {
			setContainedBinding(this.shotPicturesPart);
		}
		this.separatorFooter = (SeparatorDottedBinding) bindings[15];
		if (this.separatorFooter != null) {
			setContainedBinding(this.separatorFooter);
		}
		this.validationErrorPart = (LayoutValidationErrorBinding) bindings[7];
		if (this.validationErrorPart != null) {
			setContainedBinding(this.validationErrorPart);
		}
		this.groupsPart = (GroupsBallisticPartBinding) bindings[8];
		if (this.groupsPart != null) {
			setContainedBinding(this.groupsPart);
		}
		this.warningLabel = (TextView) bindings[4];
		this.warningLabel.setTag (null);
		this.secondLayout.setTag (null);
		ViewDataBinding riflescopeBinding = this.riflescopePart;
		if (riflescopeBinding != null) {
			setContainedBinding(riflescopeBinding);
		}
		this.scrollView.setTag (null);
		// Stores this binding on the root view under a tag key, so the root can be mapped back to
		// it.
		root.setTag (2131427809, this);
		// Schedules the first full bind; mDirtyFlags starts at -1 and invalidateAll replaces that
		// with just 0x100.
		invalidateAll();
	}

	@Override
	public final void invalidateAll () {
		synchronized (this) {
			mDirtyFlags = 0x100L;
		}
		validationErrorPart.invalidateAll();
		groupsPart.invalidateAll();
		separatorTop.invalidateAll();
		riflescopePart.invalidateAll();
		separatorMiddle.invalidateAll();
		ammunitionPart.invalidateAll();
		separatorBottom.invalidateAll();
		shotPicturesPart.invalidateAll();
		separatorFooter.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings () {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (validationErrorPart.hasPendingBindings()) {
			return true;
		}
		if (groupsPart.hasPendingBindings()) {
			return true;
		}
		if (separatorTop.hasPendingBindings()) {
			return true;
		}
		if (riflescopePart.hasPendingBindings()) {
			return true;
		}
		if (separatorMiddle.hasPendingBindings()) {
			return true;
		}
		if (ammunitionPart.hasPendingBindings()) {
			return true;
		}
		if (separatorBottom.hasPendingBindings()) {
			return true;
		}
		if (shotPicturesPart.hasPendingBindings()) {
			return true;
		}
		if (separatorFooter.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable (int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (101 == variableId) {
			setViewModel ((BallisticEditProfileViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel (@Nullable BallisticEditProfileViewModel ViewModel) {
		// Registers the view model as observable slot 0, so its own change notifications reach
		// onFieldChange case 0 and set bit 0x1; this replaces any earlier registration in that
		// slot.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x1 is in every recompute mask except the one-time watcher setup, so a new view
			// model refreshes all derived values and the child parts on the next rebind.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(101);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			case 1:
				return onViewModeChanged (fieldId);
			case 2:
				return onAmmunitionChanged (fieldId);
			case 3:
				return onRiflescopeChanged (fieldId);
			case 4:
				return onValidationFieldsChanged (fieldId);
			case 5:
				return onProfileNameChanged (fieldId);
			case 6:
				return onWarningTextChanged (fieldId);
			case 7:
				return onImageListChanged (fieldId);
		}
		return false;
	}

	/**
	 * Each handler below marks its own bit for fieldId 0 and returns false otherwise: 0x8 here,
	 * 0x4 ammunition, 0x80 image list, 0x40 warning text, 0x2 view mode, 0x10 validation fields,
	 * 0x20 profile name.
	 */
	public final boolean onRiflescopeChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onAmmunitionChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onImageListChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x40 is the one executeBindings tests for the imageFileName field in slot 6, which feeds
	 * the warning label.
	 */
	public final boolean onWarningTextChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	public final boolean onViewModeChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onValidationFieldsChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	public final boolean onProfileNameChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings () {
		long dirtyFlags = 0;
		// Taking and clearing the bits under the lock means a change arriving during this pass
		// sets fresh bits and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelProfileNameValidationFieldErrorVisibility = false;
		String viewModeModelViewModeCreateProfileTertiaryActionButton2132017670TertiaryActionButton2132020759 = null;
		boolean viewModelImageFileNameFirstWarning = false;
		BallisticEditProfileViewModel viewModel = this.mViewModel;
		ProfileViewMode viewModeModelViewMode = null;
		String viewModelImageFileName = null;
		boolean viewModeModelViewModeCreateProfile = false;
		String viewModelProfileName = null;
		String viewModelImagesSizePrimaryActionButton2132017346PrimaryActionButton2132017190 = null;
		int viewModelImagesSize = 0;
		EnumSet viewModelValidationErrors = null;
		ObservableArrayList<BallisticImageModel> viewModelImages = null;

		// 0x1f3 covers the full rebind, the view model and each field computed here, but not 0x4
		// or 0x8. For example, a lone profileName change leaves 0x20, which passes only the 0x121
		// test, so only the edit text is rewritten.
		if ((dirtyFlags & 0x1f3L) != 0) {

			if ((dirtyFlags & 0x103L) != 0) {
				ObservableField viewModelViewModeField = null;
				if (viewModel != null) {
					// read viewModel.viewMode
					viewModelViewModeField = viewModel.viewMode;
				}

				// Re-registers slot 1 on each pass so the listener follows the view model's
				// current viewMode field; passing null drops the old listener.
				updateRegistration(1, viewModelViewModeField);

				if (viewModelViewModeField != null) {
					viewModeModelViewMode = (ProfileViewMode) viewModelViewModeField.get();
				}
				// read viewModel.viewMode == CreateProfile
				viewModeModelViewModeCreateProfile = viewModeModelViewMode == ProfileViewMode.CreateProfile;
				// Bits 0x400 and 0x200 record which caption branch was chosen; they live only in
				// the local copy and never reach mDirtyFlags.
				if ((dirtyFlags & 0x103L) != 0) {
					if (viewModeModelViewModeCreateProfile) {
						dirtyFlags |= 0x400L;
					}
					else {
						dirtyFlags |= 0x200L;
					}
				}

				// CreateProfile picks the first caption string; any other mode, including a null
				// viewMode, picks the second; the button's own resources supply both.
				viewModeModelViewModeCreateProfileTertiaryActionButton2132017670TertiaryActionButton2132020759 = ((viewModeModelViewModeCreateProfile) ? (tertiaryActionButton.getResources ().getString (2132017670)) : (tertiaryActionButton.getResources ().getString (2132020759)));
			}
			if ((dirtyFlags & 0x111L) != 0) {
				ObservableField viewModelValidationErrorsField = null;
				if (viewModel != null) {
					// read viewModel.validationErrors
					viewModelValidationErrorsField = viewModel.validationErrors;
				}

				updateRegistration(4, viewModelValidationErrorsField);

				if (viewModelValidationErrorsField != null) {
					viewModelValidationErrors = (EnumSet) viewModelValidationErrorsField.get();
				}
				if (viewModelValidationErrors != null) {
					// The flag is true only when the error set contains ProfileName; a null field
					// or null set leaves it false.
					viewModelProfileNameValidationFieldErrorVisibility = viewModelValidationErrors.contains (BallisticEditProfileViewModel.ValidationFields.ProfileName);
				}
			}
			if ((dirtyFlags & 0x121L) != 0) {
				ObservableField viewModelProfileNameField = null;
				if (viewModel != null) {
					// read viewModel.profileName
					viewModelProfileNameField = viewModel.profileName;
				}

				updateRegistration(5, viewModelProfileNameField);

				if (viewModelProfileNameField != null) {
					viewModelProfileName = (String) viewModelProfileNameField.get();
				}
			}
			if ((dirtyFlags & 0x141L) != 0) {
				ObservableField viewModelImageFileNameField = null;
				if (viewModel != null) {
					// read viewModel.imageFileName
					viewModelImageFileNameField = viewModel.imageFileName;
				}

				updateRegistration(6, viewModelImageFileNameField);

				if (viewModelImageFileNameField != null) {
					viewModelImageFileName = (String) viewModelImageFileNameField.get();
				}

				// read !(viewModelImageFileName.isEmpty())
				viewModelImageFileNameFirstWarning = !(viewModelImageFileName != null ? viewModelImageFileName.isEmpty () : false);
			}
			if ((dirtyFlags & 0x181L) != 0) {
				if (viewModel != null) {
					// read viewModel.images
					viewModelImages = viewModel.images;
				}

				// Slot 7 observes the list itself, so adding or removing images sets 0x80 through
				// onImageListChanged and updates the caption.
				updateRegistration(7, viewModelImages);

				if (viewModelImages != null) {
					// read viewModel.images.size()
					viewModelImagesSize = viewModelImages.size ();
				}
				if ((dirtyFlags & 0x181L) != 0) {
					if (viewModelImagesSize > 0) {
						dirtyFlags |= 0x1000L;
					}
					else {
						dirtyFlags |= 0x800L;
					}
				}

				// Example: two images give size 2 and the first string; an empty or null list
				// gives size 0 and the second string.
				viewModelImagesSizePrimaryActionButton2132017346PrimaryActionButton2132017190 = ((viewModelImagesSize > 0) ? (primaryActionButton.getResources ().getString (2132017346)) : (primaryActionButton.getResources ().getString (2132017190)));
			}
		}
		if ((dirtyFlags & 0x181L) != 0) {
			TextViewBindingAdapter.setText(this.primaryActionButton, viewModelImagesSizePrimaryActionButton2132017346PrimaryActionButton2132017190);
		}
		// The four child parts share this screen's view model; they receive it when it is replaced
		// or on a full rebind, not when only one of its fields changes.
		if ((dirtyFlags & 0x101L) != 0) {
			this.ammunitionPart.setViewModel (viewModel);
			this.shotPicturesPart.setViewModel (viewModel);
			this.groupsPart.setViewModel (viewModel);
			this.riflescopePart.setViewModel (viewModel);
		}
		if ((dirtyFlags & 0x103L) != 0) {
			TextViewBindingAdapter.setText(this.tertiaryActionButton, viewModeModelViewModeCreateProfileTertiaryActionButton2132017670TertiaryActionButton2132020759);
		}
		if ((dirtyFlags & 0x121L) != 0) {
			TextViewBindingAdapter.setText(this.nameEditText, viewModelProfileName);
		}
		// Runs only on a full rebind, once after construction and after each invalidateAll: it
		// installs profileNameListener as the text-change listener and sets a fixed error text.
		if ((dirtyFlags & 0x100L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, profileNameListener);
			this.validationErrorPart.setErrorText (getRoot().getResources ().getString (2132020504));
		}
		if ((dirtyFlags & 0x111L) != 0) {
			this.validationErrorPart.setCrossVisible (viewModelProfileNameValidationFieldErrorVisibility);
		}
		// The label shows the image file name and is gone unless the computed flag is true; an
		// empty name hides it.
		if ((dirtyFlags & 0x141L) != 0) {
			TextViewBindingAdapter.setText(this.warningLabel, viewModelImageFileName);
			BindableAdapter.bindGoneUnless (this.warningLabel, viewModelImageFileNameFirstWarning);
		}
		// Children run after this binding has pushed the view model into them, so they bind with
		// current data in the same pass.
		executeBindingsOn(validationErrorPart);
		executeBindingsOn(groupsPart);
		executeBindingsOn(separatorTop);
		executeBindingsOn(riflescopePart);
		executeBindingsOn(separatorMiddle);
		executeBindingsOn(ammunitionPart);
		executeBindingsOn(separatorBottom);
		executeBindingsOn(shotPicturesPart);
		executeBindingsOn(separatorFooter);
	}
}
