/*
 * Generic base for activities whose view comes from a ViewBinding: the constructor lambda inflates
 * VB in onCreate, and its root becomes the content view. onCreate also lays the window out full
 * screen with a light status bar, applies ActivityStyle and locks portrait. Each lifecycle
 * callback pushes the matching ActivityEvent into a BehaviorSubject, and onDestroy disposes the
 * shared CompositeDisposable.
 */
package com.health.yanhe.base.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import app.ui.ActivityStyle
import com.health.yanhe.doctor.R
import com.qmuiteam.qmui.arch.QMUIActivity
import com.trello.rxlifecycle3.android.ActivityEvent

import d.z.d0
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity<VB : ViewBinding>(private val inflater: (LayoutInflater) -> VB) :
    QMUIActivity() {


    lateinit var viewBinding: VB
    /**
     * Alias of viewBinding; reading either one before onCreate has inflated it throws
     * UninitializedPropertyAccessException.
     */
    val binding: VB get() = viewBinding
    private val disposables = CompositeDisposable()


    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            d0.a(this, R.color.white)
        }
        ActivityStyle.apply(this)
        // Assigned again after ActivityStyle.apply, so on every SDK level these two flags replace
        // whatever visibility flags were set before.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 锁定竖屏
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        viewBinding = inflater(getLayoutInflater())
        setContentView(viewBinding.root)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)

    }

    override fun onPause() {
        // Teardown events are emitted before the super call, while setup events are emitted after
        // it.
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()

    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()


    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        disposables.dispose()
        super.onDestroy()
    }



    //禁用滑动关闭页面
    override fun canDragBack(): Boolean {
        return false
    }

}
