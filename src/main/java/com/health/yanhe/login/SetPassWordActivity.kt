/*
 * Lets the user enter and confirm a new password, either to reset a forgotten one or to finish an
 * email sign-up, as chosen by the launching intent's extras. The password and confirmation live in
 * a UserTextViewModel handed to the data binding, and the confirm handler reads them from there
 * rather than from the views. onConfirmClicked checks both entries and requires them to match. It
 * then routes by the "type" and "setPasswordType" extras either to submitResetPassword or to the
 * email registration call. Two checkboxes switch their fields between masked and plain text.
 */
package com.health.yanhe.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.EmailSetPassWord
import com.health.yanhe.module.request.ReSetPasswordRequest
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import d.z.d0

import g.c.a.a.a
import app.databinding.ActivitySetPasswordBinding
import app.login.SetPasswordObserver
import app.login2.UserTextViewModel
import app.popup.showAlertDialog
import app.popup.showShortToast
import app.util.KvStore
import app.util.MiscUtils

class SetPassWordActivity : BaseActivity() {
    /**
     * Account name from the intent: it is the user name for a reset and the email for
     * registration.
     */
    private var userName: String? = null
    /**
     * "forgetReset" selects the reset flow and changes the hint title. With any other value, only
     * a type other than "phone" leads to email registration.
     */
    private var setPasswordType: String? = null
    private var type: String? = null
    lateinit var viewModel: UserTextViewModel
    lateinit var binding: ActivitySetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first so its views, such as hintText, can be changed before
        // setContentView shows them.
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setPasswordType = intent.getStringExtra("setPasswordType")
        type = intent.getStringExtra("type")

        if ("forgetReset" == setPasswordType) {
            binding!!.hintText.setText(resources.getString(R.string.reset_password_title))
        }

        userName = intent.getStringExtra("userName")
        viewModel = ViewModelProvider(this).get(UserTextViewModel::class.java)
        // onConfirmClicked reads the entries from viewModel.password and
        // viewModel.confirmPassword, not from the EditTexts.
        binding.viewModel = viewModel
        setContentView(binding.root)

        // 初始化控件
        MiscUtils.setNoSpaceFilter(binding.passwordInput)
        MiscUtils.setNoSpaceFilter(binding.confirmInput)

        // Both callbacks are empty, so typing runs no validation; every check happens when the
        // confirm button is clicked.
        viewModel.password.addOnPropertyChangedCallback(PasswordFieldCallback())
        viewModel.confirmPassword.addOnPropertyChangedCallback(ConfirmFieldCallback())

        binding.showPasswordToggle.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            togglePasswordVisibility(
                this@SetPassWordActivity,
                buttonView,
                isChecked
            )
        }
        binding.showConfirmToggle.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            toggleConfirmPasswordVisibility(
                this@SetPassWordActivity,
                buttonView,
                isChecked
            )
        }
        binding.visibilityToggle.setOnClickListener { v: View ->
            onBackClicked(
                this@SetPassWordActivity,
                v
            )
        }
        binding.confirmButton.setOnClickListener { v: View ->
            onConfirmClicked(
                this@SetPassWordActivity,
                v
            )
        }

        // Because the callbacks do nothing, the confirm button gets its enabled background and
        // clickability once here and keeps them.
        binding.confirmButton.setBackgroundColor(ContextCompat.getColor(this, R.color.btn_bg_enable))
        Log.d("debugtest===", "123123=" + true)
        binding.confirmButton.setClickable(true)
    }

    private class PasswordFieldCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // No action on change
        }
    }

    private class ConfirmFieldCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // No action on change
        }
    }

    companion object {
        /**
         * Checked shows the text plainly and unchecked masks it; both variants keep
         * TYPE_CLASS_TEXT.
         */
        private fun togglePasswordVisibility(
            activity: SetPassWordActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                activity.binding.passwordInput.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                activity.binding.passwordInput.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // After the input type changes, the cursor is placed after the last character.
            activity.binding.passwordInput.setSelection(activity.binding.passwordInput.getText().length)
        }

        /**
         * Same as togglePasswordVisibility, applied to confirmInput.
         */
        private fun toggleConfirmPasswordVisibility(
            activity: SetPassWordActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                activity.binding.confirmInput.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                activity.binding.confirmInput.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            activity.binding.confirmInput.setSelection(activity.binding.confirmInput.getText().length)
        }

        /**
         * Bound to visibilityToggle in onCreate; it closes the screen without submitting anything.
         */
        private fun onBackClicked(activity: SetPassWordActivity, v: View) {
            activity.finish()
        }

        /**
         * If either trimmed entry fails d0.c, only a toast is shown.
         */
        private fun onConfirmClicked(activity: SetPassWordActivity, v: View) {
            // Trim surrounding whitespace
            val passwordA = activity.viewModel.password.get().toString().trim()
            val passwordB = activity.viewModel.confirmPassword.get().toString().trim()

            // Password format check
            if (d0.c(passwordA) && d0.c(passwordB)) {
                // Compares the raw view-model values case-sensitively, so "Abc12345" and
                // "abc12345" do not match. On a mismatch, the dialog button clears confirmPassword
                // and nothing is sent.
                if (!activity.viewModel.password.get().equals(activity.viewModel.confirmPassword.get(), ignoreCase = false)) {
                    showAlertDialog(activity, R.string.password_confirm_fial, R.string.know,  {
                        activity.viewModel.confirmPassword.set("")
                    })
                    return
                }
                // Phone type with forgetReset, and non-phone type with forgetReset, both call
                // submitResetPassword. A non-phone type with any other setPasswordType registers
                // by email.
                if (activity.type == "phone") {
                    if (activity.setPasswordType == "forgetReset") {
                        activity.submitResetPassword()
                    }
                } else {
                    if (activity.setPasswordType == "forgetReset") {
                        activity.submitResetPassword()
                    } else {
                        val setPassWord = EmailSetPassWord()
                        setPassWord.setEmail(activity.userName)
                        setPassWord.setPassword(activity.viewModel.password.get())
                        val call = d0.a().registerByEmail(setPassWord).compose(d0.a(activity, true))
                        call.subscribe(SetPasswordObserver(activity))
                    }
                }
            } else {
                showShortToast(R.string.password_format_wrong_tips)
            }
        }
    }

    /**
     * Sends userName and the view-model password as a ReSetPasswordRequest.
     */
    fun submitResetPassword() {
        val reSetPassword = ReSetPasswordRequest()
        reSetPassword.setUserName(userName)
        reSetPassword.setPassword(viewModel.password.get())
        d0.a().resetPassword(reSetPassword).compose(d0.a(
            this,
            true
        ))
            .subscribe(object : ResponseObserver<Any>() {
                override fun onSuccess(baseResponse: Any) {
                    // The observer is typed Any, so the body is cast to BasicResponse; any other
                    // type throws ClassCastException.
                    val res = baseResponse as BasicResponse
                    // On "1000", has_password is stored as true, a short success toast appears and
                    // AccountPassordLogin starts, and this activity is not finished here. If
                    // iserr() is true instead, the response goes to a.a with the application
                    // context. A "401" code does nothing.
                    if (res.code == "1000") {
                        KvStore.put("has_password", true)
                        Toast.makeText(this@SetPassWordActivity, R.string.success,  0).show()
                        val intent: Intent = Intent(applicationContext, AccountPassordLogin::class.java)
                        startActivity(intent)
                    } else if (res.iserr()) {
                        a.a(res, applicationContext, 0)
                    } else if (res.code == "401") {
                    }
                }
            })
    }
}
