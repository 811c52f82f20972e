/*
 * Binds the navigation drawer layout: a scroll view holding a linear layout into which fourteen
 * menu item layouts are included, each wrapped in a DrawerViewItemBinding. The constructor maps
 * the view tree, links the nested bindings and forces a full first pass through invalidateAll. The
 * two variables (a MainViewModel and an OnMenuItemClickHandler) and six observables read from the
 * view model each own a bit in mDirtyFlags. Setters and onFieldChange only set bits and ask for a
 * rebind. executeBindings later takes the bits, re-reads only what is dirty, pushes title,
 * checked, visible, handler and selected-item values into the item bindings, and then runs each
 * item's own bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

public class DrawerViewBindingImpl extends DrawerViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes 17 binding slots for mapBindings; slot 0 and 1 are plain views, 2 is found by
        // id, and 3 to 16 come from the includes below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slots 3 to 16 are filled by including drawer_view_item inside the view in slot 1, so
        // mapBindings puts nested DrawerViewItemBinding objects there instead of plain views; the
        // three arrays must stay the same length, here fourteen.
        sIncludes.setIncludes(1, 
            new String[] {"drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item", "drawer_view_item"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item, R.layout.drawer_view_item});
        // Views located by resource id rather than by binding tag: menuItems lands in slot 2 of
        // the mapBindings result.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuItems, 2);
    }
    // views
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding dashboardItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding myProductsItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding settingsItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding shareItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding feedbackItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding logoutItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding profileItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding loginRegisterItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding newsItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding ballisticItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding diaryItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding selteRiaItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding forecastItem;
    @Nullable
    public final de.melledor.spo.hunting.databinding.DrawerViewItemBinding connectedProductsItem;

    public DrawerViewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Walks the inflated tree once and returns 17 entries indexed by slot: 0 the ScrollView, 1
        // the LinearLayout, 2 the menuItems view, 3 to 16 the included item bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Slot order follows the includes table, not the field order: dashboard 3, profile 4,
        // loginRegister 5, news 6, ballistic 7, diary 8, selteRia 9, forecast 10,
        // connectedProducts 11, myProducts 12, settings 13, share 14, feedback 15, logout 16.
        // Reordering the includes means updating these indices too.
        this.dashboardItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[3];
        // Makes this binding the parent of the child, so a rebind request from the child is
        // forwarded here and handled in one pass.
        setContainedBinding(this.dashboardItem);
        this.myProductsItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[12];
        setContainedBinding(this.myProductsItem);
        this.settingsItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[13];
        setContainedBinding(this.settingsItem);
        this.shareItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[14];
        setContainedBinding(this.shareItem);
        this.feedbackItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[15];
        setContainedBinding(this.feedbackItem);
        this.logoutItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[16];
        setContainedBinding(this.logoutItem);
        this.profileItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[4];
        setContainedBinding(this.profileItem);
        this.loginRegisterItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[5];
        setContainedBinding(this.loginRegisterItem);
        this.newsItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[6];
        setContainedBinding(this.newsItem);
        this.ballisticItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[7];
        setContainedBinding(this.ballisticItem);
        this.diaryItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[8];
        setContainedBinding(this.diaryItem);
        this.selteRiaItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[9];
        setContainedBinding(this.selteRiaItem);
        this.forecastItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[10];
        setContainedBinding(this.forecastItem);
        this.connectedProductsItem = (de.melledor.spo.hunting.databinding.DrawerViewItemBinding) bindings[11];
        setContainedBinding(this.connectedProductsItem);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Must run after every item field is assigned, because invalidateAll dereferences all
        // fourteen children.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 is part of every mask tested in
                // executeBindings, so it alone makes every section run, including the one-time
                // setMenuItem calls.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated as well, so their own views refresh when executeBindingsOn runs
        // them at the end of the next pass.
        dashboardItem.invalidateAll();
        profileItem.invalidateAll();
        loginRegisterItem.invalidateAll();
        newsItem.invalidateAll();
        ballisticItem.invalidateAll();
        diaryItem.invalidateAll();
        selteRiaItem.invalidateAll();
        forecastItem.invalidateAll();
        connectedProductsItem.invalidateAll();
        myProductsItem.invalidateAll();
        settingsItem.invalidateAll();
        shareItem.invalidateAll();
        feedbackItem.invalidateAll();
        logoutItem.invalidateAll();
        // Only schedules a pass; no view changes until executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each child in turn, returning at the first one
            // with work pending; the result is false only when this binding and all fourteen
            // children are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dashboardItem.hasPendingBindings()) {
            return true;
        }
        if (profileItem.hasPendingBindings()) {
            return true;
        }
        if (loginRegisterItem.hasPendingBindings()) {
            return true;
        }
        if (newsItem.hasPendingBindings()) {
            return true;
        }
        if (ballisticItem.hasPendingBindings()) {
            return true;
        }
        if (diaryItem.hasPendingBindings()) {
            return true;
        }
        if (selteRiaItem.hasPendingBindings()) {
            return true;
        }
        if (forecastItem.hasPendingBindings()) {
            return true;
        }
        if (connectedProductsItem.hasPendingBindings()) {
            return true;
        }
        if (myProductsItem.hasPendingBindings()) {
            return true;
        }
        if (settingsItem.hasPendingBindings()) {
            return true;
        }
        if (shareItem.hasPendingBindings()) {
            return true;
        }
        if (feedbackItem.hasPendingBindings()) {
            return true;
        }
        if (logoutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 101 and 42 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (101 == variableId) {
            // A value of the wrong type fails here with ClassCastException; null is accepted and
            // passed on.
            setViewModel((de.melledor.spo.hunting.main.viewmodels.MainViewModel) variable);
        }
        else if (42 == variableId) {
            setMenuItemClickHandler((de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.main.viewmodels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is inside the masks for all six view-model observables (0x141 through
            // 0x160), so a new view model makes the next pass re-read every observable and move
            // each listener onto the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMenuItemClickHandler(@Nullable de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler MenuItemClickHandler) {
        this.mMenuItemClickHandler = MenuItemClickHandler;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x180, so a new handler is just pushed to the fourteen
            // items and no observable is re-read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 userName, 1
        // hasUnreadNews, 2 hasUnreadHuntingGround, 3 selectedMenuItem, 4 menuItems, 5
        // hasUnreadFriends. Returning true tells the library to request a rebind.
        switch (localFieldId) {
            case 0 :
                // Only BR._all counts as a change; any other fieldId returns false and leaves the
                // flags untouched.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelExpanded(fieldId);
            case 2 :
                return onChangeViewModelVisible(fieldId);
            case 3 :
                return onChangeViewModelSelectedMenuItem(fieldId);
            case 4 :
                return onChangeViewModelMenuItems(fieldId);
            case 5 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    /**
     * Handles slot 1, the listener executeBindings registers on viewModel.hasUnreadNews, by
     * setting bit 0x2.
     */
    public final boolean onChangeViewModelExpanded(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, registered on viewModel.hasUnreadHuntingGround, by setting bit 0x4.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, registered on viewModel.selectedMenuItem, by setting bit 0x8.
     */
    public final boolean onChangeViewModelSelectedMenuItem(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, registered on viewModel.menuItems, by setting bit 0x10.
     */
    public final boolean onChangeViewModelMenuItems(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 5, registered on viewModel.hasUnreadFriends, by setting bit 0x20.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: null title and selected
        // item, false for every unread indicator.
        java.lang.String viewModelUserNameGet = null;
        de.melledor.spo.hunting.main.models.CheckableMenuItem viewModelSelectedMenuItemGet = null;
        java.util.Set<de.melledor.spo.hunting.main.models.IMenuItem> viewModelMenuItemsGet = null;
        boolean viewModelHasUnreadNews = false;
        boolean viewModelHasUnreadHuntingGround = false;
        // Variables are read into locals once, so the whole pass works on one consistent view
        // model and handler even if a setter runs meanwhile.
        de.melledor.spo.hunting.main.viewmodels.MainViewModel viewModel = mViewModel;
        de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler menuItemClickHandler = mMenuItemClickHandler;
        boolean viewModelHasUnreadFriends = false;

        // Mask 0x141 is full invalidation (0x100), new view model (0x40) and userName change
        // (0x1). Example: after only setViewModel, dirtyFlags is 0x40, and 0x40 & 0x141 is
        // nonzero, so userName is read again.
        if ((dirtyFlags & 0x141L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Moves listener slot 0 onto the current observable, dropping the listener on any
                // previous one; with a null view model the slot is simply cleared, so no further
                // userName changes reach this binding.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x142L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasUnreadNewsObservable = null;
                if (viewModel != null) {
                    // read viewModel.hasUnreadNews
                    viewModelHasUnreadNewsObservable = viewModel.hasUnreadNews;
                }
                updateRegistration(1, viewModelHasUnreadNewsObservable);
                if (viewModelHasUnreadNewsObservable != null) {
                    viewModelHasUnreadNews = viewModelHasUnreadNewsObservable.get();
                }
        }
        if ((dirtyFlags & 0x144L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasUnreadHuntingGroundObservable = null;
                if (viewModel != null) {
                    // read viewModel.hasUnreadHuntingGround
                    viewModelHasUnreadHuntingGroundObservable = viewModel.hasUnreadHuntingGround;
                }
                updateRegistration(2, viewModelHasUnreadHuntingGroundObservable);
                if (viewModelHasUnreadHuntingGroundObservable != null) {
                    viewModelHasUnreadHuntingGround = viewModelHasUnreadHuntingGroundObservable.get();
                }
        }
        // The selected item is read here but only pushed further down, under the same mask 0x148.
        if ((dirtyFlags & 0x148L) != 0) {
                androidx.databinding.ObservableField<de.melledor.spo.hunting.main.models.CheckableMenuItem> viewModelSelectedMenuItem = null;
                if (viewModel != null) {
                    // read viewModel.selectedMenuItem
                    viewModelSelectedMenuItem = viewModel.selectedMenuItem;
                }
                updateRegistration(3, viewModelSelectedMenuItem);
                if (viewModelSelectedMenuItem != null) {
                    viewModelSelectedMenuItemGet = viewModelSelectedMenuItem.get();
                }
        }
        // Visibility values start false, so a null view model or a null menu set hides all
        // fourteen items.
        boolean viewModelMenuItemsBallistic = false;
        boolean viewModelMenuItemsProfile = false;
        boolean viewModelMenuItemsNews = false;
        boolean viewModelMenuItemsFeedback = false;
        boolean viewModelMenuItemsSelteRia = false;
        boolean viewModelMenuItemsMyProducts = false;
        boolean viewModelMenuItemsConnectedProducts = false;
        boolean viewModelMenuItemsForecast = false;
        boolean viewModelMenuItemsSettings = false;
        boolean viewModelMenuItemsDashboard = false;
        boolean viewModelMenuItemsLoginRegister = false;
        boolean viewModelMenuItemsShare = false;
        boolean viewModelMenuItemsDiary = false;
        boolean viewModelMenuItemsLogout = false;

        // Each item is visible exactly when the current set contains its constant; the set's
        // contains call decides, so an item missing from the set stays hidden.
        if ((dirtyFlags & 0x150L) != 0) {
                androidx.databinding.ObservableField<java.util.Set<de.melledor.spo.hunting.main.models.IMenuItem>> viewModelMenuItems = null;
                if (viewModel != null) {
                    // read viewModel.menuItems
                    viewModelMenuItems = viewModel.menuItems;
                }
                updateRegistration(4, viewModelMenuItems);
                if (viewModelMenuItems != null) {
                    viewModelMenuItemsGet = viewModelMenuItems.get();
                }

                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.Dashboard
                viewModelMenuItemsDashboard = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.Dashboard)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.ClickableMenuItem.Feedback
                viewModelMenuItemsFeedback = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.ClickableMenuItem.Feedback)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.SelteRia
                viewModelMenuItemsSelteRia = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.SelteRia)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.Diary
                viewModelMenuItemsDiary = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.Diary)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.Forecast
                viewModelMenuItemsForecast = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.Forecast)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.News
                viewModelMenuItemsNews = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.News)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.Ballistic
                viewModelMenuItemsBallistic = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.Ballistic)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.ClickableMenuItem.Share
                viewModelMenuItemsShare = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.ClickableMenuItem.Share)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.Profile
                viewModelMenuItemsProfile = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.Profile)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.ClickableMenuItem.Logout
                viewModelMenuItemsLogout = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.ClickableMenuItem.Logout)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.MyProducts
                viewModelMenuItemsMyProducts = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.MyProducts)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.ConnectedProducts
                viewModelMenuItemsConnectedProducts = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.ConnectedProducts)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.CheckableMenuItem.Settings
                viewModelMenuItemsSettings = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.CheckableMenuItem.Settings)) : false;
                // read (viewModel.menuItems) contains de.melledor.spo.hunting.main.models.ClickableMenuItem.LoginRegister
                viewModelMenuItemsLoginRegister = (viewModelMenuItemsGet!= null) ? viewModelMenuItemsGet.contains((de.melledor.spo.hunting.main.models.ClickableMenuItem.LoginRegister)) : false;
        }
        if ((dirtyFlags & 0x160L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasUnreadFriendsObservable = null;
                if (viewModel != null) {
                    // read viewModel.hasUnreadFriends
                    viewModelHasUnreadFriendsObservable = viewModel.hasUnreadFriends;
                }
                updateRegistration(5, viewModelHasUnreadFriendsObservable);
                if (viewModelHasUnreadFriendsObservable != null) {
                    viewModelHasUnreadFriends = viewModelHasUnreadFriendsObservable.get();
                }
        }

        // The selected item goes to eleven items; feedbackItem, logoutItem and loginRegisterItem
        // do not receive it.
        if ((dirtyFlags & 0x148L) != 0) {
            this.dashboardItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.myProductsItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.settingsItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.shareItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.profileItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.newsItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.ballisticItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.diaryItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.selteRiaItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.forecastItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
            this.connectedProductsItem.setCheckableMenuItem(viewModelSelectedMenuItemGet);
        }
        // A new handler (0x80) or a full invalidation reaches all fourteen items, including the
        // ones that get no selected item.
        if ((dirtyFlags & 0x180L) != 0) {
            this.dashboardItem.setHandler(menuItemClickHandler);
            this.myProductsItem.setHandler(menuItemClickHandler);
            this.settingsItem.setHandler(menuItemClickHandler);
            this.shareItem.setHandler(menuItemClickHandler);
            this.feedbackItem.setHandler(menuItemClickHandler);
            this.logoutItem.setHandler(menuItemClickHandler);
            this.profileItem.setHandler(menuItemClickHandler);
            this.loginRegisterItem.setHandler(menuItemClickHandler);
            this.newsItem.setHandler(menuItemClickHandler);
            this.ballisticItem.setHandler(menuItemClickHandler);
            this.diaryItem.setHandler(menuItemClickHandler);
            this.selteRiaItem.setHandler(menuItemClickHandler);
            this.forecastItem.setHandler(menuItemClickHandler);
            this.connectedProductsItem.setHandler(menuItemClickHandler);
        }
        // Each item's menu constant never changes, so it is pushed only on full invalidation
        // (0x100), never on ordinary observable changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.dashboardItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.Dashboard);
            this.myProductsItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.MyProducts);
            this.settingsItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.Settings);
            this.shareItem.setMenuItem(de.melledor.spo.hunting.main.models.ClickableMenuItem.Share);
            this.feedbackItem.setMenuItem(de.melledor.spo.hunting.main.models.ClickableMenuItem.Feedback);
            this.logoutItem.setMenuItem(de.melledor.spo.hunting.main.models.ClickableMenuItem.Logout);
            this.profileItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.Profile);
            this.loginRegisterItem.setMenuItem(de.melledor.spo.hunting.main.models.ClickableMenuItem.LoginRegister);
            this.newsItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.News);
            this.ballisticItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.Ballistic);
            this.diaryItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.Diary);
            this.selteRiaItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.SelteRia);
            this.forecastItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.Forecast);
            this.connectedProductsItem.setMenuItem(de.melledor.spo.hunting.main.models.CheckableMenuItem.ConnectedProducts);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.dashboardItem.setVisible(viewModelMenuItemsDashboard);
            this.myProductsItem.setVisible(viewModelMenuItemsMyProducts);
            this.settingsItem.setVisible(viewModelMenuItemsSettings);
            this.shareItem.setVisible(viewModelMenuItemsShare);
            this.feedbackItem.setVisible(viewModelMenuItemsFeedback);
            this.logoutItem.setVisible(viewModelMenuItemsLogout);
            this.profileItem.setVisible(viewModelMenuItemsProfile);
            this.loginRegisterItem.setVisible(viewModelMenuItemsLoginRegister);
            this.newsItem.setVisible(viewModelMenuItemsNews);
            this.ballisticItem.setVisible(viewModelMenuItemsBallistic);
            this.diaryItem.setVisible(viewModelMenuItemsDiary);
            this.selteRiaItem.setVisible(viewModelMenuItemsSelteRia);
            this.forecastItem.setVisible(viewModelMenuItemsForecast);
            this.connectedProductsItem.setVisible(viewModelMenuItemsConnectedProducts);
        }
        // Only profileItem shows the user name, as its title; it is null when there is no view
        // model.
        if ((dirtyFlags & 0x141L) != 0) {
            this.profileItem.setTitle(viewModelUserNameGet);
        }
        // Three items carry unread indicators through setChecked: profile from hasUnreadFriends,
        // news from hasUnreadNews, selteRia from hasUnreadHuntingGround.
        if ((dirtyFlags & 0x160L) != 0) {
            this.profileItem.setChecked(viewModelHasUnreadFriends);
        }
        // Example: a hasUnreadNews change alone gives dirtyFlags 0x2, which among all masks here
        // matches only 0x142, so newsItem.setChecked is the only push in that pass.
        if ((dirtyFlags & 0x142L) != 0) {
            this.newsItem.setChecked(viewModelHasUnreadNews);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.selteRiaItem.setChecked(viewModelHasUnreadHuntingGround);
        }
        // Runs after every value above is set, so each item works with what this pass pushed into
        // it.
        executeBindingsOn(dashboardItem);
        executeBindingsOn(profileItem);
        executeBindingsOn(loginRegisterItem);
        executeBindingsOn(newsItem);
        executeBindingsOn(ballisticItem);
        executeBindingsOn(diaryItem);
        executeBindingsOn(selteRiaItem);
        executeBindingsOn(forecastItem);
        executeBindingsOn(connectedProductsItem);
        executeBindingsOn(myProductsItem);
        executeBindingsOn(settingsItem);
        executeBindingsOn(shareItem);
        executeBindingsOn(feedbackItem);
        executeBindingsOn(logoutItem);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.hasUnreadNews
        flag 2 (0x4L): viewModel.hasUnreadHuntingGround
        flag 3 (0x8L): viewModel.selectedMenuItem
        flag 4 (0x10L): viewModel.menuItems
        flag 5 (0x20L): viewModel.hasUnreadFriends
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): menuItemClickHandler
        flag 8 (0x100L): null
    flag mapping end*/
}
