/*
 * Shows an HTML page from a raw resource in a WebView that it creates itself and adds to the
 * binding's container. onCreateView reads the page and an optional stylesheet; without a
 * stylesheet id, JavaScript is enabled and a WebViewClient injects the info_style resource as a
 * style element when the page has loaded. The static factories write the arguments, and onCreate
 * reads them back after the Dagger component has injected globalSettings. The fragment listens on
 * EventBus so that a home navigation event can close it through the activity's back handling, and
 * it shows an empty options menu.
 */
package de.melledor.spo.hunting.shared.fragments;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.WebViewLayoutBinding;
import de.melledor.spo.hunting.main.activities.MainActivity;
import de.melledor.spo.hunting.shared.activities.BaseActivity;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent;
import de.melledor.spo.hunting.shared.helpers.IOHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * A fragment that shows a raw HTML resource in a WebView.
 */
public class InfoFragment extends BaseFragment<WebViewLayoutBinding> {

    /**
     * Created anew in each onCreateView; the injection client uses it, so it must be set before a
     * page finishes loading.
     */
    public WebView webView;
    public @RawRes int dataRawResId;
    /**
     * The factories here never store a stylesheet id, so fragments built by them read the -1
     * default.
     */
    public @RawRes
    int cssRawResId;
    /**
     * newInstanceWithArgs stores R.string.initial_string here for every instance it builds;
     * getToolbarTitle resolves it.
     */
    public @StringRes
    int titleResId;
    /**
     * When false, home navigation events leave this page open.
     */
    public Boolean closeWithActivity = true;
    public static final int defaultValue = 0;

    @Inject
    public IGlobalSettings globalSettings;

    /**
     * A new fragment has no arguments, so the first read creates a bundle; later reads return that
     * same bundle from getArguments. As a result the data id, the fixed title and the close flag
     * end up together in one arguments bundle.
     */
    public static InfoFragment newInstanceWithArgs(@RawRes int resId, Boolean closeWithActivity) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = fragment.getArguments();
        if (args == null)
            args = new Bundle();
        args.putInt("huntingapp:infofragment.data", resId);
        fragment.setArguments(args);

        args = fragment.getArguments();
        if (args == null)
            args = new Bundle();
        args.putInt("huntingapp:infofragment.title", R.string.initial_string);
        fragment.setArguments(args);

        args = fragment.getArguments();
        if (args == null)
            args = new Bundle();
        args.putBoolean("huntingapp:infofragment.close_with_activity", closeWithActivity);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds a page that closes on home navigation.
     */
    public static InfoFragment newInstance(@RawRes int rawResId) {
        return newInstanceWithArgs(rawResId, true);
    }

    /**
     * Always returns true, so this page receives events between onStart and onStop, including home
     * navigation.
     */
    @Override
    public final boolean shouldRegisterEventBus() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.web_view_layout;
    }

    /**
     * Resolved on each onStart; titleResId holds its value only after onCreate.
     */
    @Override
    public final String getToolbarTitle() {
        return getString(titleResId);
    }

    /**
     * Injection runs before super.onCreate so globalSettings is ready before anything else uses
     * it. The fragment needs its arguments and an attached activity.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        ((GlobalApplication) getActivity().getApplication()).getComponent().injectInfoFragment(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        dataRawResId = args.getInt("huntingapp:infofragment.data");
        titleResId = args.getInt("huntingapp:infofragment.title");
        // -1 means no stylesheet resource; the default style is then injected via JavaScript
        cssRawResId = args.getInt("huntingapp:infofragment.css", -1);
        closeWithActivity = args.getBoolean("huntingapp:infofragment.close_with_activity", true);
        // Inside MainActivity this posts the back arrow as the home icon.
        if (getActivity() instanceof MainActivity)
            changeHomeIcon(true, true);
        // Without this flag onCreateOptionsMenu would never be called, and the host's items would
        // stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes every item already in the shared menu, so this page shows none.
        menu.clear();
    }

    /**
     * Runs after each page load. It reads info_style, encodes it as Base64 so any characters
     * survive inside the quoted JavaScript string, and the page decodes it with atob and appends
     * it as a style element to head. Any failure is only printed, and the page stays unstyled.
     */
    public final WebViewClient cssInjectionClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                InputStream inputStream = getContext().getResources().openRawResource(R.raw.info_style);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();

                // NO_WRAP keeps the encoding on one line, because a line break would end the
                // JavaScript string literal.
                String bufferString = Base64.encodeToString(buffer, Base64.NO_WRAP);
                String data = "javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + bufferString + "');" +
                    "parent.appendChild(style)" + "})()";

                // The callback is null because the result is not needed; this client is set only
                // on the path where JavaScript is enabled.
                webView.evaluateJavascript(data, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPageFinished(view, url);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the binding and hides the app bar; its return value is not used, because
        // binding.getRoot() below is the same root.
        super.onCreateView(inflater, container, savedInstanceState);

        // null means no stylesheet. If a read fails, the data stays an empty string and only the
        // error message is logged.
        String cssContents = null;
        String dataContents = "";
        try {
            if (cssRawResId != -1)
                cssContents = IOHelper.readToString(getContext().getResources().openRawResource(cssRawResId));
            dataContents = IOHelper.readToString(getContext().getResources().openRawResource(dataRawResId));
        } catch (IOException e) {
            Timber.e(e.getMessage());
        }

        StringBuilder templateBuilder = new StringBuilder();
        // With a stylesheet, its text goes inside a body wrapper ahead of the page content, for
        // example body start, CSS, HTML, body end; without one, the page content is loaded on its
        // own.
        if (cssContents != null)
            templateBuilder.append("<body>").append(cssContents);
        templateBuilder.append(dataContents);
        if (cssContents != null)
            templateBuilder.append("</body>");

        // A fresh WebView for every view creation, sized to fill the container.
        webView = new WebView(requireContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript is enabled only on the injection path, where the stylesheet has to be added
        // by script.
        if (cssRawResId == -1) {
            webSettings.setJavaScriptEnabled(true);
            webView.setWebViewClient(cssInjectionClient);
        }

        // With this base URL, relative links in the page resolve to files under the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", templateBuilder.toString(), "text/html; charset=utf-8", "utf-8", null);
        binding.container.addView(webView);

        // Throws when detached; the host must be a BaseActivity, which then applies the language
        // stored in globalSettings again after the WebView has been created.
        Objects.requireNonNull(getActivity());
        ((BaseActivity) getActivity()).applyAppLanguage(globalSettings.getAppLanguage());
        return binding.getRoot();
    }

    /**
     * Delivered only while started. If closeWithActivity is set, it resets the home icon inside
     * MainActivity and then calls the activity's onBackPressed.
     */
    @Subscribe
    public void onHomeNavigationSelected(HomeNavigationSelectedEvent event) {
        if (closeWithActivity) {
            if (getActivity() instanceof MainActivity)
                changeHomeIcon(false, true);
            getActivity().onBackPressed();
        }
    }
}
