/*
 * Lets a user set a new password by typing it twice and then sends it to the server. The layout is
 * inflated through view binding and receives a UserTextViewModel; on submit, its observable fields
 * textA and textB are read as the password and its confirmation. Two checkboxes switch each field
 * between hidden and visible text. Submit runs two checks in order, d0.c on each trimmed entry and
 * then equality of the two. Only after both pass does it send a ReSetPasswordRequest, and the
 * result goes to ChangePasswordObserver.
 */
package com.health.yanhe.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.ReSetPasswordRequest
import d.z.d0
import app.databinding.ChangePwdBinding
import app.login2.UserTextViewModel
import app.mine.bind.ChangePasswordObserver
import app.popup.showAlertDialog
import app.popup.showShortToast
import app.util.MiscUtils

class SetChangePwdActivity : com.health.yanhe.BaseActivity() {

    lateinit var viewModel: UserTextViewModel

    lateinit var binding: ChangePwdBinding

    /**
     * Registered on textA in onCreate, but it reacts to nothing, so typing has no side effects
     * beyond the field itself.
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

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePwdBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(UserTextViewModel::class.java)
        binding.setViewModel(viewModel)
        // Both password fields get MiscUtils' no-space filter, which the method name describes as
        // blocking spaces.
        MiscUtils.setNoSpaceFilter(binding.etPassword)
        MiscUtils.setNoSpaceFilter(binding.etConfirmPassword)
        setContentView(binding.root)
        viewModel.textA
            .addOnPropertyChangedCallback(PwdChangedCallback())
        viewModel.textB.addOnPropertyChangedCallback(ConfirmPwdChangedCallback())
        binding.cbPassword.setOnCheckedChangeListener(::onPasswordVisibilityChanged)
        binding.cbConfirmPassword.setOnCheckedChangeListener(::onConfirmPasswordVisibilityChanged)
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.btnSubmit.setOnClickListener(::onSubmitClicked)
        // The button starts enabled and coloured as enabled; all validation is left to
        // onSubmitClicked instead of to the button's state.
        binding.btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.btn_bg_enable))
        binding.btnSubmit.setClickable(true)
    }

    /**
     * A checked box shows the text as a visible password and an unchecked box masks it. The caret
     * is then placed at the end of the text, because changing the input type can move it.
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
        // If d0.c rejects either trimmed entry, a format toast appears and no request is made.
        if (!d0.c(viewModel.textA.get().toString().trim()) || !d0.c(
                viewModel.textB.get().toString().trim()
            )
        ) {
            showShortToast(R.string.password_format_wrong_tips)
            return
        }
        // Compares the untrimmed values. On a mismatch, acknowledging the dialog clears only the
        // confirmation field and leaves the first entry for the user to keep.
        if (!viewModel.textA.get().equals(viewModel.textB.get())) {
            showAlertDialog(this, R.string.password_confirm_fial, R.string.know) {
                viewModel.textB.set("")
            }
            return
        }
        // Only the password and the type code "103" are set; no user identifier is added here.
        val param = ReSetPasswordRequest()
        param.password = viewModel.textA.get()
        param.type = "103"
        // The call is composed with d0.a(this, true) before subscribing, and
        // ChangePasswordObserver handles the outcome.
        d0.a().resetPassword(param).compose(d0.a(this, true))
            .subscribe(ChangePasswordObserver(this))
    }


}
