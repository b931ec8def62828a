/*
 * Drives a view's alpha and enabled state to show touch feedback, holding the view only through a
 * weak reference, so every method returns without effect once the view is collected. The
 * constructor overrides the default pressed and disabled alphas with theme attribute values from
 * the view's context. applyState sets enabled state and its alpha, refreshAlpha picks pressed,
 * normal or disabled alpha from a sender's state, and setFeedbackEnabled reapplies the alpha.
 */
package app.anim.feedback;

import android.view.View;

import com.qmuiteam.qmui.R;

import com.qmuiteam.qmui.util.QMUIResHelper;

import java.lang.ref.WeakReference;

public class PressFeedback {
    public WeakReference<View> targetRef;

    public boolean pressAlphaEnabled = true;

    public boolean feedbackEnabled = true;
    public float normalAlpha = 1f;
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;

    public PressFeedback(View view) {
        targetRef = new WeakReference<>(view);
        pressedAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_pressed);
        disabledAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_disabled);
    }

    /**
     * 根据 enabled 设置状态和相关的透明度
     */
    public void applyState(View skipView, boolean enabled) {
        View target = targetRef.get();
        if (target == null) {
            return;
        }
        // With feedback off the alpha stays at normalAlpha even for a disabled view.
        float realAlpha;
        if (feedbackEnabled) {
            if (enabled) {
                realAlpha = normalAlpha;
            } else {
                realAlpha = disabledAlpha;
            }
        } else {
            realAlpha = normalAlpha;
        }
        // Passing the target itself as skipView changes only the alpha, which is what
        // setFeedbackEnabled does.
        if (skipView != target) {
            if (target.isEnabled() != enabled) {
                target.setEnabled(enabled);
            }
        }
        target.setAlpha(realAlpha);
    }

    public void refreshAlpha(View sender, boolean forceFeedback) {
        View target = targetRef.get();
        if (target == null) {
            return;
        }
        if (sender.isEnabled()) {
            if (pressAlphaEnabled && forceFeedback && sender.isClickable()) {
                target.setAlpha(pressedAlpha);
            } else {
                target.setAlpha(normalAlpha);
            }
        } else if (feedbackEnabled) {
            target.setAlpha(disabledAlpha);
        }
    }

    /**
     * 动态改变该对象代理的控件的触摸反馈开关
     */
    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
        View view = targetRef.get();
        if (view != null) {
            applyState(view, view.isEnabled());
        }
    }
}
