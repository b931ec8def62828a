/*
 * Lets the user set and confirm a new password, sends it to the server, then routes onward.
 * onCreate binds UserTextViewModel, whose textA and textB hold the two entries, and reads an
 * optional UserBean from the "userbean" extra. onConfirmClicked checks both entries, then
 * resetPassword posts the password with a mobile taken from the bean's user or from KvStore. On a
 * "1000" reply the activity records has_password, then either finishes or stores the bean's user
 * and opens a screen picked from its birth and the saved deviceName.
 */
package com.health.yanhe.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import app.common.AppGlobals
import app.core.PrefsUtils
import app.databinding.ForceSetPasswordBindingBase
import app.health.sync.HistorySync
import app.login2.UserTextViewModel
import d.z.d0
import app.popup.showAlertDialog
import app.popup.showShortToast
import app.util.KvStore
import app.util.DeviceDataViewModel
import app.util.MiscUtils
import com.health.yanhe.App
import com.health.yanhe.BaseActivity
import com.health.yanhe.ConnectActivity
import com.health.yanhe.MainActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.module.request.ReSetPasswordRequest
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

class ForceSetPassWordActivity : BaseActivity() {
    lateinit var binding: ForceSetPasswordBindingBase
    lateinit var viewModel: UserTextViewModel
    /**
     * Null when no "userbean" extra was passed; its presence hides the eye icon and decides what
     * follows a successful reset.
     */
    private var userBean: UserBean? = null

