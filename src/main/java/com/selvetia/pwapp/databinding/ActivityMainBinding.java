/*
 * Abstract binding for activity_main that holds the FrameLayout root, the WebView and a bindable
 * view model. The static inflate and bind methods pass R.layout.activity_main to the data binding
 * runtime, which builds ActivityMainBindingImpl through the mapper, and then cast the result.
 * setViewModel is left to the implementation.
 */
package com.selvetia.pwapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.pwapp.MainActivityViewModel;
import com.selvetia.pwapp.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final WebView webView;

    /**
     * Protected so the implementation's setter can store it; getViewModel returns whatever was
     * last stored, null until then.
     */
    @Bindable
    protected MainActivityViewModel mViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater, ViewGroup, boolean) instead.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #bind(View) instead.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_main layout carrying the
        // "layout/activity_main_0" tag; a missing tag throws RuntimeException and any other tag
        // throws IllegalArgumentException in the mapper.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
