/*
 * Drives the Mine tab end to end under Robolectric. Each test first creates a new account on the
 * test ApiServer through its HTTP endpoints and stores the returned token and user id where the
 * app reads them. It then launches the app through AppRunner, skips or completes pairing, and
 * lands on the Mine tab. The tests click through screens with the helpers click, type, row,
 * dialogView, enterCode and pickPhoto, each of which idles the runner after acting so posted work
 * can run. Results are checked on the server's account record, in KvStore or on screen. start must
 * run first in every test, because it sets address, run and mine, which the other helpers read.
 */
package com.health.yanhe.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.health.yanhe.AppRunner;
import com.health.yanhe.ConnectActivity;
import com.health.yanhe.MainActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.WeightBean;
import com.health.yanhe.login.AccountPassordLogin;
import com.health.yanhe.mine.unit.ui.UnitActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.bus.DbHelper;
import app.core.PrefsUtils;
import app.mine.home.MineFragment;
import app.util.KvStore;
import ble.BleManager;
import stub.server.Accounts;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs F1–F16: the Mine tab and the screens it opens, from the app's start, signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {
    /**
     * Upper bound passed to every waitUntil and next call in this class.
     */
    static final Duration WAIT = Duration.ofSeconds(20);
    /**
     * Supplies the running test's method name, which start uses to give each test its own
     * AppRunner.
     */
    @Rule
    public TestName test = new TestName();
    /**
     * The test server. Tests read account records, sent codes and feedback from it directly, so
     * they can check what the app sent.
     */
    final ApiServer server = AppRunner.server();
    /**
     * Set by start and null until it runs.
     */
    AppRunner run;
    /**
     * Sign-in address of the current test's account; account() looks up the server record by it.
     */
    String address;
    /**
     * The Mine fragment of the launched MainActivity, read after tab index 2 is selected.
     */
    MineFragment mine;

    /**
     * A new account (e-mail, or phone when the address has no "@") with a profile, signed in as the
     * app's login observer stores it; then the app from its launcher to the Mine tab (pairing
     * skipped).
     */
    void start(String address) throws Exception {
        start(address, null);
    }

    /** The same with the watch paired on the pairing screen; the app then opens on Health. */
    void start(String address, SimulatedWatch watch) throws Exception {
        this.address = address;
        // An address without "@" is handled as a phone number, which switches the key, the extra
        // fields and the endpoints. A phone number posts to yhe/user/phone/sms with mobile, prefix
        // and type 100; an e-mail posts to yhe/user/email/code with type 200.
        boolean phone = !address.contains("@");
        String key = phone ? "mobile" : "email";
        String extra = phone ? ",\"prefix\":\"+86\",\"type\":\"100\"" : ",\"type\":\"200\"";
        post(phone ? "yhe/user/phone/sms" : "yhe/user/email/code", "{\"" + key + "\":\"" + address + "\"" + extra + "}");
        // Validates with the code the server last recorded for this address, so the test never has
        // to receive a message.
        JsonObject user = post(phone ? "yhe/user/phone/code/valid" : "yhe/user/email/code/valid",
                "{\"" + key + "\":\"" + address + "\"" + extra + ",\"code\":\"" + server.lastCode(address) + "\"}").getAsJsonObject();
        // E-mail accounts still need a register call with a password. For phone accounts, the
        // validation response itself carries the data object used below.
        if (!phone) {
            user = post("yhe/user/email/register", "{\"email\":\"" + address + "\",\"password\":\"secret1\"}");
        }
        user = user.getAsJsonObject("data");
        // The profile is set on the server record before launch, and the wait at the end of start
        // looks for this nickname in the header.
        account().nickName = "Ann";
        account().birth = "315532800000";
        account().nheight = "170";
        account().nweight = "60";
        run = new AppRunner("mine-" + test.getMethodName());
        AppRunner.useServer();
        KvStore.put("user_private", true);
        // BleManager is a singleton, so its context and adapter are pointed at this runner's app
        // before launch.
        BleManager.getInstance().context = run.app;
        BleManager.getInstance().bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Grants the permissions and enables the GPS provider in Robolectric's shadows before the
        // pairing screen opens.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The token and user id go into both PrefsUtils and KvStore under their keys. Phone and
        // e-mail accounts both return them as token and userId.
        PrefsUtils.put(run.app, "auth_token", user.get("token").getAsString());
        KvStore.put("auth_token", user.get("token").getAsString());
        PrefsUtils.put(run.app, "userId", user.get("userId").getAsString());
        KvStore.put("user_id", user.get("userId").getAsString());
        run.launch();
        // Launch opens the pairing screen first. Without a watch it is left through its skip link;
        // otherwise the test waits for exactly one listed device, taps it and confirms the dialog.
        ConnectActivity connect = next(ConnectActivity.class);
        if (watch == null) {
            click(connect.findViewById(R.id.tv_connect_skip));
        } else {
            run.waitUntil("watch listed", () -> connect.devices.size() == 1, WAIT);
            click(connect.rvDevice.findViewHolderForAdapterPosition(0).itemView);
            click(dialogView(connect, R.id.btn_pos));
        }
        MainActivity main = next(MainActivity.class);
        // Index 2 of the bottom bar is the Mine tab, and mineFrag is read only after it is
        // selected.
        main.bottomNavigationBar.selectTab(2);
        mine = main.mineFrag;
        // Waits until the binding exists and the header shows the nickname seeded on the server.
        run.waitUntil("header name", () -> mine.binding != null && "Ann".equals(mine.binding.tvName.getText().toString()), WAIT);
    }

    /**
     * Fetched fresh on each call, so assertions see the latest server state. deleteAccount relies
     * on this returning null after removal.
     */
    Accounts.Account account() {
        return server.account(address);
    }

    <A extends Activity> A next(Class<A> cls) {
        // Delegates to run.next with WAIT as the limit.
        return run.next(cls, WAIT);
    }

    void click(View view) {
        // performClick runs the listener at once; the 600 ms idle then lets work the listener
        // posted run before the next step.
        view.performClick();
        run.idle(Duration.ofMillis(600));
    }

    void type(TextView view, String text) {
        // setText fires any text watchers, and the shorter idle lets what they post run.
        view.setText(text);
        run.idle(Duration.ofMillis(300));
    }

    /** Taps the row of the Mine list with this title. */
    void row(int title) {
        // Only children that are laid out are searched, so the row must be on screen. A missing
        // title fails the test instead of silently doing nothing.
        RecyclerView list = mine.binding.recyclerView;
        String text = mine.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a tv_title view are skipped.
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && text.equals(t.getText().toString())) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A view of the dialog shown last (after shooting it over its activity). */
    View dialogView(Activity over, int id) {
        // The view is looked up in the latest dialog ShadowDialog recorded, so that dialog must
        // already be showing; over is only passed to run.shoot.
        run.shoot(over);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The code the server sent to the address, typed into the code field; then next. */
    void enterCode(Activity screen, String address, String code) {
        // Waiting for a recorded code means the screen's send request has reached the server. A
        // null code types the code that was sent; any other value is typed as is, which
        // bindAndChangeEmail uses to try a wrong code.
        run.waitUntil("code for " + address, () -> server.lastCode(address) != null, WAIT);
        type(screen.findViewById(R.id.et_sms_code), code != null ? code : server.lastCode(address));
        click(screen.findViewById(R.id.iv_next));
    }

    /** Answers the picture selector the screen (or its fragment) opened with one photo. */
    void pickPhoto(Activity host) throws Exception {
        // Takes the intent the host started for a result, and fails the test if nothing was
        // started.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("picture selector opened", asked);
        // The nanoTime suffix keeps repeated picks in separate files. A 40x40 JPEG is written as
        // the photo.
        File photo = new File(run.app.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        // Both path fields point at the same file, so whichever one the screen reads gives the
        // photo.
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Delivers RESULT_OK and the selector's own result encoding to the host, as if a photo had
        // been picked.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        run.idle(Duration.ofMillis(600));
    }

    /**
     * The same text goes into both fields so the confirmation matches before submitting.
     */
    void setPassword(EditText password, EditText confirm, View submit, String text) {
        type(password, text);
        type(confirm, text);
        click(submit);
    }

    void setPassword(SetPwdActivity screen, String text) {
        setPassword(screen.binding.etPassword, screen.binding.etConfirmPassword, screen.binding.btnSubmit, text);
    }

    /**
     * Sends a JSON body to the server directly, outside the app; used to create accounts in start.
     */
    JsonObject post(String path, String json) throws Exception {
        return AppRunner.post(path, json, null);
    }

    // F1, F2: the header shows the account's name; a new avatar is uploaded and kept.
    @Test
    public void headerAndAvatar() throws Exception {
        // The nanoTime suffix gives every run a new account.
        start("f1" + System.nanoTime() + "@example.com");
        assertEquals("Ann", mine.binding.tvToolbarName.getText().toString());
        click(mine.binding.ivAvatar);
        // The avatar tap opens a chooser dialog, and its gallery option starts the picture
        // selector that pickPhoto answers.
        click(dialogView(mine.getActivity(), R.id.ll_select_from_gallery));
        pickPhoto(mine.getActivity());
        // The server must get the URL first; then the locally stored user must carry the same URL.
        run.waitUntil("avatar on the server", () -> account().headImgUrl != null, WAIT);
        run.waitUntil("avatar kept", () -> account().headImgUrl.equals(KvStore.getUser().getHeadImgUrl()), WAIT);
        run.shoot(mine.getActivity());
    }

    /** Drags the ruler to the left by the given pixels, slowly enough to settle there. */
    void drag(View ruler, float dx) {
        // Sends ten moves 100 ms apart, each a tenth of dx further left (20 px per step for dx
        // 200), then an up one second after the last move at the full offset.
        long t = SystemClock.uptimeMillis();
        float x = ruler.getWidth() / 2f, y = ruler.getHeight() / 2f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x - dx * i / 10, y, 0));
        }
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x - dx, y, 0));
        // The one-second idle lets the ruler finish moving before its value is read.
        run.idle(Duration.ofSeconds(1));
    }

    // F1, F3: with a paired watch, sync reads the battery from the watch and the tab shows it.
    @Test
    public void watchBattery() throws Exception {
        // The watch is installed before start so it can be listed and paired on the pairing
        // screen.
        SimulatedWatch watch = new SimulatedWatch("5500611", 10203, 80).install();
        start("f3" + System.nanoTime() + "@example.com", watch);
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected(), WAIT);
        // The battery changes only after connecting, so 55% can only appear after a fresh read
        // started by the sync button.
        watch.setBattery(55);
        click(mine.binding.layoutSync);
        run.waitUntil("battery read again", () -> "55%".equals(mine.binding.tvBattery.getText().toString()), WAIT);
        run.shoot(mine.getActivity());
    }

    // F4: nickname, sex, height and birth are stored on the server and shown.
    @Test
    public void personalInfo() throws Exception {
        start("f4" + System.nanoTime() + "@example.com");
        row(R.string.personal_info);
        PeopleInfoActivity info = next(PeopleInfoActivity.class);
        click(info.findViewById(R.id.rl_nick_name));
        NickNameActivity nick = next(NickNameActivity.class);
        type(nick.etNickName, "Bea");
        click(nick.findViewById(R.id.tv_save));
        // Robolectric does not route results between activities, so the nickname screen's result
        // code and intent are delivered to the info screen here.
        shadowOf(info).receiveResult(new Intent(info, NickNameActivity.class), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        click(info.findViewById(R.id.rl_sex));
        click(dialogView(info, R.id.ll_femal));
        click(info.findViewById(R.id.rl_hight));
        drag(dialogView(info, R.id.rulerView_height), 200);
        // The height is read from the dialog's label after dragging, so the test does not depend
        // on the ruler's scale.
        String height = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_height)).getText().toString();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        click(info.findViewById(R.id.rl_birth));
        run.shoot(info);
        // The date dialog's confirm button is found by type and label.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.Button.class, info.getString(R.string.sure)));
        run.shoot(info);
        // The birth time the screen holds after confirming is kept to compare with the server
        // record.
        String birth = String.valueOf(info.getBirthTime());
        click(info.findViewById(R.id.btn_save));
        run.waitUntil("profile on the server", () -> "Bea".equals(account().nickName), WAIT);
        // After the female option is picked, the server stores gender as "1".
        assertEquals("1", account().gender);
        // Compared as floats within 0.01, so a difference such as 175 against 175.0 does not fail
        // the test.
        assertEquals(Float.parseFloat(height), Float.parseFloat(account().nheight), 0.01);
        assertEquals(birth, account().birth);
        run.waitUntil("header name", () -> "Bea".equals(mine.binding.tvName.getText().toString()), WAIT);
    }

    // F5: the unit chosen is stored on the server and used by the app.
    @Test
    public void units() throws Exception {
        start("f5" + System.nanoTime() + "@example.com");
        row(R.string.unit_title);
        UnitActivity units = next(UnitActivity.class);
        RecyclerView list = units.binding.rvContentLlist;
        // Row 1 is the second child. A touch down and up near its left edge go through the list's
        // own touch handling, so the selection tracker sees the tap.
        View imperial = list.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        float x = imperial.getX() + 10, y = imperial.getY() + imperial.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        run.idle(Duration.ofMillis(300));
        assertTrue(units.getAdapter().tracker.isSelected(1L));
        run.shoot(units);
        click(units.findViewById(R.id.tv_save));
        run.waitUntil("unit saved", units::isFinishing, WAIT);
        // Unit 1 must be in both the server record and KvStore's key_unit.
        assertEquals(1, account().unit);
        assertEquals(1, (int) KvStore.getInt("key_unit"));
    }

    /** Opens the account settings from the Mine tab. */
    AccountSettingActivity settings() {
        row(R.string.account_setting);
        return next(AccountSettingActivity.class);
    }

    // F6, F7, F10: an e-mail is bound, then changed, with the codes the server sent; a wrong code
    // is refused.
    @Test
    public void bindAndChangeEmail() throws Exception {
        // A phone account starts with no e-mail bound. The modulo adds up to eight digits after
        // 139; for example, a remainder of 12345678 gives 13912345678.
        start("139" + (System.nanoTime() % 100000000));
        AccountSettingActivity settings = settings();
        run.waitUntil("no e-mail yet", () -> settings.getString(R.string.goto_bind).equals(settings.tvEmailBind.getText().toString()), WAIT);
        click(settings.findViewById(R.id.rl_email));
        BindEmailActivity bind = next(BindEmailActivity.class);
        String first = "first" + System.nanoTime() + "@example.com";
        type(bind.etEmail, first);
        click(bind.ivNext);
        BindNewAccountCodeActivity code = next(BindNewAccountCodeActivity.class);
        // Types a code that is sure to differ from the one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        enterCode(code, first, "000000".equals(server.lastCode(first)) ? "111111" : "000000");
        run.waitUntil("wrong code refused", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // The refused code must leave the account without an e-mail.
        assertNull(account().email);
        // The correct code then leads on to setting a password for the new e-mail sign-in.
        enterCode(code, first, null);
        setPassword(next(SetPwdActivity.class), "secret2");
        click(next(BindEmailTipActivity.class).findViewById(R.id.btn_change_email));
        assertEquals(first, account().email);
        assertEquals("secret2", account().password);
        // After the tip screen, a new account settings screen opens.
        AccountSettingActivity refreshed = next(AccountSettingActivity.class);
        run.waitUntil("e-mail shown", () -> first.equals(refreshed.tvEmailBind.getText().toString()), WAIT);
        click(refreshed.findViewById(R.id.rl_email));
        ChangeEmailActivity change = next(ChangeEmailActivity.class);
        click(change.findViewById(R.id.btn_change_email));
        BindNewEmailActivity newEmail = next(BindNewEmailActivity.class);
        String second = "second" + System.nanoTime() + "@example.com";
        type(newEmail.etEmail, second);
        click(newEmail.ivNext);
        enterCode(next(NewEmailCodeActivity.class), second, null);
        setPassword(next(SetPwdActivity.class), "secret3");
        next(ChangeEmailTipActivity.class);
        assertEquals(second, account().email);
    }

    // F8, F9: a phone number is bound, then changed, with the codes the server sent.
    @Test
    public void bindAndChangePhone() throws Exception {
        start("f8" + System.nanoTime() + "@example.com");
        AccountSettingActivity settings = settings();
        // Waits for the user info before tapping the phone row.
        run.waitUntil("user info", () -> settings.userBean != null, WAIT);
        click(settings.findViewById(R.id.rl_phonenum));
        // The 138 prefix plus a modulo of nanoTime gives a different number on each run.
        String first = "138" + (System.nanoTime() % 100000000);
        BindNewPhoneNum bind = next(BindNewPhoneNum.class);
        type(bind.etPhone, first);
        click(bind.ivNext);
        enterCode(next(BindNewAccountCodeActivity.class), first, null);
        click(next(BindPhoneTipActivity.class).findViewById(R.id.btn_change_phonenum));
        assertEquals(first, account().mobile);
        AccountSettingActivity refreshed = next(AccountSettingActivity.class);
        run.waitUntil("number shown", () -> first.equals(refreshed.tvPhoneNum.getText().toString()), WAIT);
        click(refreshed.findViewById(R.id.rl_phonenum));
        click(next(ChangePhoneActivity.class).findViewById(R.id.btn_change_phonenum));
        String second = "137" + (System.nanoTime() % 100000000);
        BindNewPhoneNum change = next(BindNewPhoneNum.class);
        type(change.etPhone, second);
        click(change.ivNext);
        enterCode(next(BindNewAccountCodeActivity.class), second, null);
        next(ChangePhoneTipActivity.class);
        assertEquals(second, account().mobile);
    }

    // F11, F15: the password is changed after an e-mail code; log out returns to sign-in, where
    // the new password signs in.
    @Test
    public void changePasswordThenSignIn() throws Exception {
        start("f11" + System.nanoTime() + "@example.com");
        click(settings().findViewById(R.id.rl_change_pwd));
        click(next(ChangePwdActivity.class).findViewById(R.id.rl_email));
        // The code goes to the account's own address, so enterCode waits on that address.
        enterCode(next(ChangePwdVerifiActivity.class), address, null);
        SetChangePwdActivity set = next(SetChangePwdActivity.class);
        setPassword(set.binding.etPassword, set.binding.etConfirmPassword, set.binding.btnSubmit, "newpass9");
        run.waitUntil("password on the server", () -> "newpass9".equals(account().password), WAIT);

        // Logout is confirmed with the dialog's positive button.
        row(R.string.logout);
        click(dialogView(mine.getActivity(), R.id.btn_pos));
        AccountPassordLogin login = next(AccountPassordLogin.class);
        // Logout must have cleared the stored token.
        assertEquals("", PrefsUtils.get(run.app, "auth_token", ""));
        type(login.binding.etAccount, address);
        type(login.binding.etPassword, "newpass9");
        // The agreement box must be ticked before sign-in.
        login.binding.checkBoxAgree.setChecked(true);
        click(login.binding.btnLogin);
        // Reaching the pairing screen shows the new password was accepted.
        next(ConnectActivity.class);
    }

    // F12: after two confirmations the account is removed from the server.
    @Test
    public void deleteAccount() throws Exception {
        start("f12" + System.nanoTime() + "@example.com");
        AccountSettingActivity settings = settings();
        click(settings.findViewById(R.id.rl_del_account));
        // The negative button on the first dialog and the positive button on the second are the
        // two confirmations this flow takes.
        click(dialogView(settings, R.id.btn_neg));
        click(dialogView(settings, R.id.btn_pos));
        next(AccountPassordLogin.class);
        assertNull(account());
    }

    // F13: feedback with a photo reaches the server.
    @Test
    public void feedbackWithPhoto() throws Exception {
        start("f13" + System.nanoTime() + "@example.com");
        row(R.string.feedback);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        GridView grid = feedback.gv_Pic;
        // Tapping the first grid cell opens the chooser dialog used next.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        run.idle(Duration.ofMillis(300));
        click(dialogView(feedback, R.id.ll_select_from_gallery));
        pickPhoto(feedback);
        type(feedback.editText, "The step count stops at night");
        type(feedback.etConnect, address);
        run.shoot(feedback);
        // The count before submitting makes the new entry the one at index before, even if earlier
        // tests sent feedback.
        int before = server.feedback().size();
        click(feedback.btnSubmit);
        run.waitUntil("feedback on the server", () -> server.feedback().size() > before, WAIT);
        stub.server.Files.Feedback sent = server.feedback().get(before);
        assertTrue(sent.content.contains("The step count stops at night"));
        assertEquals(1, sent.files.size());
    }

    // F14: clearing data empties the local records.
    @Test
    public void clearData() throws Exception {
        start("f14" + System.nanoTime() + "@example.com");
        // A weight record is saved straight to the local database so there is something to clear,
        // and the count check confirms it is there.
        WeightBean weight = new WeightBean();
        weight.weight = 61f;
        weight.dayTimestamp = 1700000000L;
        DbHelper.getInstance().saveWeights(Collections.singletonList(weight));
        assertEquals(1, DbHelper.daoSession.getWeightBeanDao().count());
        row(R.string.clear_data);
        click(dialogView(mine.getActivity(), R.id.btn_pos));
        run.waitUntil("records cleared", () -> DbHelper.daoSession.getWeightBeanDao().count() == 0, WAIT);
    }

    // F16: five taps on About open the server switch; the typed host is stored and then called.
    @Test
    public void serverSwitch() throws Exception {
        start("f16" + System.nanoTime() + "@example.com");
        // Points the app at the test server first; the host typed below replaces this value.
        KvStore.put("debugUrl", "http://localhost:" + server.httpPort + "/");
        for (int i = 0; i < 5; i++) {
            row(R.string.about);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        run.shoot(mine.getActivity());
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText("127.0.0.1");
        // The confirm button is matched by its label text.
        click(find(dialog.getWindow().getDecorView(), TextView.class, "确定"));
        // Both stored URLs are built from the typed host: the HTTP one ends with a slash, the
        // socket one does not.
        assertEquals("http://127.0.0.1:8093/", KvStore.getString("debugUrl"));
        assertEquals("ws://127.0.0.1:8099", KvStore.getString("socketDebugUrl"));
        row(R.string.personal_info);
        PeopleInfoActivity info = next(PeopleInfoActivity.class);
        // The nickname loading on the info screen shows that requests now reach the typed host.
        run.waitUntil("user info from the typed host", () -> "Ann".equals(info.nickName.getText().toString()), WAIT);
    }

    /** The first view of the class (with this text, when given) in the tree. */
    static View find(View root, Class<? extends TextView> cls, String text) {
        // Returns null when nothing matches; a null text matches any view of the class.
        return AppRunner.views(root, cls).stream().filter(v -> text == null || text.equals(v.getText().toString())).findFirst().orElse(null);
    }
}
