/*
 * Abstract binding for dialog_login. It holds one final field per view with an id in that layout,
 * filled once by the constructor, and three bindable variables: a user agent string, a main
 * language text and a MainActivityViewModel. Every static inflate and bind overload passes
 * R.layout.dialog_login to the data binding runtime, which builds DialogLoginBindingImpl through
 * the mapper after checking the root's "layout/dialog_login_0" tag. The abstract setters are
 * implemented by that class.
 */
package com.selvetia.pwapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvetia.pwapp.MainActivityViewModel;
import com.selvetia.pwapp.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
    /**
     * Fields are declared in case-insensitive alphabetical order of their names, and the
     * constructor takes the views in exactly that order.
     */
    @NonNull
    public final AppCompatImageButton backBtn;
    @NonNull
    public final AppCompatImageView bgImage;
    @NonNull
    public final MaterialButton btnResend;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final AppCompatImageButton fb;
    @NonNull
    public final MaterialButton forgotPassword;
    @NonNull
    public final MaterialButton forgotUsername;
    /**
     * A ConstraintLayout Guideline only positions other views and is not drawn, but it still gets
     * a field because it has an id.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageButton insta;
    @NonNull
    public final MaterialButton loginBtn;
    @NonNull
    public final ScrollView loginView;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton registerBtn;
    @NonNull
    public final AppCompatImageButton tel;
    @NonNull
    public final TextView textLanguage;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatImageButton tv;
    @NonNull
    public final TextInputLayout username;
    @NonNull
    public final TextInputEditText usernameInput;
    @NonNull
    public final MaterialButton verifyBtn;
    @NonNull
    public final TextInputEditText verifyEt;
    @NonNull
    public final TextInputLayout verifyLayout;
    @NonNull
    public final ConstraintLayout verifyView;

    /**
     * Backs the bindable variable with BR id 2; getUserAgent returns it as last set, null until
     * then.
     */
    @Bindable
    protected String mUserAgent;

    /**
     * Backs BR id 1, textLanguageMain, read back through getTextLanguageMain.
     */
    @Bindable
    protected String mTextLanguageMain;

    /**
     * Same view model type as the activity binding's, so one instance can be set on both bindings.
     */
    @Bindable
    protected MainActivityViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the implementation tracks.
     * The views follow it positionally, so an argument moved here would silently assign the wrong
     * view unless the implementation's casts move with it.
     */
    protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backBtn
        , AppCompatImageView bgImage
        , MaterialButton btnResend
        , LinearLayout buttons
        , AppCompatImageButton fb
        , MaterialButton forgotPassword
        , MaterialButton forgotUsername
        , Guideline guideline
        , AppCompatImageButton insta
        , MaterialButton loginBtn
        , ScrollView loginView
        , AppCompatImageView logoImage
        , LinearLayout mainView
        , TextInputEditText passwordInput
        , TextInputLayout passwordInputLayout
        , ProgressBar progressBar
        , MaterialButton registerBtn
        , AppCompatImageButton tel
        , TextView textLanguage
        , MaterialToolbar toolbar
        , AppCompatImageButton tv
        , TextInputLayout username
        , TextInputEditText usernameInput
        , MaterialButton verifyBtn
        , TextInputEditText verifyEt
        , TextInputLayout verifyLayout
        , ConstraintLayout verifyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.bgImage = bgImage;
        this.btnResend = btnResend;
        this.buttons = buttons;
        this.fb = fb;
        this.forgotPassword = forgotPassword;
        this.forgotUsername = forgotUsername;
        this.guideline = guideline;
        this.insta = insta;
        this.loginBtn = loginBtn;
        this.loginView = loginView;
        this.logoImage = logoImage;
        this.mainView = mainView;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.progressBar = progressBar;
        this.registerBtn = registerBtn;
        this.tel = tel;
        this.textLanguage = textLanguage;
        this.toolbar = toolbar;
        this.tv = tv;
        this.username = username;
        this.usernameInput = usernameInput;
        this.verifyBtn = verifyBtn;
        this.verifyEt = verifyEt;
        this.verifyLayout = verifyLayout;
        this.verifyView = verifyView;
    }

    /**
     * Only declared here; storing the value and any rebind happen in the implementation.
     */
    public abstract void setUserAgent(@Nullable String userAgent);

    @Nullable
    public String getUserAgent() {
        return mUserAgent;
    }

    public abstract void setTextLanguageMain(@Nullable String textLanguageMain);

    @Nullable
    public String getTextLanguageMain() {
        return mTextLanguageMain;
    }

    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which gives the same result as
        // calling the deprecated overload with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater, ViewGroup, boolean) instead.
     */
    @Deprecated
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated root
        // is added to it.
        return (DialogLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #inflate(LayoutInflater) instead.
     */
    @Deprecated
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_* attributes produce no parent layout params until
        // a container adds the view.
        return (DialogLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login, null, false, component);
    }

    /**
     * For an already inflated view, which must be a dialog_login root with its layout tag, or the
     * mapper throws.
     */
    public static DialogLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives @param component parameter, but this is deprecated.
     * Please use @link #bind(View) instead.
     */
    @Deprecated
    public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning DialogLoginBindingImpl for
        // R.layout.dialog_login; a null result passes through the cast unchanged.
        return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
    }
}
