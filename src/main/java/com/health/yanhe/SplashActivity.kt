/*
 * Launch screen that decides where the app goes next. When the stored "user_private" flag is
 * already true, it stores the push registration ID and calls startNextActivity after two seconds
 * through a main-thread handler. Otherwise it builds a web-page dialog by hand that shows the
 * legal page and cannot be cancelled. Its agree button stores the flag and routes after half a
 * second; its refuse button closes the dialog and the activity. startNextActivity chooses login,
 * device connection or the main screen from the stored token and device name, and onDestroy clears
 * the handler so no delayed route fires after the activity is gone.
 */
package com.health.yanhe

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ZoomButtonsController

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.health.yanhe.doctor.R
import com.health.yanhe.login.AccountPassordLogin
import com.health.yanhe.login.webview.QDWebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer

import com.qmuiteam.qmui.util.QMUIResHelper

import app.login.normalizeMetrics
import app.util.DataSyncUtils
import app.util.KvStore
import app.ui.WebPageDialog
import app.ui.WebViewScrollListener
import app.ui.ClickChainListener
import app.core.PrefsUtils
import app.core.ContextProvider
import app.common.AppGlobals

import me.jessyan.autosize.utils.AutoSizeUtils

class SplashActivity : BaseActivity() {
    /**
     * Created only when the activity is the task root; otherwise it stays null, which is why
     * onDestroy uses a safe call.
     */
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity was launched on top of an existing task, it closes at once, so none of
        // the window, sync or dialog setup below runs for that launch.
        if (!isTaskRoot) {
            finish()
            return
        }
        handler = Handler(Looper.getMainLooper())
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        DataSyncUtils.syncHrvSn()
        normalizeMetrics()


