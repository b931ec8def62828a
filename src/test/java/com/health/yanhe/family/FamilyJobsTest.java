package com.health.yanhe.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.yanhe.AppRunner;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.ui.FollowMeFragment;
import com.health.yanhe.family.ui.MyFollowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.core.PrefsUtils;
import app.family.bp.BpDataFragment;
import app.family.bp.HeartRateFragment;
import app.family.bp.SleepFragment;
import stub.server.ApiServer;

/** Jobs H1–H7: family sharing between two accounts on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyJobsTest {
    /**
     * Every wait in this class, whether for an activity or for a condition, is bounded by this 20
     * seconds.
     */
    static final Duration WAIT = Duration.ofSeconds(20);
    final ApiServer server = AppRunner.server();
    AppRunner run;

    /** An account made on the server the way the app signs up by e-mail; returns its token. */
    String user(String email, String nickName) throws Exception {
        // The code request must come first: the validation call sends back the code the server
        // recorded for this e-mail (lastCode), and registration follows the validation.
        post("yhe/user/email/code", "{\"email\":\"" + email + "\",\"type\":\"200\"}", null);
        post("yhe/user/email/code/valid", "{\"email\":\"" + email + "\",\"type\":\"200\",\"code\":\"" + server.lastCode(email) + "\"}", null);
        JsonObject user = post("yhe/user/email/register", "{\"email\":\"" + email + "\",\"password\":\"abc123\"}", null);
        // The nickname is set on the server's account directly; it is the name the later searches
        // type, such as "Ben".
        server.account(email).nickName = nickName;
        // The token is both the auth header for post() calls made as this user and the auth_token
        // stored by family().
        return user.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * A null token is used for the sign-up calls, which are made before the user has one.
     */
    JsonObject post(String path, String json, String token) throws Exception {
        return AppRunner.post(path, json, token);
    }

    /** A run of the app signed in with the token, on My family, opened by the route Mine uses. */
    FamilyAttentionActivity family(String name, String token) {
        AppRunner.useServer();
        run = new AppRunner(name);
        // Only the token is stored, not the user id, which is why the tests put "userId"
        // themselves before opening the sleep tab.
        PrefsUtils.put(run.app, "auth_token", token);
        // The run's app is passed as the context, and next() then waits up to WAIT for the
        // activity the route opens.
        ARouter.getInstance().build("/family/bind").navigation(run.app);
        return next(FamilyAttentionActivity.class);
    }

    <A extends Activity> A next(Class<A> cls) {
        return run.next(cls, WAIT);
    }

    void until(String what, BooleanSupplier condition) {
        run.waitUntil(what, condition, WAIT);
    }

    void click(View view) {
        view.performClick();
        // Gives the click's posted work and any server replies 600 ms to land before the caller
        // inspects the screen.
        run.idle(Duration.ofMillis(600));
    }

    /** Clicks the anchor, then the view of the popup it opens. */
    void popup(Activity activity, View anchor, int id) {
        click(anchor);
        // The anchor's click must have opened a popup, since this reads the latest popup window
        // the shadow application recorded.
        PopupWindow popup = shadowOf(run.app).getLatestPopupWindow();
        // Saves the popup's content view under a name such as "FamilyAttentionActivity-popup", as
        // the popup is not part of the activity's own view tree.
        run.write(popup.getContentView(), activity.getClass().getSimpleName() + "-popup");
        click(popup.getContentView().findViewById(id));
    }

    /** The row view at the position, once the list has laid it out. */
    View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so this waits until position's
        // holder exists before returning its item view.
        until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void search(FamilySearchActivity search, String text) {
        search.etSearch.setText(text);
        click(search.ivSearchBtn);
    }

    /** Rows as the watch app uploads them for today, one of each kind the family screen shows. */
    void uploaded(String address) {
        // This is the current time in seconds, not the start of the day, and all three rows share
        // it as their dayTimestamp.
        long day = System.currentTimeMillis() / 1000;
        server.rows(address, "WSBloodPressureBody").add(JsonParser.parseString(
                "{\"dayTimestamp\":" + day + ",\"highPressure\":120,\"lowPressure\":80,\"pulse\":70}").getAsJsonObject());
        server.rows(address, "WSHeartRateBody").add(JsonParser.parseString(
                "{\"dayTimestamp\":" + day + ",\"rate\":72}").getAsJsonObject());
        // Sleep runs from two hours to half an hour before now: with day = 10000, startTime is
        // 2800 and endTime 8200, which is 5400 s, matching the 90-minute duration.
        server.rows(address, "WSSleepBody").add(JsonParser.parseString("{\"dayTimestamp\":" + day + ",\"startTime\":" + (day - 7200)
                + ",\"endTime\":" + (day - 1800) + ",\"duration\":90,\"sleepType\":1}").getAsJsonObject());
    }

    // H1, H2, H3, H5, H7, H6: A finds B and asks; B sees the unread dot and accepts; A sees B,
    // opens B's health, sets a remark and stops following. An unknown name finds nobody.
    @Test
    public void followAcceptHealthRemarkUnfollow() throws Exception {
        String a = user("ann@example.com", "Ann");
        String b = user("ben@example.com", "Ben");
        uploaded("ben@example.com");

        // Fragment 0 of the family screen is the list of people this user follows; with nobody
        // followed it shows its empty group.
        MyFollowFragment mine = (MyFollowFragment) family("h2", a).fragments.get(0);
        until("no one followed", () -> mine.gpEmpty.getVisibility() == View.VISIBLE);
        click(mine.btnAddFollow);
        FamilySearchActivity search = next(FamilySearchActivity.class);
        search(search, "Nobody");
        // "Nobody" matches no nickname, so the result list is hidden and the empty group shown.
        until("empty result", () -> search.rvContent.getVisibility() == View.GONE && search.gpEmpty.getVisibility() == View.VISIBLE);
        run.shoot(search);
        search(search, "Ben");
        until("Ben found", () -> search.rvContent.getVisibility() == View.VISIBLE && search.adapter.getItemCount() == 1);
        // On a search result this button sends the follow request, which leaves a type "100"
        // message for Ben on the server.
        click(row(search.rvContent, 0).findViewById(R.id.btn_cancle_follow));
        until("request-sent tip", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        run.shoot(search);
        assertEquals("100", server.messages("ben@example.com").get(0).type);

        FamilyAttentionActivity home = family("h3", b);
        // The unread dot comes from the pending request message written at step 388.
        until("unread dot", () -> home.ivTitleRed.getVisibility() == View.VISIBLE);
        // The more icon's popup holds the messages entry that opens MessageActivity.
        popup(home, home.ivKcalMore, R.id.cl_message);
        MessageActivity messages = next(MessageActivity.class);
        View request = row(messages.rvRecordList, 0);
        run.shoot(messages);
        click(request.findViewById(R.id.btn_agree));
        // Acceptance is checked on the server, where Ann now follows Ben.
        until("A follows B", () -> server.follows("ann@example.com", "ben@example.com"));
        run.shoot(messages);

        MyFollowFragment list = (MyFollowFragment) family("h5", a).fragments.get(0);
        click(row(list.rvRecordList, 0));
        FamilyHealthActivity health = next(FamilyHealthActivity.class);
        BpDataFragment bp = (BpDataFragment) health.fragments.get(0);
        // The value comes from the rows that uploaded() stored for Ben: highPressure 120 and
        // lowPressure 80.
        until("B's blood pressure", () -> "120/80".equals(bp.binding.healthContent.getLeftValue()));
        run.shoot(health);
        // Tab 1 is heart rate and tab 4 is sleep, matching the fragments read at those indexes.
        health.binding.tabLayout.getTabAt(1).select();
        HeartRateFragment hr = (HeartRateFragment) health.fragments.get(1);
        until("B's heart rate", () -> "72".equals(hr.binding.contentView.binding.leftText.getText().toString()));
        run.shoot(health);
        // the signed-in user's id, which the app keeps from its sign-in
        PrefsUtils.put(run.app, "userId", String.valueOf(server.account("ann@example.com").userId));
        health.binding.tabLayout.getTabAt(4).select();
        SleepFragment sleep = (SleepFragment) health.fragments.get(4);
        until("B's sleep", () -> sleep.binding != null && sleep.binding.sleepTimeLayout.totalTimeText.length() > 0);
        run.shoot(health);

        // On the health screen the help icon's popup holds both the remark entry (tv_add) and,
        // further down, the unfollow entry (cl_message).
        popup(health, health.binding.ivHelp, R.id.tv_add);
        RemarkEditActivity remark = next(RemarkEditActivity.class);
        remark.binding.remarkEdit.setText("Brother");
        click(remark.binding.saveButton);
        until("remark saved", remark::isFinishing);
        // The finished editor's result code and intent are handed to the health screen by hand, so
        // that the tab title it sets can be checked straight after.
        shadowOf(health).receiveResult(new Intent(health, RemarkEditActivity.class), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("Brother", health.binding.tvTabFirst.getText().toString());
        // The follow list of this same run reloads and shows the remark in place of Ben's
        // nickname.
        until("list reloaded", () -> "Brother".equals(((TextView) row(list.rvRecordList, 0).findViewById(R.id.tv_name)).getText().toString()));

        popup(health, health.binding.ivHelp, R.id.cl_message);
        run.shoot(health);
        // Confirming the dialog ends the follow; the health screen finishes and the server no
        // longer has Ann following Dan's counterpart Ben.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        until("unfollowed", health::isFinishing);
        assertFalse(server.follows("ann@example.com", "ben@example.com"));
    }

    // H3, H4: D refuses C's request and deletes the message; after a second request D accepts,
    // follows C back, then revokes C's access.
    @Test
    public void refuseDeleteFollowBackRevoke() throws Exception {
        String c = user("cat@example.com", "Cat");
        String d = user("dan@example.com", "Dan");
        String cId = String.valueOf(server.account("cat@example.com").userId);
        String dId = String.valueOf(server.account("dan@example.com").userId);
        // C's request to follow D is sent with C's token, naming D's numeric id as followUser.
        post("yhe/family/follow", "{\"followUser\":\"" + dId + "\"}", c);

        FamilyAttentionActivity messagesHome = family("h3r", d);
        popup(messagesHome, messagesHome.ivKcalMore, R.id.cl_message);
        MessageActivity messages = next(MessageActivity.class);
        click(row(messages.rvRecordList, 0).findViewById(R.id.btn_disagree));
        // Refusing turns D's message into type "102" on the server, and C receives a type "105"
        // notice (453).
        until("refused", () -> "102".equals(server.messages("dan@example.com").get(0).type));
        // The reload that the refusal starts must land before the delete, or it brings the row back.
        until("list reloaded", () -> "102".equals(messages.adapter.messages.get(0).getMsgType()));
        assertEquals("105", server.messages("cat@example.com").get(0).type);
        run.shoot(messages);
        // Deletes the first message by its id at list position 0, through the same static method
        // the screen uses.
        MessageActivity.deleteMessage(messages, messages.adapter.messages.get(0).getMsgId(), 0);
        // Done only when the message is gone from the server and the screen shows its empty group.
        until("deleted", () -> server.messages("dan@example.com").isEmpty() && messages.gpEmpty.getVisibility() == View.VISIBLE);

        post("yhe/family/follow", "{\"followUser\":\"" + dId + "\"}", c);
        // D's message list was emptied at step 456, so index 0 is the second request; agreeing
        // through the API with status "1" lets C follow D.
        String msgId = String.valueOf(server.messages("dan@example.com").get(0).id);
        post("yhe/family/agree", "{\"followUser\":\"" + cId + "\",\"msgId\":\"" + msgId + "\",\"status\":\"1\"}", d);
        // D has uploaded nothing: C sees "No data yet" over its picture on the BP and sleep tabs.
        MyFollowFragment followed = (MyFollowFragment) family("h5e", c).fragments.get(0);
        click(row(followed.rvRecordList, 0));
        FamilyHealthActivity health = next(FamilyHealthActivity.class);
        BpDataFragment bp = (BpDataFragment) health.fragments.get(0);
        // The hidden content group is how the BP tab shows that D has no readings.
        until("no blood pressure", () -> bp.binding.headerInclude.contentGroup.getVisibility() == View.GONE);
        run.shoot(health);
        PrefsUtils.put(run.app, "userId", cId);
        health.binding.tabLayout.getTabAt(4).select();
        SleepFragment sleep = (SleepFragment) health.fragments.get(4);
        until("no sleep", () -> sleep.binding != null && sleep.binding.includeChart.contentGroup.getVisibility() == View.GONE);
        // One more second lets the sleep chart finish layout before the bounds of its empty text
        // and icon are compared.
        run.idle(Duration.ofSeconds(1));
        run.shoot(health);
        assertTrue(sleep.binding.includeChart.emptyText.getBottom() <= sleep.binding.includeChart.emptyIcon.getTop());
        FamilyAttentionActivity home = family("h4", d);
        // Tab 1 of D's family screen lists the people who follow D, with C in row 0.
        home.kcalTab.getTabAt(1).select();
        FollowMeFragment me = (FollowMeFragment) home.fragments.get(1);
        // Following back from that row sends C a type "100" request (481).
        click(row(me.rvRecordList, 0).findViewById(R.id.btn_follow));
        until("request-sent tip", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        run.shoot(home);
        assertTrue(server.messages("cat@example.com").stream().anyMatch(m -> "100".equals(m.type)));
        click(row(me.rvRecordList, 0).findViewById(R.id.btn_cancle_follow));
        // Confirming the dialog revokes C's access: the server drops C's follow of D and sends C a
        // type "106" notice.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        until("access revoked", () -> !server.follows("cat@example.com", "dan@example.com"));
        assertTrue(server.messages("cat@example.com").stream().anyMatch(m -> "106".equals(m.type)));
        // C's notices say what D did: refused the first request, stopped sharing.
        FamilyAttentionActivity catHome = family("h4c", c);
        popup(catHome, catHome.ivKcalMore, R.id.cl_message);
        MessageActivity notices = next(MessageActivity.class);
        // Called only to wait until the list has laid out its first row.
        row(notices.rvRecordList, 0);
        run.shoot(notices);
        // Collects the text of every TextView in the message list, so the check holds whatever
        // order the notices appear in.
        List<String> texts = AppRunner.views(notices.rvRecordList, TextView.class).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
        assertTrue(texts.toString(), texts.contains("refused your follow request") && texts.contains("stopped sharing health data with you"));
    }
}
