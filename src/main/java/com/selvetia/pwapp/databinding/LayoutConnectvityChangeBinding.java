/*
 * Declares the binding for the connectivity-change layout, which exposes an animation view and two
 * text views. Each static inflate and bind overload passes R.layout.layout_connectvity_change to
 * ViewDataBinding. The shorter overloads use DataBindingUtil's default component and call the
 * deprecated variants that take a component.
 */
package com.selvetia.pwapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvetia.pwapp.R;

public abstract class LayoutConnectvityChangeBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView noInternetConnectionText;
    @NonNull
    public final TextView noInternetConnectionTitle;

    /**
     * Subclasses pass the located views in this order; the fields are set once and never change.
     */
    protected LayoutConnectvityChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieAnimationView
        , TextView noInternetConnectionText
        , TextView noInternetConnectionTitle
    ) {
        // _localFieldCount is the number of observable slots the base class should allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimationView = lottieAnimationView;
        this.noInternetConnectionText = noInternetConnectionText;
        this.noInternetConnectionTitle = noInternetConnectionTitle;
    }

    /**
     * Inflates into root, attaching the result only when attachToRoot is true.
     */
    @NonNull
    public static LayoutConnectvityChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater, ViewGroup, boolean) instead.
     */
    @Deprecated
    @NonNull
    public static LayoutConnectvityChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutConnectvityChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_connectvity_change, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutConnectvityChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the layout is inflated unattached; the four-argument call passes null
        // and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater) instead.
     */
    @Deprecated
    public static LayoutConnectvityChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutConnectvityChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_connectvity_change, null, false, component);
    }

    /**
     * The view must be the root of layout_connectvity_change; the result is cast to this type.
     */
    public static LayoutConnectvityChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #bind(View) instead.
     */
    @Deprecated
    public static LayoutConnectvityChangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutConnectvityChangeBinding)bind(component, view, R.layout.layout_connectvity_change);
    }
}
