/*
 * Declares the binding for the verify popup layout, which exposes a close image, an animation view
 * and a message text view. Its static inflate and bind overloads all resolve
 * R.layout.layout_verify_popup through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.selvetia.pwapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvetia.pwapp.R;

public abstract class LayoutVerifyPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView tvMessage;

    /**
     * Subclasses supply the views in this order; the public final fields keep them for the
     * binding's lifetime.
     */
    protected LayoutVerifyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose
        , LottieAnimationView lottieAnimationView
        , TextView tvMessage
    ) {
        // _localFieldCount sizes the base class's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.lottieAnimationView = lottieAnimationView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static LayoutVerifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater, ViewGroup, boolean) instead.
     */
    @Deprecated
    @NonNull
    public static LayoutVerifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutVerifyPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_verify_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVerifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater) instead.
     */
    @Deprecated
    public static LayoutVerifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutVerifyPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_verify_popup, null, false, component);
    }

    /**
     * view must be the root view of layout_verify_popup; the result is cast to this type.
     */
    public static LayoutVerifyPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #bind(View) instead.
     */
    @Deprecated
    public static LayoutVerifyPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVerifyPopupBinding)bind(component, view, R.layout.layout_verify_popup);
    }
}
