/*
 * Declares the binding for the web-view screen. It exposes the title view, toolbar and web view,
 * holds the WebViewViewModel variable and leaves setViewModel to the subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.login.viewmodels.WebViewViewModel;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
   @Bindable
    public WebViewViewModel mViewModel;

    /**
     * 7 reserves one observer slot for each field the subclass registers with updateRegistration,
     * slots 0 to 6.
     */
    public ActivityWebViewBinding(Object _bindingComponent, View _root, TextView titleView, Toolbar toolbar, WebView webView) {super(_bindingComponent, _root, 7);
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.webView = webView;
    }


    public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

    /**
     * Returns only the stored field and does not trigger a rebind.
     */
    public WebViewViewModel getViewModel() {
      return mViewModel;
    }
}
