package com.health.yanhe.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.health.yanhe.AppRunner;
import com.health.yanhe.ConnectActivity;
import com.health.yanhe.bloodpressure.BPDetailActivity;
import com.health.yanhe.countryselect.PickActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.login.webview.WebExplorerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.PrefsUtils;
import app.util.KvStore;
import d.z.d0;
import stub.server.ApiServer;

/** Jobs A2–A13: sign-in, sign-up, password recovery, profile set-up, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
    static final Duration WAIT = Duration.ofSeconds(20);
    final ApiServer server = AppRunner.server();
    AppRunner run;

    /** From the launcher (privacy already accepted) to the account-and-password screen. */
    AccountPassordLogin start(String name) {
        KvStore.put("debugUrl", server.base() + "/");
        KvStore.put("user_private", true);
        run = new AppRunner(name);
        run.launch();
        return next(AccountPassordLogin.class);
    }

    /** Waits until the app starts an activity of the class, then shows and returns it. */
    <A extends Activity> A next(Class<A> cls) {
        return run.next(cls, WAIT);
    }

    void type(TextView view, String text) {
        view.setText(text);
        run.idle(Duration.ofMillis(600));
    }

    /** Clicks a view and lets the looper, and the server, answer. */
    void click(View view) {
        view.performClick();
        run.idle(Duration.ofMillis(600));
    }

    /** Clicks the button of the dialog over the activity, after shooting both. */
    void dialogButton(Activity activity, int id) {
        run.shoot(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    String code(String address) {
        run.waitUntil("code for " + address, () -> server.lastCode(address) != null, WAIT);
        return server.lastCode(address);
    }

    /** A known user made on the server the way the app signs up by e-mail. */
    void emailUser(String email, String password) throws Exception {
        post("yhe/user/email/code", "{\"email\":\"" + email + "\",\"type\":\"200\"}");
        post("yhe/user/email/code/valid", "{\"email\":\"" + email + "\",\"type\":\"200\",\"code\":\"" + server.lastCode(email) + "\"}");
        post("yhe/user/email/register", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        server.account(email).birth = "315532800000";
    }

    JsonObject post(String path, String json) throws Exception {
        return AppRunner.post(path, json, null);
    }

    /** Signs in on the account-and-password screen with the agreement box ticked. */
    void signIn(AccountPassordLogin login, String account, String password) throws InterruptedException {
        type(login.binding.etAccount, account);
        type(login.binding.etPassword, password);
        login.binding.checkBoxAgree.setChecked(true);
        // A user's next tap comes after the button's rapid-click window (real time, 500 ms).
        Thread.sleep(500);
        click(login.binding.btnLogin);
    }

    // Start-up: a fresh install asks for the privacy agreement; Refuse closes the app, Agree stores
    // it and opens sign-in, and the next start goes there without asking.
    @Test
    public void privacyAgreementAtFirstStart() {
        KvStore.put("debugUrl", server.base() + "/");
        run = new AppRunner("start-privacy");
        Activity splash = run.launch();
        dialogButton(splash, R.id.btn_neg);
        assertTrue(splash.isFinishing());
        dialogButton(run.launch(), R.id.btn_pos);
        assertTrue(KvStore.getBoolean("user_private"));
        next(AccountPassordLogin.class);
        ShadowDialog.reset();
        run.launch();
        next(AccountPassordLogin.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // A2: a wrong password shows the server's error; the right one signs in and reaches pairing.
    @Test
    public void signInWithAccountAndPassword() throws Exception {
        emailUser("known@example.com", "abc123");
        AccountPassordLogin login = start("a2");
        signIn(login, "known@example.com", "abc999");
        run.waitUntil("error toast", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        signIn(login, "known@example.com", "abc123");
        next(ConnectActivity.class);
        assertNotEquals("", PrefsUtils.get(run.app, "auth_token", ""));
    }

    // A3, A4, A8: SMS code sign-up with a dialling code from the list, then the forced password.
    @Test
    public void phoneSignInWithCountryCode() {
        click(start("a3").binding.tvLoginTip);
        LoginActivity phone = next(LoginActivity.class);
        click(phone.binding.forgetPasswordText);
        PickActivity pick = next(PickActivity.class);
        run.waitUntil("country list", () -> pick.recyclerView.getAdapter() != null, WAIT);
        run.idle(Duration.ofSeconds(1));
        run.shoot(pick);
        RecyclerView list = pick.recyclerView;
        View row = list.getChildAt(1).findViewById(R.id.item_layout_content);
        String prefix = ((TextView) list.getChildAt(1).findViewById(R.id.item_tv_code)).getText().toString();
        click(row);
        shadowOf(phone).receiveResult(new Intent(phone, PickActivity.class), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        run.idle(Duration.ofMillis(600));
        assertEquals(prefix, phone.binding.forgetPasswordText.getText().toString());

        type(phone.binding.passwordEdit, "13900000001");
        click(phone.binding.confirmButton);
        dialogButton(phone, R.id.btn_pos);
        type(phone.binding.accountEdit, code("13900000001"));
        phone.binding.rememberCheckBox.setChecked(true);
        click(phone.binding.submitButton);

        ForceSetPassWordActivity force = next(ForceSetPassWordActivity.class);
        type(force.binding.passwordInput, "pass1234");
        type(force.binding.confirmPasswordInput, "pass1234");
        click(force.binding.confirmButton);
        next(SexSelectActivity.class);
        assertEquals("pass1234", server.account("13900000001").password);
    }

    // A5, A9, A10: e-mail sign-up with the code the server sent, first password, profile (units
    // switch both ways), pairing.
    @Test
    public void emailSignUpToPairing() {
        click(start("a5").binding.tvMmsLogin);
        EmailRegisterActivity1 reg = next(EmailRegisterActivity1.class);
        type(reg.binding.etEmail, "new@example.com");
        click(reg.binding.btnRegister);
        type(reg.binding.etCode, code("new@example.com"));
        reg.binding.cbAgree.setChecked(true);
        click(reg.binding.btnGetCode);

        SetPassWordActivity pw = next(SetPassWordActivity.class);
        type(pw.binding.passwordInput, "first123");
        type(pw.binding.confirmInput, "first123");
        click(pw.binding.confirmButton);

        SexSelectActivity sex = next(SexSelectActivity.class);
        click(sex.findViewById(R.id.iv_woman));
        click(sex.findViewById(R.id.iv_next));
        SetHeightWeightActivity hw = next(SetHeightWeightActivity.class);
        assertTrue(hw.btnIm.getWidth() > 0 && hw.btnMe.getWidth() > 0);
        click(hw.btnIm);
        assertEquals("lbs", hw.tvWeightUnit.getText().toString());
        assertEquals("5.6", hw.tvHeight.getText().toString());
        run.idle(Duration.ofSeconds(1));
        run.shoot(hw);
        click(hw.btnMe);
        drag(hw.rulerViewHeith);
        drag(hw.rulerViewWeight);
        // a re-layout keeps the ruler's ticks at the value its label shows
        hw.rulerViewWeight.layout(0, 0, hw.rulerViewWeight.getWidth() - 40, hw.rulerViewWeight.getHeight());
        assertEquals(hw.rulerViewWeight.currentValue, hw.rulerViewWeight.format(hw.rulerViewWeight.scaleAt(hw.rulerViewWeight.fenceMin)));
        String weight = hw.tvWeight.getText().toString();
        click(hw.findViewById(R.id.iv_next));
        dialogButton(hw, R.id.btn_pos);
        next(ConnectActivity.class);
        assertEquals("1", server.account("new@example.com").gender);
        assertEquals("first123", server.account("new@example.com").password);
        assertEquals(Float.parseFloat(weight), Float.parseFloat(server.account("new@example.com").nweight), 0.01f);
    }

    /** Drags a ruler to the left and lets it settle on the next value. */
    void drag(View ruler) {
        float x = ruler.getWidth() / 2f, y = ruler.getHeight() / 2f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 80, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x - 80, y, 0));
        run.idle(Duration.ofSeconds(1));
    }

    /** Sets the new password on the reset screen and signs in with it. */
    void resetAndSignIn(String account, String password) throws InterruptedException {
        SetPassWordActivity pw = next(SetPassWordActivity.class);
        type(pw.binding.passwordInput, password);
        type(pw.binding.confirmInput, password);
        click(pw.binding.confirmButton);
        signIn(next(AccountPassordLogin.class), account, password);
        next(ConnectActivity.class);
    }

    // A6: password reset by phone: dialling code, SMS code, new password, sign-in.
    @Test
    public void resetPasswordByPhone() throws Exception {
        post("yhe/user/phone/sms", "{\"mobile\":\"13900000002\",\"prefix\":\"+86\",\"type\":\"100\"}");
        post("yhe/user/phone/code/valid", "{\"mobile\":\"13900000002\",\"prefix\":\"+86\",\"type\":\"100\",\"code\":\"" + server.lastCode("13900000002") + "\"}");
        server.account("13900000002").birth = "315532800000";
        AccountPassordLogin login = start("a6");
        click(login.binding.tvForgetPassword);
        run.shoot(login);
        click(login.bottomSheetDialog.findViewById(R.id.tv_pick_phone));
        FindPassWordActivity find = next(FindPassWordActivity.class);
        type(find.etPhone, "13900000002");
        click(find.ivNext);
        dialogButton(find, R.id.btn_pos);
        SetSmsCodeActivity sms = next(SetSmsCodeActivity.class);
        type(sms.etSmsCode, code("13900000002"));
        click(sms.ivNext);
        resetAndSignIn("13900000002", "phone123");
    }

    // A7: password reset by e-mail code, then sign-in with the new password.
    @Test
    public void resetPasswordByEmail() throws Exception {
        emailUser("forgot@example.com", "old12345");
        AccountPassordLogin login = start("a7");
        click(login.binding.tvForgetPassword);
        click(login.bottomSheetDialog.findViewById(R.id.tv_pick_email));
        EmailRegisterActivity mail = next(EmailRegisterActivity.class);
        type(mail.etEmail, "forgot@example.com");
        click(mail.ivNext);
        SetSmsCodeActivity sms = next(SetSmsCodeActivity.class);
        type(sms.etSmsCode, code("forgot@example.com"));
        click(sms.ivNext);
        resetAndSignIn("forgot@example.com", "new12345");
    }

    // A11: the privacy link opens the policy page in the app's web view.
    @Test
    public void privacyPage() {
        click(start("a11").binding.tvChangeToCode);
        WebExplorerActivity web = next(WebExplorerActivity.class);
        assertEquals("https://www.app-vendor.example/en/legal.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(web.getString(R.string.private_protocol), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    // A12: a request with an expired token gets a new token and goes through.
    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        emailUser("expired@example.com", "abc123");
        signIn(start("a12"), "expired@example.com", "abc123");
        next(ConnectActivity.class);
        String old = (String) PrefsUtils.get(run.app, "auth_token", "");
        server.expireTokens("expired@example.com");
        assertEquals("1000", d0.a().getUserInfo().blockingFirst().getCode());
        assertNotEquals(old, PrefsUtils.get(run.app, "auth_token", ""));
    }

    // A13: the sample blood pressure list opens the detail of a tapped row.
    @Test
    public void testListOpensBpDetail() {
        run = new AppRunner("a13");
        PrefsUtils.put(run.app, "userId", "7");
        TestActivity test = (TestActivity) run.show(new Intent(run.app, TestActivity.class));
        run.idle(Duration.ofSeconds(1));
        click(test.bpMonthList.getChildAt(0));
        BPDetailActivity detail = next(BPDetailActivity.class);
        assertEquals(100, detail.getIntent().getIntExtra("highPressure", 0));
        assertEquals(15000000L, detail.getIntent().getLongExtra("time", 0));
    }
}
