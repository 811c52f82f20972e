/*
 * Binds the shot pictures screen to a BallisticShotPicturesViewModel. The title label follows the
 * images title field, and the photo pager and the scroll container holding the no-photos layout
 * swap visibility on whether the image list is empty. The action button shows only when there are
 * images and the start mode is Default. onFieldChange marks bits in mDirtyFlags, setViewModel
 * marks 0x10 and invalidateAll marks 0x20; executeBindings clears them, recomputes what they
 * select, then runs the no-photos binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticShotPicturesViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.PhotoViewViewPager;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public class FragmentBallisticShotPicturesBindingImpl extends FragmentBallisticShotPicturesBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	// one bit per observed source, 0x20 requests a full rebind
	public long mDirtyFlags = -1L;

	static {
		// Eight slots, 0 to 7; slot 4, the scroll container, contains the no-photos layout, which
		// mapBindings places in slot 5.
		sIncludes = new ViewDataBinding.IncludedLayouts (8);
		sIncludes.setIncludes(4, new String[] {"layout_ballistic_no_photos"},
			new int[] {5}, new int[] {2131624356});
		// The dots indicator and photo container are found by id into slots 6 and 7.
		sViewsWithIds = new SparseIntArray ();
		sViewsWithIds.put (2131428415, 6);
		sViewsWithIds.put (2131428768, 7);
	}

	public FragmentBallisticShotPicturesBindingImpl (@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private FragmentBallisticShotPicturesBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root
			, (AppCompatButton) bindings[3]
			, (ObservableListDotsIndicator) bindings[6]
			, (PhotoViewViewPager) bindings[2]
			, (FrameLayout) bindings[7]
			, (LayoutBallisticNoPhotosBinding) bindings[5]
			, (ScrollView) bindings[4]
			, (TextView) bindings[1]
		);
		this.actionButton.setTag (null);
		// Slot 0 is the root ConstraintLayout; it gets no field, only its tag cleared.
		ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag (null);
		this.photoPager.setTag (null);
		ViewDataBinding noPhotos = this.noPhotosBinding;
		if (noPhotos != null) {
			setContainedBinding(noPhotos);
		}
		this.scrollContainer.setTag (null);
		this.titleLabel.setTag (null);
		// Ties this binding to the root view under a tag key.
		root.setTag (2131427809, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll () {
		synchronized (this) {
			// Bit 0x20 is in every mask executeBindings tests except the 0x80 branch bit, so it
			// recomputes the title, both list visibilities and the start mode.
			mDirtyFlags = 0x20L;
		}
		noPhotosBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings () {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (noPhotosBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable (int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (101 == variableId) {
			setViewModel ((BallisticShotPicturesViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel (@Nullable BallisticShotPicturesViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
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
				return onNoPhotosChanged (fieldId);
			case 2:
				return onImagesChanged (fieldId);
			case 3:
				return onStartModeChanged (fieldId);
		}
		return false;
	}

	/**
	 * Handlers below set 0x8 for the start mode, 0x4 for the images and 0x2 for slot 1.
	 */
	public final boolean onStartModeChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onImagesChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onNoPhotosChanged (int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings () {
		long dirtyFlags = 0;
		// Taking and clearing the bits under the lock lets a change arriving during this pass
		// queue another one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelImagesEmptyViewModelStartModeDefaultActionButtonVisibility2 = false;
		boolean viewModelImagesSize = false;
		boolean viewModelImagesEmpty = false;
		boolean viewModelImagesNotEmpty = false;
		BallisticShotPicturesViewModel viewModel = this.mViewModel;
		ObservableArrayList<BallisticImageModel> viewModelImages = null;
		String viewModelTitle = null;
		ObservableField viewModelStartMode = null;
		BallisticDetailsStartMode viewModelStartModeValue = null;
		int viewModelImagesSize2 = 0;

		if ((dirtyFlags & 0x3dL) != 0) {

			if ((dirtyFlags & 0x31L) != 0) {
				ObservableField viewModelTitleField = null;
				if (viewModel != null) {
					// read viewModel.title
					viewModelTitleField = viewModel.getImagesTitle();
				}

				// Registering slot 0 on each pass keeps the listener on the current title field; a
				// null field drops it.
				updateRegistration(0, viewModelTitleField);

				if (viewModelTitleField != null) {
					viewModelTitle = (String) viewModelTitleField.get();
				}
			}
			if ((dirtyFlags & 0x3cL) != 0) {
				if (viewModel != null) {
					// read viewModel.images
					viewModelImages = viewModel.getImages();
				}

				updateRegistration(2, viewModelImages);

				// Size is recomputed only under 0x34, which leaves out the start-mode bit, since
				// the start mode does not affect the pager or the scroll container.
				if ((dirtyFlags & 0x34L) != 0) {
					if (viewModelImages != null) {
						// read viewModel.images.size()
						viewModelImagesSize2 = viewModelImages.size ();
					}
					// read (viewModel.images.size()) > 0
					viewModelImagesSize = (viewModelImagesSize2) > 0;
				}
				if (viewModelImages != null) {
					// read viewModel.images.empty
					viewModelImagesEmpty = viewModelImages.isEmpty ();
				}
				// read !(viewModelImagesEmpty)
				viewModelImagesNotEmpty = !(viewModelImagesEmpty);
				if ((dirtyFlags & 0x3cL) != 0) {
					// Local branch bits: 0x80 when the list has items, 0x40 when it is empty; only
					// 0x80 is read below.
					if (viewModelImagesNotEmpty) {
						dirtyFlags |= 0x80L;
					}
					else {
						dirtyFlags |= 0x40L;
					}
				}
			}
			if ((dirtyFlags & 0x38L) != 0) {
				if (viewModel != null) {
					// read viewModel.startMode
					viewModelStartMode = viewModel.getStartMode();
				}

				updateRegistration(3, viewModelStartMode);

				if (viewModelStartMode != null) {
					viewModelStartModeValue = (BallisticDetailsStartMode) viewModelStartMode.get();
				}
			}
		}
		// the start mode only matters for the action button when there are images
		if ((dirtyFlags & 0x80L) != 0) {
			// Example: two images with start mode Default set 0x80 and make the visibility true;
			// the same list with any other start mode gives false.
			if (viewModel != null) {
				// read viewModel.startMode
				viewModelStartMode = viewModel.getStartMode();
			}

			updateRegistration(3, viewModelStartMode);

			if (viewModelStartMode != null) {
				viewModelStartModeValue = (BallisticDetailsStartMode) viewModelStartMode.get();
			}
			viewModelImagesEmptyViewModelStartModeDefaultActionButtonVisibility2 = viewModelStartModeValue == BallisticDetailsStartMode.Default;
		}
		// With an empty list, or when the list section did not run, the button stays gone whatever
		// the start mode.
		if ((dirtyFlags & 0x3cL) == 0 || !viewModelImagesNotEmpty) {
			viewModelImagesEmptyViewModelStartModeDefaultActionButtonVisibility2 = false;
		}
		if ((dirtyFlags & 0x3cL) != 0) {
			BindableAdapter.bindGoneUnless (this.actionButton, viewModelImagesEmptyViewModelStartModeDefaultActionButtonVisibility2);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			// For a non-null list exactly one of the two shows: one image shows the pager and
			// hides the scroll container, and an empty list does the reverse.
			BindableAdapter.bindGoneUnless (this.photoPager, viewModelImagesSize);
			BindableAdapter.bindGoneUnless (this.scrollContainer, viewModelImagesEmpty);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			// The no-photos layout gets the start mode on its own, even when the images did not
			// change.
			this.noPhotosBinding.setStartMode (viewModelStartModeValue);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.titleLabel, viewModelTitle);
		}
		// The child binds after it has received the start mode, in the same pass.
		executeBindingsOn(noPhotosBinding);
	}
}
