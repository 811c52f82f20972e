/*
 * Generic base for the app's fragments. It inflates the data-binding layout named by
 * getLayoutResId, binds ButterKnife views to it, hides the activity's app bar, and hides the
 * keyboard once the view exists. Toolbar title, home icon and toolbar visibility are not set
 * directly: they are posted as EventBus events, the title and visibility ones sticky, so a
 * subscriber that registers later still gets the latest value. Subclasses opt into EventBus
 * delivery through shouldRegisterEventBus, which is checked in both onStart and onStop. Two
 * disposable bags split RxJava subscriptions by lifetime: one is cleared with the view, the other
 * with the fragment.
 */
package de.melledor.spo.hunting.shared.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.events.ChangeHomeIconEvent;
import de.melledor.spo.hunting.shared.events.SetToolbarEvent;
import de.melledor.spo.hunting.shared.events.ToolbarVisibilityEvent;
import de.melledor.spo.hunting.shared.extensions.ViewExtenstionsKt;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Assigned in onCreateView and never reset, so it is null until the first view has been
     * created.
     */
    public T binding;
    /**
     * Captured in onCreateOptionsMenu so that inflateMenu can swap the menu's contents later; both
     * stay null until the host creates the options menu.
     */
    public Menu menu;
    public MenuInflater menuInflater;


    /**
     * Cleared in onDestroy, for subscriptions that should last as long as the fragment instance.
     */
    public final CompositeDisposable destroyDisposables = new CompositeDisposable();
    /**
     * Cleared in onDestroyView, for subscriptions tied to the current view, which can be recreated
     * while the fragment itself lives on.
     */
    public final CompositeDisposable viewDisposables = new CompositeDisposable();

    /** The name the subclasses read destroyDisposables under. */
    public final CompositeDisposable getDisposeBag() { return destroyDisposables; }

    /** The name the subclasses read viewDisposables under. */
    public final CompositeDisposable getActiveStateDisposeBag() { return viewDisposables; }

    /**
     * Layout resource that onCreateView inflates through DataBindingUtil into binding.
     */
    public abstract int getLayoutResId();

    /**
     * Uses the window token of the activity's currently focused view; it does nothing when
     * detached or when no view has focus.
     */
    public final void hideKeyboard() {
        View vw;
        if (getActivity() != null) {
            vw = this.getActivity().getCurrentFocus();
        } else {
            vw = null;
        }

        if (vw != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(vw.getWindowToken(), 0);
        }
    }


    /**
     * Posts a ChangeHomeIconEvent for the host to apply and returns early without an activity. The
     * host must be an AppCompatActivity or the cast throws. With showHome the event carries the
     * back arrow drawable; otherwise the second value encodes use_back, for example
     * changeHomeIcon(false, true) posts (false, 0) and changeHomeIcon(false, false) posts (false,
     * -1).
     */
    public final void changeHomeIcon(boolean showHome, boolean use_back) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity == null) return; // No active Activity

        if (showHome) {
            EventBus.getDefault().post(new ChangeHomeIconEvent(showHome, R.drawable.arrow_back));
        } else {
            EventBus.getDefault().post(new ChangeHomeIconEvent(showHome,  use_back ? 0 : -1));
        }
    }


    /**
     * By default only WeatherConditionsWindDirectionFragment subscribes (it overrides this); subclasses
     * override this to receive events between onStart and onStop.
     */
    public boolean shouldRegisterEventBus() {
        return false;
    }

    /**
     * Title posted on each onStart. The default null posts nothing, so the last sticky title stays
     * in effect.
     */
    public @Nullable
    String getToolbarTitle() {
        return null;
    }

    /**
     * Loads the icon drawable and passes title, icon and color to showTextWithIcon on the binding
     * root with Snackbar.LENGTH_LONG as duration. Nothing is shown if the drawable cannot be
     * loaded, and it needs an attached context and a created binding.
     */
    public final void setTitleWithIcon(String title, @DrawableRes Integer icon, @ColorRes Integer color) {
        final Context context = requireContext();
        final Drawable drawable = ContextCompat.getDrawable(context, icon);
        if (drawable != null) {
            ViewExtenstionsKt.showTextWithIcon(binding.getRoot(), title, drawable, color, Snackbar.LENGTH_LONG);
        }
    }

    public final void setTitleResWithIcon(@StringRes Integer title, @DrawableRes Integer icon, @ColorRes Integer color) {
        setTitleWithIcon(getString(title), icon, color);
    }

    /**
     * Posted sticky so that a toolbar subscriber registering later still receives the newest
     * title; the second event value is always -1 here, and null titles are dropped.
     */
    public static void postToolbarTitle(String title) {
        if (title != null) {
            EventBus.getDefault().postSticky(new SetToolbarEvent(title, -1));
        }
    }

    /**
     * Sets or clears the same three system UI flags together, then posts a sticky
     * ToolbarVisibilityEvent with the opposite value, so fullscreen true announces a hidden
     * toolbar. It requires an attached activity.
     */
    public final void setFullscreen(boolean fullscreen) {

        // Starting from the current flags keeps every unrelated visibility bit unchanged; only the
        // three bits below are touched.
        int uiOption = getActivity().getWindow().getDecorView().getWindowSystemUiVisibility();
        int newUiOptions = uiOption;


        if (fullscreen) {
            newUiOptions = newUiOptions | View.SYSTEM_UI_FLAG_FULLSCREEN;
            newUiOptions = newUiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // Immersive sticky lets the system bars reappear briefly on a swipe and hide again on
            // their own.
            newUiOptions = newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            newUiOptions = newUiOptions & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            newUiOptions = newUiOptions & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            newUiOptions = newUiOptions & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }


        getActivity().getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        EventBus.getDefault().postSticky(new ToolbarVisibilityEvent(!fullscreen));
    }

    /**
     * Only stores the menu and inflater; nothing is inflated here, and subclasses fill the menu
     * later through inflateMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.menu = menu;
        this.menuInflater = menuInflater;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false, null);

        View view = binding.getRoot();
        // ButterKnife binds annotated fields against the same root as the data binding, so both
        // can address views of one hierarchy.
        ButterKnife.bind(this, view);


        // Hides the activity's main app bar whenever this base onCreateView runs and the
        // activity's layout contains one; it needs an attached activity.
        if (getActivity().findViewById(R.id.main_tb_appbar) != null) {
            getActivity().findViewById(R.id.main_tb_appbar).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldRegisterEventBus() && shouldRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Posted on every start, so returning to this fragment restores its title.
        postToolbarTitle(getToolbarTitle());
    }


    @Override
    public void onStop() {
        // Uses the same check as onStart, so a subclass's answer must stay constant between start
        // and stop for register and unregister to pair up.
        if (shouldRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }


    /**
     * Replaces the whole menu: it clears first and then inflates, so a null menuRes leaves the
     * menu empty. The two gallery layout menus are routed through galleryMenu so a subclass can
     * substitute its own resource. Nothing happens before onCreateOptionsMenu has stored a menu.
     */
    public final void inflateMenu(@MenuRes final Integer menuRes) {
        if (menu == null) return;

        menu.clear();
        if (menuRes != null) {
            boolean layoutMenu = menuRes == R.menu.menu_gallery_layout_list || menuRes == R.menu.menu_gallery_layout_grid;
            menuInflater.inflate(layoutMenu ? galleryMenu(menuRes) : menuRes, menu);
        }
    }

    /**
     * GalleryType names one list and one grid menu for every gallery, while each gallery page acts on
     * its own items: a gallery page names here the menu that holds them.
     */
    @MenuRes
    protected int galleryMenu(@MenuRes int layoutMenu) {
        return layoutMenu;
    }

    /**
     * Needs a created view, because getView() is null before onCreateView and after onDestroyView.
     */
    public final void showSnackbar(String text) {
        Snackbar.make(getView(), text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear, unlike dispose, ends the current subscriptions but leaves the bag usable for
        // later additions.
        destroyDisposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View-bound subscriptions end with the view; the bag stays usable for the next view of
        // this fragment.
        viewDisposables.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides any keyboard left open by the previous screen once this view exists.
        hideKeyboard();
    }


}
