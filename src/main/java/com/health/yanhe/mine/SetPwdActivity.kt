/*
 * Sets a password for an account named by an email or phone number passed in the intent, adding
 * any contact detail from the user in KvStore. Input handling matches the change-password screen:
 * view binding with a UserTextViewModel, no-space filters, visibility checkboxes, and the same
 * two-step check on submit. After validation, a SetPasswordRequest with type "201" is filled.
 * Whether the email extra is empty decides which contact comes from the intent and which from the
 * stored user. SetPwdObserver receives the server result.
 */
package com.health.yanhe.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.health.yanhe.doctor.R
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.module.request.SetPasswordRequest
import d.z.d0
import app.databinding.SetPwdBinding
import app.login2.UserTextViewModel
import app.mine.bind.SetPwdObserver
import app.popup.showAlertDialog
import app.popup.showShortToast
import app.util.KvStore
import app.util.MiscUtils

class SetPwdActivity : com.health.yanhe.BaseActivity() {
    /**
     * Both come from intent extras and are null when the caller did not supply them.
     */
    var email: String? = null
    var phone: String? = null
    /**
     * The user loaded from KvStore in onCreate; it may be null, and then only the intent's contact
     * is sent.
     */
    var user: UserBean.User? = null
    /**
     * Read from the "from" extra and defaults to 0 when the extra is missing.
     */
    var from: Int = 0
    lateinit var viewModel : UserTextViewModel

    lateinit var binding: SetPwdBinding


    /**
     * Registered on textA but empty, so password edits trigger nothing.
     */
    class PwdChangedCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // No reaction to password changes
        }
    }

    class ConfirmPwdChangedCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // No reaction to confirmation changes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = KvStore.getUser()
        email = intent.getStringExtra("email")
        phone = intent.getStringExtra("phone")
        from = intent.getIntExtra("from", 0)
        viewModel = ViewModelProvider(this).get(UserTextViewModel::class.java)
        binding = SetPwdBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        MiscUtils.setNoSpaceFilter(binding.etPassword)
        MiscUtils.setNoSpaceFilter(binding.etConfirmPassword)
        viewModel.textA
            .addOnPropertyChangedCallback(PwdChangedCallback())
        viewModel.textB.addOnPropertyChangedCallback(ConfirmPwdChangedCallback())
        binding.cbPassword.setOnCheckedChangeListener(::onPasswordVisibilityChanged)
        binding.cbConfirmPassword.setOnCheckedChangeListener(::onConfirmPasswordVisibilityChanged)
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.btnSubmit.setOnClickListener(::onSubmitClicked)
        // Submit is enabled from the start; onSubmitClicked does all the checking.
        binding.btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.btn_bg_enable))
        binding.btnSubmit.setClickable(true)
    }

    /**
     * Switches between visible and masked input, then puts the caret back at the end of the text
     * after the input type change.
     */
    fun onPasswordVisibilityChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.etPassword.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            )
        } else {
            binding.etPassword.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
        }
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    fun onConfirmPasswordVisibilityChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.etConfirmPassword.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            )
        } else {
            binding.etConfirmPassword.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
        }
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.length)
    }

    fun onBackClicked(view: View) {

        finish()
    }

    @SuppressLint("CheckResult")
    fun onSubmitClicked(view: View) {
        // If d0.c rejects either trimmed entry, a format toast appears and nothing is sent.
        if (!d0.c(viewModel.textA.get().toString().trim()) || !d0.c(
                viewModel.textB.get().toString().trim()
            )
        ) {
            showShortToast(R.string.password_format_wrong_tips)
            return
        }
        // A mismatch shows a dialog that clears only the confirmation field on acknowledgement.
        if (!viewModel.textA.get().equals(viewModel.textB.get())) {
            showAlertDialog(this, R.string.password_confirm_fial, R.string.know) {
                viewModel.textB.set("")
            }
            return
        }

        val r = SetPasswordRequest()
        // A null or empty email extra means the phone path. Mobile comes from the phone extra, and
        // email comes from the stored user when there is one. Example: with phone extra "p", no
        // email extra, and a stored user, the request carries "p" plus the stored email; with no
        // stored user, it carries only "p".
        if (TextUtils.isEmpty(email)) {
            if (user != null) {
                r.email = user?.email
            }
            r.mobile = phone
        } else {
            if (user != null) {
                r.mobile = user?.mobile
            }
            r.email = email
        }
        r.password = viewModel.textA.get()
        // Uses type code "201", unlike the change screen's "103".
        r.type = "201"

        // Composed with d0.a(this, false), where the change screen passes true; SetPwdObserver
        // handles the outcome.
        d0.a().setPassword(r).compose(d0.a(this, false))
            .subscribe(SetPwdObserver(this))
    }

}
