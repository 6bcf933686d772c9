/*
 * Binds the login dialog layout to a MainActivityViewModel: it pushes view-model LiveData and
 * resource flags into the views, and sends clicks and text edits back to the view model. Setters
 * and LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes that mask, clears it under the lock, and updates only the views whose group bits are
 * set. Bit 0x200 triggers the one-time work: it attaches click listeners and text watchers,
 * applies the resource-driven visibilities and sets the resend-code text. The user agent string is
 * read only when verify or login is clicked, and it is passed to the view model.
 */
package com.selvetia.pwapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.pwapp.R;

/**
 * Implementing the Listener lets each OnClickListener instance hand its fixed source id back to
 * _internalCallbackOnClick, so a single method serves all five buttons.
 */
public class DialogLoginBindingImpl extends DialogLoginBinding implements com.selvetia.pwapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array, here
        // slots 12 to 27. Slots 0 to 11 hold the views that the constructor clears tags on, the
        // root being slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verify_view, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.verifyLayout, 14);
        sViewsWithIds.put(R.id.loginView, 15);
        sViewsWithIds.put(R.id.bgImage, 16);
        sViewsWithIds.put(R.id.main_view, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.backBtn, 19);
        sViewsWithIds.put(R.id.username, 20);
        sViewsWithIds.put(R.id.passwordInputLayout, 21);
        sViewsWithIds.put(R.id.text_language, 22);
        sViewsWithIds.put(R.id.buttons, 23);
        sViewsWithIds.put(R.id.fb, 24);
        sViewsWithIds.put(R.id.tv, 25);
        sViewsWithIds.put(R.id.insta, 26);
        sViewsWithIds.put(R.id.tel, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Along with mCallback2 above, each of these wraps this binding with a source id from 1 to 5.
     * The id alone picks the view-model action in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 28 covers slots 0 through 27, and 27 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observer slot for each watched LiveData, ids 0 to 5. These match the
        // cases in onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // lookup markers after binding.
        this.btnResend.setTag(null);
        this.forgotPassword.setTag(null);
        this.forgotUsername.setTag(null);
        this.loginBtn.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        this.progressBar.setTag(null);
        this.registerBtn.setTag(null);
        this.usernameInput.setTag(null);
        this.verifyBtn.setTag(null);
        this.verifyEt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selvetia.pwapp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.selvetia.pwapp.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.selvetia.pwapp.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.selvetia.pwapp.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.selvetia.pwapp.generated.callback.OnClickListener(this, 3);
        // Leaves mDirtyFlags at 0x200, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed, and 0x200 alone is enough. Every group mask in
                // executeBindings (0x301 through 0x320, and 0x200) includes this bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; executeBindings resets the mask to zero once
        // it has taken a copy.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1, 2 and 3 are accepted, and any other id returns false. A value of the wrong
        // type for an accepted id fails the cast with ClassCastException.
        if (2 == variableId) {
            setUserAgent((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setTextLanguageMain((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.selvetia.pwapp.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserAgent(@Nullable java.lang.String UserAgent) {
        // The stored value is not bound to any view. It is read at click time for the verify and
        // login actions.
        this.mUserAgent = UserAgent;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTextLanguageMain(@Nullable java.lang.String TextLanguageMain) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mTextLanguageMain = TextLanguageMain;
    }
    public void setViewModel(@Nullable com.selvetia.pwapp.MainActivityViewModel ViewModel) {
        // Bit 0x100 is part of all six view-model group masks. A new view model therefore re-reads
        // every LiveData and moves each observer slot to the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 to 5, and each slot maps
        // to bit 1 shifted left by that slot. For example, slot 3 (loading) sets 0x8, which the
        // 0x308 group tests. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVerifyValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelActivationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVerifyValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsVerifyValid, int fieldId) {
        // Only fieldId 0 counts as a change; returning true asks for a rebind. The five handlers
        // below follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActivationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives during binding
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAgent = mUserAgent;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVerifyValid = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        boolean viewModelIsVerifyValidGetValue = false;
        java.lang.Boolean viewModelIsVerifyValidGetValue1 = null;
        boolean viewModelIsValidGetValue = false;
        java.lang.Boolean viewModelIsValidGetValue1 = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUsernameGetValue = null;
        com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        boolean forgotPasswordAndroidBooleanBoolean0 = false;
        boolean forgotPasswordAndroidBooleanBoolean1 = false;
        boolean forgotUsernameAndroidBooleanBoolean0 = false;
        boolean logoImageAndroidBooleanBoolean0 = false;
        boolean logoImageAndroidBooleanBoolean1 = false;
        boolean registerBtnAndroidBooleanBoolean0 = false;
        boolean registerBtnAndroidBooleanBoolean1 = false;
        java.lang.String viewModelActivationCodeGetValue = null;
        int registerBtnViewGONEViewVISIBLE = 0;
        int forgotPasswordViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = null;
        int forgotUsernameViewVISIBLEViewGONE = 0;
        int logoImageViewVISIBLEViewGONE = 0;

        // 0x301 is 0x200, 0x100 and 0x1 combined. So this block runs on full invalidation, on a
        // new view model, or when isVerifyValid changes; the other groups differ only in their low
        // bit.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVerifyValid
                    viewModelIsVerifyValid = viewModel.isVerifyValid();
                }
                // Called even when the LiveData is null, so the slot-0 observer always follows the
                // current view model and the old registration is dropped.
                updateLiveDataRegistration(0, viewModelIsVerifyValid);


                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // value therefore leaves the verify button disabled.
                if (viewModelIsVerifyValid != null) {
                    // read viewModel.isVerifyValid.getValue()
                    viewModelIsVerifyValidGetValue1 = viewModelIsVerifyValid.getValue();
                }

                // read safeUnbox(viewModel.isVerifyValid.getValue())
                viewModelIsVerifyValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyValidGetValue1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isValid
                    viewModelIsValid = viewModel.isValid();
                }
                // The login button's enabled state comes from isValid; a null view model or value
                // gives false.
                updateLiveDataRegistration(1, viewModelIsValid);


                if (viewModelIsValid != null) {
                    // read viewModel.isValid.getValue()
                    viewModelIsValidGetValue1 = viewModelIsValid.getValue();
                }

                // read safeUnbox(viewModel.isValid.getValue())
                viewModelIsValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidGetValue1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Observing password here means each change ORs 0x4, which reruns only this block
                // and the setText on passwordInput.
                updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);


                // loading true gives VISIBLE, while false or null gives GONE for the progress bar.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelLoadingBoolean0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(4, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activationCode
                    viewModelActivationCode = viewModel.getActivationCode();
                }
                updateLiveDataRegistration(5, viewModelActivationCode);


                if (viewModelActivationCode != null) {
                    // read viewModel.activationCode.getValue()
                    viewModelActivationCodeGetValue = viewModelActivationCode.getValue();
                }
        }
        // The resource booleans are read only on full invalidation, so a new view model does not
        // re-read them. The resend text is formatted with the Integer 0 as its single argument.
        if ((dirtyFlags & 0x200L) != 0) {

                // read @bool/show_reg_button
                registerBtnAndroidBooleanBoolean0 = registerBtn.getResources().getBoolean(R.bool.show_reg_button);
                // read @bool/show_reg_button
                registerBtnAndroidBooleanBoolean1 = registerBtn.getResources().getBoolean(R.bool.show_reg_button);
                // read @bool/show_forgot_pass
                forgotPasswordAndroidBooleanBoolean0 = forgotPassword.getResources().getBoolean(R.bool.show_forgot_pass);
                // read @bool/show_forgot_username
                forgotUsernameAndroidBooleanBoolean0 = forgotUsername.getResources().getBoolean(R.bool.show_forgot_username);
                // read @bool/show_forgot_username ? View.VISIBLE : View.GONE
                forgotUsernameViewVISIBLEViewGONE = forgotUsername.getResources().getBoolean(R.bool.show_forgot_username) ? View.VISIBLE : View.GONE;
                // read @bool/show_forgot_pass
                forgotPasswordAndroidBooleanBoolean1 = forgotPassword.getResources().getBoolean(R.bool.show_forgot_pass);
                // read @bool/show_app_logo
                logoImageAndroidBooleanBoolean0 = logoImage.getResources().getBoolean(R.bool.show_app_logo);
                // read @bool/show_app_logo
                logoImageAndroidBooleanBoolean1 = logoImage.getResources().getBoolean(R.bool.show_app_logo);
            if((dirtyFlags & 0x200L) != 0) {
                if(forgotPasswordAndroidBooleanBoolean0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(forgotUsernameAndroidBooleanBoolean0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(logoImageAndroidBooleanBoolean0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(registerBtnAndroidBooleanBoolean0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read @bool/show_forgot_pass ? View.VISIBLE : View.GONE
                forgotPasswordViewVISIBLEViewGONE = ((forgotPasswordAndroidBooleanBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @bool/show_app_logo ? View.VISIBLE : View.GONE
                logoImageViewVISIBLEViewGONE = ((logoImageAndroidBooleanBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @bool/show_reg_button ? View.VISIBLE : View.GONE
                registerBtnViewGONEViewVISIBLE = ((registerBtnAndroidBooleanBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.format(@string/text_resend_code, 0)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnResend, java.lang.String.format(btnResend.getResources().getString(R.string.text_resend_code), java.lang.Integer.valueOf(0)));
        }
        // Listeners and watchers are attached once per full invalidation. They read mViewModel
        // when they fire, so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.forgotPassword.setOnClickListener(mCallback5);
            this.forgotPassword.setVisibility(forgotPasswordViewVISIBLEViewGONE);
            this.forgotUsername.setOnClickListener(mCallback4);
            this.forgotUsername.setVisibility(forgotUsernameViewVISIBLEViewGONE);
            this.loginBtn.setOnClickListener(mCallback2);
            this.logoImage.setVisibility(logoImageViewVISIBLEViewGONE);
            // The after-change hook calls the inverse listener, which copies the edited text into
            // the view model's password LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            this.registerBtn.setOnClickListener(mCallback3);
            this.registerBtn.setVisibility(registerBtnViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
            this.verifyBtn.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.loginBtn.setEnabled(viewModelIsValidGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is shown. So an edit that
            // goes to LiveData and comes back here does not reset the text or the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Mirrors the login button rule, using isVerifyValid for the verify button.
            this.verifyBtn.setEnabled(viewModelIsVerifyValidGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyEt, viewModelActivationCodeGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids are fixed in the constructor and executeBindings: 1 verify, 2 login, 3
        // register, 4 forgot username, 5 forgot password. Ids 1 and 2 also pass the stored user
        // agent. With a null view model the click does nothing.
        switch (sourceId) {
            case 1: {
                java.lang.String userAgent = mUserAgent;
                com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVerifyClicked(userAgent);
                }
                break;
            }
            case 2: {
                java.lang.String userAgent = mUserAgent;
                com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginClicked(userAgent);
                }
                break;
            }
            case 3: {
                com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRegisterClicked();
                }
                break;
            }
            case 4: {
                com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onForgotUsernameClicked();
                }
                break;
            }
            case 5: {
                com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onForgotPassClicked();
                }
                break;
            }
            default: {
                // unknown source: nothing to do
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current field text as a String and writes it to viewModel.password. Nothing
        // happens if the view model or its password LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.setValue( ( textViewText ) )
            //         is viewModel.password.setValue( ( (java.lang.String) callbackArg_0 ) )
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();


                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path as the password listener, targeting viewModel.username.
     */
    private androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.setValue( ( textViewText ) )
            //         is viewModel.username.setValue( ( (java.lang.String) callbackArg_0 ) )
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel
            com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.getUsername();


                if (viewModelUsername != null) {
                    viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path, writing the activation-code field into viewModel.activationCode.
     */
    private androidx.databinding.InverseBindingListener verifyEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activationCode.setValue( ( textViewText ) )
            //         is viewModel.activationCode.setValue( ( (java.lang.String) callbackArg_0 ) )
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyEt);
            // viewModel
            com.selvetia.pwapp.MainActivityViewModel viewModel = mViewModel;
            // viewModel.activationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = null;
            // viewModel.activationCode != null
            boolean viewModelActivationCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelActivationCode = viewModel.getActivationCode();

                viewModelActivationCodeJavaLangObjectNull = (viewModelActivationCode) != (null);
                if (viewModelActivationCodeJavaLangObjectNull) {




                    viewModelActivationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isVerifyValid
        0x2L: viewModel.isValid
        0x4L: viewModel.password
        0x8L: viewModel.loading
        0x10L: viewModel.username
        0x20L: viewModel.activationCode
        0x40L: userAgent
        0x100L: viewModel
        0x200L: everything (invalidateAll)
    flag mapping end*/
}