    /**
     * After the default back handling, finishes every activity listed in App.activityList, so
     * leaving this screen closes all of them too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        for (activity in (application as App).activityList) {
            activity.finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.viewModel = ViewModelProvider(this).get(UserTextViewModel::class.java)
        this.binding = ForceSetPasswordBindingBase.inflate(layoutInflater)
        this.binding.setViewModel(this.viewModel)
        this.userBean = intent.getParcelableExtra("userbean")

        // 8 is View.GONE and 0 is View.VISIBLE, so the eye icon, which cancels through
        // onCancelClicked, is hidden whenever a bean arrived.
        binding.eyeIcon.setVisibility(if (this.userBean != null) 8 else 0)
        setContentView(binding.root)

        MiscUtils.setNoSpaceFilter(binding.passwordInput)
        MiscUtils.setNoSpaceFilter(binding.confirmPasswordInput)
        this.viewModel.textA.addOnPropertyChangedCallback(PasswordChangedCallback())
        this.viewModel.textB.addOnPropertyChangedCallback(ConfirmPasswordChangedCallback())
        this.binding.visibilityToggle.setOnCheckedChangeListener { compoundButton, z ->
            onNewPasswordVisibilityChanged(
                compoundButton,
                z
            )
        }
        this.binding.confirmVisibilityToggle.setOnCheckedChangeListener { compoundButton, z ->
            onConfirmPasswordVisibilityChanged(
                compoundButton,
                z
            )
        }
        this.binding.eyeIcon.setOnClickListener { view -> onCancelClicked(view) }
        this.binding.confirmButton.setOnClickListener { view -> onConfirmClicked(view) }
        // The confirm button starts with the enabled colour and is clickable; the entries are
        // checked only when it is tapped, in onConfirmClicked.
        this.binding.confirmButton.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.btn_bg_enable
            )
        )
        this.binding.confirmButton.setClickable(true)
    }

    /**
     * Switches between the visible and masked password input types; the selection call then puts
     * the cursor back at the end of the text after the type change.
     */
    private fun onNewPasswordVisibilityChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            binding.passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.passwordInput.setSelection(binding.passwordInput.text.length)
    }

    /**
     * Same switch as the new-password toggle, applied to the confirmation field.
     */
    private fun onConfirmPasswordVisibilityChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.confirmPasswordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            binding.confirmPasswordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.text.length)
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    /**
     * Checks run in order: d0.c on each trimmed entry, then equality of the untrimmed entries,
     * then the source of the mobile. For example, "abc " and "abc" get the same trimmed value for
     * the first check but still differ untrimmed, which shows the mismatch dialog.
     */
    private fun onConfirmClicked(view: View) {
        if (!d0.c(
                viewModel.textA.get().toString().trim()
            ) || !d0.c(
                viewModel.textB.get().toString().trim()
            )
        ) {
            showShortToast(R.string.password_format_wrong_tips)
        } else if (viewModel.textA.get() != viewModel.textB.get()) {
            // On a mismatch, closing the dialog clears only the confirmation entry, so the first
            // entry stays for another try.
            showAlertDialog(
                this, R.string.password_confirm_fial,
                R.string.know
            ) {
                if ("" != viewModel.textB.get()) {
                    viewModel.textB.set("")
                }
            }
        } else if (userBean?.user != null) {
            // The bean's user supplies the mobile when present; otherwise stored user info is used.
            resetPassword(userBean?.user!!.mobile)
        } else {
            resetPassword(KvStore.getUser().mobile)
        }
    }

    /**
     * Builds a ReSetPasswordRequest with the mobile as user name and textA as password, composes
     * it with d0.a(this, true) and subscribes; the reply is handled only in onSuccess.
     */
    fun resetPassword(mobile: String) {
        val reSetPasswordRequest = ReSetPasswordRequest()
        reSetPasswordRequest.setUserName(mobile)
        reSetPasswordRequest.setPassword(viewModel.textA.get())
        d0.a().resetPassword(reSetPasswordRequest).compose(
            d0.a(
                this,
                true
            )
        ).subscribe(
            object : ResponseObserver<BasicResponse>() {
                override fun onSuccess(basicResponse: BasicResponse?) {
                    // Only code "1000" counts as success; otherwise a response whose iserr() is
                    // true shows its msg as a toast.
                    if (basicResponse?.code == "1000") {
                        Toast.makeText(this@ForceSetPassWordActivity, R.string.success, Toast.LENGTH_SHORT).show()
                        // The flag is stored before any routing, so it is set even on the path
                        // that only finishes.
                        KvStore.put("has_password", true)
                        val activity = this@ForceSetPassWordActivity
                        val userBean = activity.userBean
                        // Without a bean the activity finishes and starts no other screen.
                        if (userBean == null) {
                            activity.finish()
                            return
                        }
                        // A bean without a user goes to SexSelectActivity, which skips storing
                        // user data and the history sync.
                        if (userBean.user == null) {
                            activity.intent =
                                Intent(AppGlobals.context, SexSelectActivity::class.java)
                        } else {
                            // The user is saved to PrefsUtils, to mmkv under "user_info" and to
                            // the shared currentUser LiveData before the next screen is chosen.
                            PrefsUtils.put(
                                AppGlobals.context, "user", userBean.user
                            )
                            val user: UserBean.User = userBean.user
                            KvStore.mmkv.encode(
                                "user_info",
                                user
                            )
                            DeviceDataViewModel.ViewModelHolder.instance.currentUser.value = userBean.user
                            // An empty birth goes to SexSelectActivity; otherwise a saved
                            // deviceName leads to MainActivity and an empty one to
                            // ConnectActivity. For example, a set birth with deviceName "" gives
                            // ConnectActivity.
                            activity.intent = if (TextUtils.isEmpty(userBean.user.birth)) {
                                Intent(
                                    AppGlobals.context,
                                    SexSelectActivity::class.java
                                )
                            } else {
                                val deviceName = PrefsUtils.get(
                                    AppGlobals.context,
                                    "deviceName", ""
                                ) as String
                                if (!TextUtils.isEmpty(deviceName)) {
                                    Intent(
                                        AppGlobals.context,
                                        MainActivity::class.java
                                    )
                                } else {
                                    Intent(
                                        AppGlobals.context,
                                        ConnectActivity::class.java
                                    )
                                }
                            }
                            // HistorySync runs only on the path where the bean carries a user,
                            // after the next intent has been chosen.
                            HistorySync().execute()
                        }
                        // The chosen intent replaces this activity's own intent and is started
                        // before finish, so this screen is removed once the next one opens.
                        activity.startActivity(activity.intent)
                        activity.finish()
                    } else if (basicResponse != null && basicResponse.iserr()) {
                        Toast.makeText(applicationContext, basicResponse.msg, Toast.LENGTH_SHORT).show()
                    } else if (basicResponse?.code == "401") {
                    }
                }
            })
    }

    /**
     * Attached to textB in onCreate; onPropertyChanged takes no action when the confirmation entry
     * changes.
     */
    private class ConfirmPasswordChangedCallback :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        }
    }

    /**
     * Attached to textA in onCreate; onPropertyChanged takes no action when the new password entry
     * changes.
     */
    private class PasswordChangedCallback :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        }
    }
}