        val isPrivateAgreed = KvStore.getBoolean("user_private")
        if (isPrivateAgreed) {
            // Reached only after agreement; the JPush registration ID is kept in
            // ContextProvider.appTag before the two-second route.
            ContextProvider.appTag = JPushInterface.getRegistrationID(applicationContext)
            handler!!.postDelayed({ startNextActivity() }, 2000L)
        } else {
            // 隐私协议弹窗
            val privacyDialog = WebPageDialog(this)
            privacyDialog.progressHandler = privacyDialog.ProgressHandler()
            // Each view field below is looked up in this one inflated layout, so the layout must
            // contain every id used here.
            privacyDialog.contentView =
                LayoutInflater.from(privacyDialog.context).inflate(R.layout.webview_alert_dialog, null)
            privacyDialog.webViewContainer =
                privacyDialog.contentView.findViewById<QMUIWebViewContainer>(R.id.webview)
            privacyDialog.layoutBg = privacyDialog.contentView.findViewById<ConstraintLayout>(R.id.lLayout_bg)
            privacyDialog.negativeButton = privacyDialog.contentView.findViewById<Button>(R.id.btn_neg)
            privacyDialog.positiveButton = privacyDialog.contentView.findViewById<Button>(R.id.btn_pos)
            privacyDialog.lineImage = privacyDialog.contentView.findViewById<ImageView>(R.id.img_line)
            privacyDialog.progressBar = privacyDialog.contentView.findViewById<ProgressBar>(R.id.progress_bar)
            privacyDialog.refreshLayout()
            privacyDialog.dialog = Dialog(privacyDialog.context, R.style.AlertDialogStyle)
            // Built on the application context, so the web view holds no reference to this
            // activity.
            val qdWebView = QDWebView(privacyDialog.context.applicationContext)
            privacyDialog.webView = qdWebView
            privacyDialog.webViewContainer.addWebView(qdWebView, false)
            privacyDialog.webViewContainer.setCustomOnScrollChangeListener(WebViewScrollListener(privacyDialog))
            // The cast requires the container's parent to be a ConstraintLayout; the top margin
            // becomes the QMUI top-bar height and the params are assigned back so the change takes
            // effect.
            val layoutParams: ViewGroup.MarginLayoutParams =
                privacyDialog.webViewContainer.layoutParams as ConstraintLayout.LayoutParams
            privacyDialog.webViewContainer.fitsSystemWindows = true
            layoutParams.topMargin =
                QMUIResHelper.getAttrDimen(privacyDialog.context.applicationContext, R.attr.qmui_topbar_height)
            privacyDialog.webViewContainer.layoutParams = layoutParams
            privacyDialog.webView.setWebChromeClient(WebPageDialog.ProgressChromeClient(privacyDialog))
            privacyDialog.webView.setWebViewClient(privacyDialog.WebPageClient(false))
            privacyDialog.webView.requestFocus(View.FOCUS_DOWN)
            // 隐藏缩放控件
            val webView: WebView = privacyDialog.webView
            webView.settings.displayZoomControls = false
            // Reflection replaces WebView's private zoom-controller field with one whose controls
            // are hidden; any lookup or set failure is only printed, so the dialog is built either
            // way.
            try {
                val declaredField = WebView::class.java.getDeclaredField("mZoomButtonsController")
                declaredField.isAccessible = true
                val controller = ZoomButtonsController(webView)
                controller.zoomControls.visibility = View.GONE
                try {
                    declaredField.set(webView, controller)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
            // legalUrl is loaded only after the chrome and page clients are attached, so their
            // progress and page callbacks cover this load.
            privacyDialog.webView.loadUrl(privacyDialog.legalUrl)
            privacyDialog.refreshLayout()

            val refuseText = AppGlobals.context.resources.getString(R.string.refuse_apply)
            // Refusing dismisses the dialog and finishes the splash while storing nothing, so
            // "user_private" stays unset and the check above shows the dialog again on the next
            // launch.
            val refuseListener = View.OnClickListener {
                privacyDialog.dismiss()
                finish()
            }
            privacyDialog.showNegButton = true
            if ("" == refuseText) {
                privacyDialog.negativeButton.text = ""
            } else {
                privacyDialog.negativeButton.text = refuseText
            }
            privacyDialog.negativeButton.setTextColor(
                ContextCompat.getColor(privacyDialog.context, R.color.def_y_text_color)
            )
            privacyDialog.negativeButton.setOnClickListener(ClickChainListener(privacyDialog, refuseListener))

            val agreeText = AppGlobals.context.resources.getString(R.string.agree_apply)
            // Agreeing writes "user_private" as true before the 500 ms route, so later launches
            // take the two-second path instead; this listener itself does not dismiss the dialog.
            val agreeListener = View.OnClickListener {
                KvStore.put("user_private", true)
                handler!!.postDelayed({ startNextActivity() }, 500L)
            }
            privacyDialog.showPosButton = true
            if ("" == agreeText) {
                privacyDialog.positiveButton.text = ""
            } else {
                privacyDialog.positiveButton.text = agreeText
            }
            privacyDialog.positiveButton.setTextColor(
                ContextCompat.getColor(privacyDialog.context, R.color.action_sheet_blue)
            )
            privacyDialog.positiveButton.setOnClickListener { view ->
                privacyDialog.onPositiveClick(agreeListener, view)
            }
            privacyDialog.dialog.setCancelable(false)

            // Backgrounds depend on which buttons are shown; both flags were set true just above,
            // so the paired left and right selectors and the divider image are the ones used.
            if (!privacyDialog.showPosButton && !privacyDialog.showNegButton) {
                privacyDialog.positiveButton.text = ""
                privacyDialog.positiveButton.visibility = View.VISIBLE
                privacyDialog.positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector)
                privacyDialog.positiveButton.setOnClickListener(privacyDialog::onDefaultClick)
            }
            if (privacyDialog.showPosButton && privacyDialog.showNegButton) {
                privacyDialog.positiveButton.visibility = View.VISIBLE
                privacyDialog.positiveButton.setBackgroundResource(R.drawable.alert_dialog_right_selector)
                privacyDialog.negativeButton.visibility = View.VISIBLE
                privacyDialog.negativeButton.setBackgroundResource(R.drawable.alert_dialog_left_selector)
                privacyDialog.lineImage.visibility = View.VISIBLE
            }
            if (privacyDialog.showPosButton && !privacyDialog.showNegButton) {
                privacyDialog.positiveButton.visibility = View.VISIBLE
                privacyDialog.positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector)
            }
            if (!privacyDialog.showPosButton && privacyDialog.showNegButton) {
                privacyDialog.negativeButton.visibility = View.VISIBLE
                privacyDialog.negativeButton.setBackgroundResource(R.drawable.alert_dialog_selector)
            }

            // The window size is applied after show(), and the content view is attached last; the
            // 292 × 422 dp size is converted to pixels by AutoSizeUtils for the current screen.
            privacyDialog.dialog.show()
            val attributes: WindowManager.LayoutParams = privacyDialog.dialog.window!!.attributes
            attributes.width = AutoSizeUtils.dp2px(privacyDialog.context, 292.0f)
            attributes.height = AutoSizeUtils.dp2px(privacyDialog.context, 422.0f)
            privacyDialog.dialog.setCancelable(false)
            privacyDialog.dialog.window!!.attributes = attributes
            privacyDialog.dialog.setContentView(privacyDialog.contentView)
        }
    }

    /**
     * Routes by stored state: an empty "auth_token" leads to AccountPassordLogin, a token with an
     * empty "deviceName" leads to ConnectActivity, and anything else leads to MainActivity. The
     * splash then finishes, so Back does not return to it. Each stored value is cast to String, so
     * a non-string value under these keys throws ClassCastException.
     */
    fun startNextActivity() {
        var intent: Intent
        val token =
            PrefsUtils.get(applicationContext, "auth_token", "") as String
        intent = if ("" == token) {
            Intent(this@SplashActivity, AccountPassordLogin::class.java)
        } else {
            val userId =
                PrefsUtils.get(applicationContext, "userId", "") as String
            // A missing userId only triggers DataSyncUtils.syncUserInfo; the route chosen does not
            // depend on userId.
            if (TextUtils.isEmpty(userId)) {
                DataSyncUtils.syncUserInfo()
            }
            val watchId = PrefsUtils.get(
                applicationContext,
                "deviceName",
                ""
            ) as String
            Log.i(TAG, "watchid =$watchId")
            if (TextUtils.isEmpty(watchId)) {
                Intent(this, ConnectActivity::class.java)
            } else {
                // A name containing "Yhe" is cut down to the part after the first space and stored
                // back, e.g. "Yhe 1234" becomes "1234". A name with no space is kept as it is.
                if (watchId.contains("Yhe")) {
                    // Splitting on a single space keeps only the second piece, so "Yhe 12 34"
                    // gives "12"; AppGlobals.deviceName is assigned and written back only inside
                    // this branch.
                    AppGlobals.deviceName = if (!TextUtils.isEmpty(watchId)) {
                        watchId.split(" ".toRegex()).toTypedArray().getOrElse(1) { watchId }
                    } else {
                        ""
                    }
                    PrefsUtils.put(this, "deviceName", AppGlobals.deviceName)
                }
                Intent(this, MainActivity::class.java)
            }
        }
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending startNextActivity post, for example when refusing finishes the
        // activity or the user leaves during the two-second wait.
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        val TAG: String = SplashActivity::class.java.simpleName
    }

}
