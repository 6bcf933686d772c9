/*
 * A full-screen dialog fragment that shows a login form and a verification-code view, sharing the
 * activity-scoped MainActivityViewModel with its layout through data binding. onViewCreated wires
 * every listener: the login button passes the user agent from the fragment arguments to the view
 * model, and the view model's showVerifyView and loginSuccess LiveData switch between the two
 * views and close the dialog. The language picker lists Config.languagesItems, stores the choice
 * in PrefsManager and recreates the activity. The resend button runs a 60-second countdown, and
 * each later tap repeats the two-step login.
 */
package com.selvetia.pwapp

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.selvetia.pwapp.databinding.DialogLoginBinding
import com.google.android.material.textfield.TextInputLayout

class LoginDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so the dialog and the activity work on the same instance.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()
    private lateinit var binding: DialogLoginBinding
    private lateinit var languageNames: Array<String?>
    /**
     * -1 means no item is checked in the picker. It is set from the index of the saved language
     * and forced back to -1 when the default language is shown instead.
     */
    private var selectedLanguagePosition = -1
    /**
     * Kept in a field so onDestroyView can cancel it and the resend handler set in onFinish can
     * restart the same timer.
     */
    private var countDownTimer: CountDownTimer? = null
    private var userAgent: String? = null

    companion object {
        const val USER_AGENT_KEY = "userAgent"
        private const val COUNTDOWN_DURATION = 60000L
        private const val COUNTDOWN_INTERVAL = 1000L
        /**
         * The user agent goes into the arguments bundle rather than a field, so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(userAgent: String): LoginDialog {
            return LoginDialog().apply {
                arguments = Bundle(1).apply {
                    putString(USER_AGENT_KEY, userAgent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // This is null when the dialog was built without newInstance, and the login button then
        // does nothing.
        userAgent = arguments?.getString(USER_AGENT_KEY)
        binding.userAgent = userAgent

        binding.backBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val languageName = initLanguageDialog()
        binding.textLanguage.text = languageName
        binding.textLanguage.setOnClickListener { langClick() }

        binding.fb.setOnClickListener { v ->
            val url = getString(R.string.facebook_url)
            if (url.isNotEmpty()) v.context.openFacebook(url)
        }
        binding.tv.setOnClickListener { v ->
            val url = getString(R.string.twitter_url)
            if (url.isNotEmpty()) v.context.openTwitter(url)
        }
        binding.insta.setOnClickListener { v ->
            val url = getString(R.string.instagram_url)
            if (url.isNotEmpty()) v.context.openInstagram(url)
        }
        binding.tel.setOnClickListener { v ->
            val url = getString(R.string.telegram_url)
            if (url.isNotEmpty()) v.context.openTelegram(url)
        }

        // Only a non-null user counts as success: the dialog returns to the login view, clears the
        // entered credentials and closes.
        viewModel.loginSuccess.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                showVerifyView(false)
                viewModel.username.value = ""
                viewModel.password.value = ""
                dismiss()
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            showVerifyView(false)
        }

        binding.loginBtn.setOnClickListener {
            hideKeyboard()
            userAgent?.let {
                viewModel.onLoginClicked(it)
            }
        }

        // The end icon switches the username field between text (e-mail) and phone input
        binding.username.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.username.setEndIconDrawable(R.drawable.ic_phone)
        binding.username.setEndIconOnClickListener {
            // The field's current input type decides the switch. TYPE_CLASS_TEXT becomes phone
            // input with a "+98" prefix kept in the view model. Any other type goes back to text
            // with an empty prefix. The first tap therefore switches to phone.
            val newInputType: Int = if (binding.usernameInput.inputType == InputType.TYPE_CLASS_TEXT) {
                viewModel.usernamePrefix.value = "+98"
                binding.username.setEndIconDrawable(R.drawable.ic_email)
                binding.username.prefixText = viewModel.usernamePrefix.value
                InputType.TYPE_CLASS_PHONE
            } else {
                binding.username.prefixText = null
                viewModel.usernamePrefix.value = ""
                binding.username.setEndIconDrawable(R.drawable.ic_phone)
                InputType.TYPE_CLASS_TEXT
            }
            binding.usernameInput.inputType = newInputType
        }

        // The verify view is shown first. The observer below replaces this state as soon as
        // showVerifyView holds a value.
        binding.loginView.visibility = View.GONE
        binding.verifyView.visibility = View.VISIBLE
        viewModel.showVerifyView.observe(viewLifecycleOwner) { showVerifyView(it) }

        binding.usernameInput.setHint(R.string.username)
        binding.passwordInput.setHint(R.string.password)

        Glide.with(this).load(Config.bgImageDownloadUrl).into(binding.bgImage)

        // The first tap only starts the countdown. When the countdown finishes, onFinish replaces
        // this listener.
        binding.btnResend.setOnClickListener {
            countDownForVerify()
        }
    }

    private fun showVerifyView(showWithVerify: Boolean) {
        if (showWithVerify) {
            binding.loginView.visibility = View.GONE
            binding.verifyView.visibility = View.VISIBLE
        } else {
            // Clears the entered code when leaving the verify view, so it is not left over for the
            // next attempt.
            viewModel.activationCode.value = ""
            binding.loginView.visibility = View.VISIBLE
            binding.verifyView.visibility = View.GONE
        }
    }

    private fun langClick() {
        showSingleChoiceDialog(
            context = requireActivity(),
            title = R.string.choose_language,
            selectedPosition = selectedLanguagePosition,
            items = languageNames,
            onItemClickListener = object : OnSingleChoiceItemClickListener {
                override fun onItemClick(dialog: DialogInterface, position: Int) {
                    // The position indexes Config.languagesItems directly. This relies on
                    // languageNames being built in the same order.
                    val langItem = Config.languagesItems[position]
                    val langIso = langItem.iso
                    val langId = langItem.id
                    langIso?.let {
                        viewModel.loadJsStaticContent(it, langId)
                    }
                    binding.textLanguage.text = langItem.name
                    PrefsManager.putLanguageCode(langIso)
                    PrefsManager.putLanguageId(langId)
                    LocaleHelper.setLocale(requireContext(), langIso)
                    // Recreating the activity applies the locale that was just saved.
                    activity?.recreate()
                    selectedLanguagePosition = position
                }
            }
        )
    }

    /**
     * Builds the picker labels and returns the name to display. If the saved code matches the item
     * at index 2, the result is that item's name with position 2. If nothing matches,
     * indexOf(null) gives -1, and the default item's name is used with position -1.
     */
    private fun initLanguageDialog(): String? {
        val languages = Config.languagesItems
        languageNames = arrayOfNulls(languages.size)
        var defaultItem: LanguagesItem? = null
        languages.forEachIndexed { i, languageItem ->
            languageNames[i] = languageItem.name
            if (languageItem.isDefault) {
                defaultItem = languageItem
            }
        }
        val selectedLangAndPosition = getSelectedLangAndPosition(PrefsManager.languageCode)
        var selectedLanguageName: String? = selectedLangAndPosition.first?.name
        selectedLanguagePosition = selectedLangAndPosition.second

        // This also falls back when the matched language has an empty name. The result stays null
        // if there is no default item.
        if (selectedLanguageName.isNullOrEmpty() && defaultItem != null) {
            selectedLanguageName = defaultItem!!.name
            selectedLanguagePosition = -1
        }
        return selectedLanguageName
    }

    private fun getSelectedLangAndPosition(lang: String?): Pair<LanguagesItem?, Int> {
        val languages = Config.languagesItems
        val selectedLanguage = languages.firstOrNull {
            lang == it.iso
        }
        return Pair(selectedLanguage, languages.indexOf(selectedLanguage))
    }

    private fun countDownForVerify() {
        countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnResend.isEnabled = false
                // Integer division truncates, so 59500 ms shows as 59 seconds.
                binding.btnResend.text = String.format(
                    resources.getString(R.string.text_resend_code),
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                binding.btnResend.isEnabled = true
                binding.btnResend.text = getString(R.string.text_pass_resend_code)
                // Replaces the click listener, so every later tap resends the two-step login with
                // the view model's current username and password. It then restarts the same
                // 60-second timer instead of creating a new one.
                binding.btnResend.setOnClickListener {
                    viewModel.twoStepLogin(
                        User(viewModel.username.value!!, viewModel.password.value!!),
                        userAgent!!
                    )
                    countDownTimer?.start()
                }
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancelling before the view is torn down keeps pending ticks from writing to the binding
        // of a destroyed view.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun hideKeyboard() {
        // The isAdded check ensures the fragment is still attached to an activity before it asks
        // for the input method service.
        if (isAdded) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
