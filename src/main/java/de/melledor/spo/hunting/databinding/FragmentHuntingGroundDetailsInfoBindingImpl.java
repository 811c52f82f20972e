/*
 * Binds the hunting-ground details info layout to HuntingGroundDetailsInfoViewModel and
 * HuntingGroundPermissionHelper. Nine observables from the view model are registered by slot, and
 * each change sets one bit in dirtyFlags; the setters set variable bits, and invalidateAll sets a
 * bit that every update mask includes. executeBindings snapshots and clears the bits, reads only
 * the values whose bits are set, and derives visibility flags. It then pushes text, images and
 * measurements into views and forwards the view model, the helper and an editable flag into the
 * included members binding. Last, it runs that child binding's own pending work.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitArea;

public class FragmentHuntingGroundDetailsInfoBindingImpl extends FragmentHuntingGroundDetailsInfoBinding  {

	/**
	 * Declares that binding slot 1, the ConstraintLayout, hosts the included members layout, whose
	 * binding goes into slot 12 of the 25-slot array.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Ids for views with no bound expressions, placed in slots 13 to 24 so each has a fixed index
	 * in the binding array.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(25);
		sIncludes.setIncludes(1
				, new String[] {"layout_hunting_ground_members"}
				, new int[] {12}
				, new int[] {de.melledor.spo.hunting.R.layout.layout_hunting_ground_members});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.scroll_container, 13);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.external_sector, 14);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.header_sector_2, 15);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.image_background, 16);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.icon_permissions, 17);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.information_sector, 18);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.end_of_2nd_external_sector, 19);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.icon_location, 20);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.start_of_internal_sector, 21);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.image_background_barrier, 22);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.end_of_2nd_external_sector_barrier, 23);
		sViewsWithIds.put(de.melledor.spo.hunting.R.id.image_end_of_info_block, 24);
	}
	/**
	 * An ImageView taken from slot 9 that exists only in this implementation; executeBindings
	 * toggles it together with diaryList.
	 */
	@NonNull
	public final ImageView imageView;

	public FragmentHuntingGroundDetailsInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
	}

	private FragmentHuntingGroundDetailsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 9 is the count of observable slots, matching the local ids 0 to 8 handled in
		// onFieldChange.
		super(bindingComponent, root, 9
				, (TextView) bindings[11]
				, (RecyclerView) bindings[10]
				, (ImageView) bindings[2]
				, (ImageView) bindings[3]
				, (NestedScrollView) bindings[0]
				, (LayoutHuntingGroundMembersBinding) bindings[12]
				, (TextView) bindings[4]
				, (TextView) bindings[7]
				, (TextView) bindings[8]
				, (TextView) bindings[6]
				, (ImageView) bindings[15]
				, (TextView) bindings[5]
		);
		this.nameView.setTag(null);
		this.diaryList.setTag(null);
		this.mainImage.setTag(null);
		this.ownerImage.setTag(null);
		this.scrollContainer.setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		this.imageView = (ImageView) bindings[9];
		this.imageView.setTag(null);
		// the included members layout is contained in this binding
		ViewDataBinding membersBinding = this.membersLayout;
		if (membersBinding != null) {
			setContainedBinding(membersBinding);
		}
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.areaView.setTag(null);
		this.ownerView.setTag(null);
		this.lengthView.setTag(null);
		// tags the root view with this binding
		root.setTag(2131427809, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// Copying and clearing the flags under the lock means a change arriving mid-pass sets new
		// bits for the next pass instead of being wiped.
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// viewModel
		HuntingGroundDetailsInfoViewModel viewModel = mViewModel;
		// permissionHelper
		HuntingGroundPermissionHelper permissionHelper = mPermissionHelper;
		HuntingGroundImageModel viewModelImageGet;
		boolean viewModelImageMissing;
		boolean diaryEntriesNotEmpty;
		boolean diaryEntriesEmpty;
		boolean photoCountPositive;
		String viewModelNameGet;
		String viewModelNotesGet;
		BindableMeasurement<UnitArea> viewModelOwnSizeMeasurement;
		boolean viewModelGroundHasOwner;
		BindableMeasurement<UnitArea> viewModelGroundSizeMeasurement;

		// Each inner mask joins one field bit with 0x200 (view model) and 0x800 (invalidate all),
		// and 0xbbf is their union. Example: a name change sets 0x20, so only the 0xa20 branch
		// re-reads; the other locals fall to defaults, and the same masks below keep those
		// defaults from reaching views.
		if ((dirtyFlags & 0xbbfL) != 0) {
			if ((dirtyFlags & 0xa01L) != 0) {
				ObservableField<HuntingGroundImageModel> viewModelImage;
				if (viewModel != null) {
					viewModelImage = viewModel.getImage();
				} else {
					viewModelImage = null;
				}
				updateRegistration(0, viewModelImage);
				if (viewModelImage != null) {
					viewModelImageGet = viewModelImage.get();
				} else {
					viewModelImageGet = null;
				}
				// An image field holding null, or no view model at all, yields true, which is the
				// flag passed for ownerImage.
				viewModelImageMissing = viewModelImageGet == null;
			} else {
				viewModelImageGet = null;
				viewModelImageMissing = false;
			}
			if ((dirtyFlags & 0xa02L) != 0) {
				ObservableArrayList<HuntingGroundDiaryModel> viewModelDiaryEntries;
				if (viewModel != null) {
					viewModelDiaryEntries = viewModel.getDiaryEntries();
				} else {
					viewModelDiaryEntries = null;
				}
				updateRegistration(1, viewModelDiaryEntries);
				int viewModelDiaryEntriesSize;
				// A null list counts as size 0. Example: 3 entries make notEmpty true and empty
				// false, so diaryList and imageView get true and nameView gets false; an empty or
				// null list gives the reverse.
				if (viewModelDiaryEntries != null) {
					viewModelDiaryEntriesSize = viewModelDiaryEntries.size();
				} else {
					viewModelDiaryEntriesSize = 0;
				}
				diaryEntriesNotEmpty = viewModelDiaryEntriesSize != 0;
				diaryEntriesEmpty = viewModelDiaryEntriesSize == 0;
			} else {
				diaryEntriesEmpty = false;
				diaryEntriesNotEmpty = false;
			}
			if ((dirtyFlags & 0xa04L) != 0) {
				if (viewModel != null) {
					viewModelOwnSizeMeasurement = viewModel.getOwnSizeMeasurement();
				} else {
					viewModelOwnSizeMeasurement = null;
				}
				// The measurement object is itself registered as an observable and is passed whole
				// to the adapter rather than unwrapped here.
				updateRegistration(2, viewModelOwnSizeMeasurement);
			} else {
				viewModelOwnSizeMeasurement = null;
			}
			if ((dirtyFlags & 0xa08L) != 0) {
				if (viewModel != null) {
					viewModelGroundSizeMeasurement = viewModel.getGroundSizeMeasurement();
				} else {
					viewModelGroundSizeMeasurement = null;
				}
				updateRegistration(3, viewModelGroundSizeMeasurement);
			} else {
				viewModelGroundSizeMeasurement = null;
			}
			if ((dirtyFlags & 0xa10L) != 0) {
				ObservableField<Integer> viewModelPhotoCount;
				if (viewModel != null) {
					viewModelPhotoCount = viewModel.getBadgeCount();
				} else {
					viewModelPhotoCount = null;
				}
				updateRegistration(4, viewModelPhotoCount);
				// safeUnbox turns a null Integer into 0, so a missing count gives false; a count
				// of 2 gives true for subtitleView and areaView.
				photoCountPositive = ViewDataBinding.safeUnbox(viewModelPhotoCount != null ? viewModelPhotoCount.get() : null) > 0;
			} else {
				photoCountPositive = false;
			}
			if ((dirtyFlags & 0xa20L) != 0) {
				ObservableField<String> viewModelName;
				if (viewModel != null) {
					viewModelName = viewModel.getName();
				} else {
					viewModelName = null;
				}
				updateRegistration(5, viewModelName);
				if (viewModelName != null) {
					viewModelNameGet = viewModelName.get();
				} else {
					viewModelNameGet = null;
				}
			} else {
				viewModelNameGet = null;
			}
			if ((dirtyFlags & 0xa80L) != 0) {
				ObservableField<String> viewModelNotes;
				if (viewModel != null) {
					viewModelNotes = viewModel.getNotes();
				} else {
					viewModelNotes = null;
				}
				updateRegistration(7, viewModelNotes);
				if (viewModelNotes != null) {
					viewModelNotesGet = viewModelNotes.get();
				} else {
					viewModelNotesGet = null;
				}
			} else {
				viewModelNotesGet = null;
			}
			if ((dirtyFlags & 0xb00L) != 0) {
				ObservableField<HuntingGroundModel> viewModelGround;
				if (viewModel != null) {
					viewModelGround = viewModel.getGround();
				} else {
					viewModelGround = null;
				}
				updateRegistration(8, viewModelGround);
				HuntingGroundModel viewModelGroundGet;
				if (viewModelGround != null) {
					viewModelGroundGet = viewModelGround.get();
				} else {
					viewModelGroundGet = null;
				}
				// True only when the ground and its owner are both non-null; this becomes the
				// members layout's editable flag.
				viewModelGroundHasOwner = (viewModelGroundGet != null ? viewModelGroundGet.getOwner() : null) != null;
			} else {
				viewModelGroundHasOwner = false;
			}
		} else {
			viewModelImageGet = null;
			viewModelImageMissing = false;
			viewModelGroundSizeMeasurement = null;
			viewModelOwnSizeMeasurement = null;
			viewModelNotesGet = null;
			diaryEntriesEmpty = false;
			photoCountPositive = false;
			viewModelNameGet = null;
			diaryEntriesNotEmpty = false;
			viewModelGroundHasOwner = false;
		}
		if ((dirtyFlags & 0xa02L) != 0) {
			BindableAdapter.bindGoneUnless(this.nameView, diaryEntriesEmpty);
			BindableAdapter.bindGoneUnless(this.diaryList, diaryEntriesNotEmpty);
			BindableAdapter.bindGoneUnless(this.imageView, diaryEntriesNotEmpty);
		}
		if ((dirtyFlags & 0xa01L) != 0) {
			ImageView mainImageView = this.mainImage;
			// A drawable is resolved from mainImage's context on each image change and passed
			// along with the possibly null image model.
			MyProductsBindingAdapterKt.loadModelImage(mainImageView, viewModelImageGet, AppCompatResources.getDrawable(mainImageView.getContext(), 2131231882), null);
			BindableAdapter.bindGoneUnless(this.ownerImage, viewModelImageMissing);
		}
		if ((dirtyFlags & 0xb00L) != 0) {
			// Gated by 0xb00, so the flag is pushed when the ground field changes, when the view
			// model is replaced, or on full invalidation.
			this.membersLayout.setEditable(viewModelGroundHasOwner);
		}
		if ((dirtyFlags & 0xa00L) != 0) {
			this.membersLayout.setViewModel(viewModel);
		}
		// 0xc00 covers only the helper bit and full invalidation; the permission helper feeds no
		// view of this layout directly.
		if ((dirtyFlags & 0xc00L) != 0) {
			this.membersLayout.setPermissionHelper(permissionHelper);
		}
		if ((dirtyFlags & 0xa20L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
		}
		if ((dirtyFlags & 0xa10L) != 0) {
			// areaView receives a visibility flag from the badge count here and, below, text from
			// ownSizeMeasurement, each under its own mask.
			BindableAdapter.bindGoneUnless(this.subtitleView, photoCountPositive);
			BindableAdapter.bindGoneUnless(this.areaView, photoCountPositive);
		}
		if ((dirtyFlags & 0xa04L) != 0) {
			BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.areaView, viewModelOwnSizeMeasurement, true);
		}
		if ((dirtyFlags & 0xa80L) != 0) {
			TextViewBindingAdapter.setText(this.ownerView, viewModelNotesGet);
		}
		if ((dirtyFlags & 0xa08L) != 0) {
			BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.lengthView, viewModelGroundSizeMeasurement, true);
		}
		// Runs after the setters above, so the child binding applies the view model, the helper
		// and the editable flag pushed in this pass.
		executeBindingsOn(this.membersLayout);
	}
	// dirty flag bits: 0x1 image, 0x2 diaryEntries, 0x4 ownSizeMeasurement, 0x8 groundSizeMeasurement,
	// 0x10 photoCount, 0x20 name, 0x40 members, 0x80 notes, 0x100 ground, 0x200 viewModel,
	// 0x400 permissionHelper, 0x800 invalidate all
	public long dirtyFlags = 0xffffffffffffffffL;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x800 is in every update mask, so the next pass rebinds everything; the child is
			// invalidated too, so its views refresh as well.
			this.dirtyFlags = 0x800L;
		}
		this.membersLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding also counts, since executeBindings runs it.
		if (this.membersLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: 0 image, 1 diary list, 2 own size,
		// 3 ground size, 4 badge count, 5 name, 7 notes, 8 ground. fieldId 0 means the whole
		// observable changed; other property ids return false. onChangeTitle sets the name bit
		// 0x20 and onChangeSubtitle sets the notes bit 0x80.
		switch (localFieldId) {
			case 0 :
				if (fieldId == 0) {
					synchronized(this) {
						this.dirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			case 1 :
				return onChangeList(fieldId);
			case 2 :
				return onChangeMeasurement(fieldId);
			case 3 :
				return onChangeGroundSizeMeasurement(fieldId);
			case 4 :
				return onChangeCount(fieldId);
			case 5 :
				return onChangeTitle(fieldId);
			case 6 :
				return onChangeMembers(fieldId);
			case 7 :
				return onChangeSubtitle(fieldId);
			case 8 :
				return onChangeGround(fieldId);
		}
		return false;
	}
	public final boolean onChangeMembers(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeList(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeTitle(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeMeasurement(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeGround(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x100L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeCount(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeSubtitle(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x80L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeGroundSizeMeasurement(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (101 == variableId) {
			setViewModel((HuntingGroundDetailsInfoViewModel) variable);
		}
		else if (113 == variableId) {
			setPermissionHelper((HuntingGroundPermissionHelper) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(@Nullable HuntingGroundDetailsInfoViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(101);
		super.requestRebind();
	}
	@Override
	public final void setPermissionHelper(@Nullable HuntingGroundPermissionHelper PermissionHelper) {
		this.mPermissionHelper = PermissionHelper;
		synchronized(this) {
			dirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(113);
		super.requestRebind();
	}
}
