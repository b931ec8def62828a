/*
 * Screen that fetches a message list through d0.a().getMessageList() and shows it in a
 * RecyclerView backed by MessageAdapter. When the list is empty or the request fails, it shows an
 * empty-state group instead. The first load in onCreate and pull-to-refresh both go through
 * loadMessages. Swiping a row, or tapping its swipe action, deletes that message by id through
 * deleteMessage, which passes the row position on to MessageRemoveObserver. Agree and refuse
 * answers arrive through MessageActionListener and are sent by updateFollowStatus, which reloads
 * the list when the call succeeds.
 */
package com.health.yanhe.family;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.adapter.MessageAdapter;
import com.health.yanhe.family.request.DelMessRequest;
import com.health.yanhe.family.request.FollowInfoRequest;
import com.health.yanhe.family.respond.MessageRespond;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.family.ui.MessageRemoveObserver;
import family.health.model.HealthRangeHolder;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import app.core.ToastUtils;
import d.z.d0;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/family/message")
public class MessageActivity extends BaseActivity implements MessageAdapter.MessageActionListener {
    @BindView(R.id.gp_empty)
    public Group gpEmpty;
    @BindView(R.id.rv_content_list)
    public RecyclerView rvRecordList;
    @BindView(R.id.sfl_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    public ImageView ivBack;


    /**
     * Last list returned by getListData. It stays null until the first successful response. It is
     * a separate list from adapter.messages, which receives a copy of its elements.
     */
    public List<MessageRespond> messages;
    public MessageAdapter adapter;

    /**
     * 初始化UI
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_message_fragment);
        // Binding must run before any @BindView field below is touched; each of those fields is
        // null until then.
        ButterKnife.bind(this);
        adapter = new MessageAdapter(this);
        rvRecordList.setLayoutManager(new LinearLayoutManager(this));
        rvRecordList.setAdapter(adapter);
        // Registers this activity as the adapter's MessageActionListener.
        adapter.listener = this;
        // Starts with the list visible; loadMessages switches to the empty group if the result is
        // empty or the call fails.
        gpEmpty.setVisibility(View.GONE);
        rvRecordList.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole list with isLoading false.
                loadMessages(false);
            }
        });
        // A full swipe (onSwiped) and a tap on the revealed action (onClickAction) both delete the
        // message shown by that ViewHolder.
        new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (!messages.isEmpty()) {
                    // The message id is read from adapter.messages at the holder's current adapter
                    // position, and the same position is passed on so the removal observer can
                    // target that row.
                    deleteMessage(MessageActivity.this, adapter.messages.get(viewHolder.getAdapterPosition()).getMsgId(), viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction helper, RecyclerView.ViewHolder viewHolder, QMUISwipeAction itemStyle) {
                if (!messages.isEmpty()) {
                    deleteMessage(MessageActivity.this, adapter.messages.get(viewHolder.getAdapterPosition()).getMsgId(), viewHolder.getAdapterPosition());
                }
            }
            @Override
            public int getSwipeDirection(
                    RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returns the same direction for every row, regardless of position or message
                // type.
                return 1;
            }

        }).attachToRecyclerView(rvRecordList);

        //设置点击事件
        ivBack.setOnClickListener(view -> {
            finish();
        });

        // Initial load, run after the swipe helper and listeners are in place.
        loadMessages(false);
    }

    /**
     * Fetches the full message list and replaces the adapter contents; isLoading is only passed
     * through to d0.a(this, isLoading) in the compose step.
     */
    public final void loadMessages(boolean isLoading) {
        // The spinner is turned on for both the pull and the onCreate call; every outcome below
        // turns it off.
        refreshLayout.setRefreshing(true);
        d0.a().getMessageList()
                .compose(d0.a(this, isLoading))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        BasicResponse response = (BasicResponse) o;
                        // Cleared before branching, so the spinner also stops when the response is
                        // neither success nor iserr.
                        refreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            messages = response.getListData(MessageRespond.class);
                            // On an empty list only visibility changes; adapter.messages is not
                            // cleared here.
                            if (messages.isEmpty()) {
                                gpEmpty.setVisibility(View.VISIBLE);
                                rvRecordList.setVisibility(View.GONE);
                            } else {
                                gpEmpty.setVisibility(View.GONE);
                                rvRecordList.setVisibility(View.VISIBLE);
                                // Replaces rather than appends: clear, then addAll, then a full
                                // rebind.
                                adapter.messages.clear();
                                adapter.messages.addAll(messages);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (response.iserr()) {
                            refreshLayout.setRefreshing(false);
                            gpEmpty.setVisibility(View.VISIBLE);
                            rvRecordList.setVisibility(View.GONE);
                            ToastUtils.showText(response.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.setRefreshing(false);
                        gpEmpty.setVisibility(View.VISIBLE);
                        rvRecordList.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sends an agree (status true gives "1") or refuse (false gives "0") answer for one message,
     * identified by its msgId and its getFromUser sender.
     */
    public final void updateFollowStatus(MessageRespond respond, boolean isLoading, boolean status){
        FollowInfoRequest infoRequest = new FollowInfoRequest();
        infoRequest.setFollowUser(respond.getFromUser());
        infoRequest.setMsgId(respond.getMsgId());
        infoRequest.setStatus(status ? "1" : "0");
        d0.a()
                .agreeFollow(infoRequest)
                .compose(d0.a(this, isLoading))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        BasicResponse response = (BasicResponse) o;
                        refreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            // Reloads so the answered row is refreshed from the new list.
                            loadMessages(false);
                            // Only an agreement posts a HealthRangeHolder on the default EventBus;
                            // a refusal posts nothing.
                            if (status) {
                                EventBus.getDefault().post(new HealthRangeHolder());
                            }
                        } else if (response.iserr()) {
                            ToastUtils.showText(response.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Static, so the activity is passed in explicitly. The call uses isLoading true, and
     * MessageRemoveObserver receives the activity, the row position and the result.
     */
    public static void deleteMessage(MessageActivity messageActivity, String messId, int position) {
        DelMessRequest delMessRequest = new DelMessRequest();
        delMessRequest.setMsgId(messId);
        d0.a()
                .deleteMessage(delMessRequest)
                .compose(d0.a(messageActivity, true))
                .subscribe(new MessageRemoveObserver(messageActivity, position));
    }

    @Override
    public void onAgree(MessageRespond respond) {
        // Agree: isLoading true, status "1".
        updateFollowStatus(respond, true, true);
    }

    @Override
    public void onRefuse(MessageRespond respond) {
        // Refuse: isLoading true, status "0".
        updateFollowStatus(respond, true, false);
    }
}
