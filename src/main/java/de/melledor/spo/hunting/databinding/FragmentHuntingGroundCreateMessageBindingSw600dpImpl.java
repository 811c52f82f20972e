/*
 * Binds a message-composing screen variant to HuntingGroundCreateMessageViewModel. The view
 * model's user info fills a name text and a profile image, and its messageText field is two-way
 * bound to an EditText. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * bits are set. The inverse listener, installed on a full invalidation, copies typed text back
 * into messageText.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

public class FragmentHuntingGroundCreateMessageBindingSw600dpImpl extends FragmentHuntingGroundCreateMessageBinding  {

	/**
	 * Maps view ids to binding-array slots 4 and 5 for views that have ids but no bound
	 * expressions, so mapBindings can place them where the private constructor reads them.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131428466, 4);
		sViewsWithIds.put(2131429059, 5);
	}
	// Inverse Binding Event Handlers
	public final InverseBindingListener messageInputandroidTextAttrChanged = new InverseBindingListener() {
		// Reads the EditText's current text and writes it into messageText; a null view model or
		// null field drops the edit. ObservableField.set notifies only when the value changes,
		// which keeps the edit from echoing back as an endless rebind.
		@Override
		public final void onChange() {
			// Inverse of viewModel.messageText.get() is viewModel.messageText.set(callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
			HuntingGroundCreateMessageViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> viewModelMessageText = viewModel.getMessageText();
				if (viewModelMessageText != null) {
					viewModelMessageText.set(callbackArg_0);
				}
			}
		}
	};

	/**
	 * mapBindings walks the inflated tree and fills a six-slot array that the private constructor
	 * unpacks by index.
	 */
	public FragmentHuntingGroundCreateMessageBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private FragmentHuntingGroundCreateMessageBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (TextView) bindings[2]
				, (ConstraintLayout) bindings[4]
				, (EditText) bindings[3]
				, (ImageView) bindings[1]
				, (Button) bindings[5]
		);
		// Clearing the tags removes the binding markers left by the layout once the views are
		// captured.
		this.nameText.setTag(null);
		((ScrollView) bindings[0]).setTag(null);
		this.messageInput.setTag(null);
		this.profileImage.setTag(null);
		// tags the root view with this binding
		root.setTag(2131427809, this);
		// Sets only the full-invalidation bit 0x8, which every mask in executeBindings includes,
		// so the first pass binds all views and installs the text watcher.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// The flags are copied and cleared under the lock, so a change arriving while views are
		// updated sets fresh bits for the next pass instead of being lost.
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// viewModel
		HuntingGroundCreateMessageViewModel viewModel = mViewModel;
		String userInfoFullName = null;
		String viewModelMessageTextGet;
		UserInfoModel userInfo;

		// 0xd means messageText, view model or full invalidation; 0xe means userInfo, view model
		// or full invalidation. For example, setViewModel sets 0x4, which passes both masks, while
		// a messageText change sets 0x1, which re-reads only the text and leaves the name and
		// image untouched.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
				ObservableField<String> viewModelMessageText;
				if (viewModel != null) {
					viewModelMessageText = viewModel.getMessageText();
				} else {
					viewModelMessageText = null;
				}
				// Registers the current messageText field at local id 0, replacing any field a
				// previous view model supplied, so onFieldChange hears its later changes.
				updateRegistration(0, viewModelMessageText);
				if (viewModelMessageText != null) {
					viewModelMessageTextGet = viewModelMessageText.get();
				} else {
					viewModelMessageTextGet = null;
				}
			} else {
				viewModelMessageTextGet = null;
			}
			if ((dirtyFlags & 0xeL) != 0) {
				ObservableField<UserInfoModel> viewModelUserInfo;
				if (viewModel != null) {
					viewModelUserInfo = viewModel.getUserInfo();
				} else {
					viewModelUserInfo = null;
				}
				updateRegistration(1, viewModelUserInfo);
				if (viewModelUserInfo != null) {
					userInfo = viewModelUserInfo.get();
				} else {
					userInfo = null;
				}
				// A null user or a missing view model leaves the full name null, which clears
				// nameText.
				if (userInfo != null) {
					userInfoFullName = userInfo.getFullName();
				}
			} else {
				userInfo = null;
			}
		} else {
			userInfo = null;
			viewModelMessageTextGet = null;
		}
		if ((dirtyFlags & 0xeL) != 0) {
			TextViewBindingAdapter.setText(this.nameText, userInfoFullName);
			ProfileImageBindingAdapterKt.setProfileImage(this.profileImage, userInfo);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.messageInput, viewModelMessageTextGet);
		}
		// The watcher is attached only on a full invalidation because the listener is a fixed
		// final field.
		if ((dirtyFlags & 0x8L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.messageInputandroidTextAttrChanged);
		}
	}
	// dirty flag bits: 0x1 messageText, 0x2 userInfo, 0x4 viewModel, 0x8 invalidate all
	public long dirtyFlags = 0xffffffffffffffffL;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
				return onChangeUserInfo(fieldId);
		}
		return false;
	}

	public final boolean onChangeUserInfo(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (153 == variableId) {
			setViewModel((HuntingGroundCreateMessageViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(@Nullable HuntingGroundCreateMessageViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(153);
		super.requestRebind();
	}
}
