/*
 * Screen for editing the remark attached to a followed user. It receives user_id, head_url and
 * name through ARouter injection and puts any existing remark into viewModel.inputText. It titles
 * the page with the best available name for that user. On save it sends the field's text with
 * userId to d0.a().saveRemark and hands the response to RemarkSaveObserver.
 */
package com.health.yanhe.family;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.bean.FollowUserInfo;
import com.health.yanhe.family.request.RemarkRequest;

import app.family.ui.RemarkSaveObserver;
import app.health.message.InputViewModel;
import app.databinding.FamilyRemarkEditBinding;
import d.z.d0;

@Route(path = "/family/remarkedit")
public class RemarkEditActivity extends BaseActivity {

    public FamilyRemarkEditBinding binding;

    public InputViewModel viewModel;

    @Autowired(name = "user_id")
    public int userId;

    @Autowired(name = "head_url")
    public String headUrl;

    @Autowired(name = "name")
    public FollowUserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is attached to the binding before the view is set as content.
        binding = FamilyRemarkEditBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(InputViewModel.class);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        // Injection must run before headUrl and userInfo are read on the following lines; until
        // then they hold their defaults.
        ARouter.getInstance().inject(this);
        d0.a(this, headUrl, binding.clearIcon);
        binding.titleBar.titleLabel.setText(R.string.remark_title);
        // userInfo is dereferenced without a check, so the name extra must be present.
        if (!TextUtils.isEmpty(userInfo.getRemarks())) {
            viewModel.inputText.set(userInfo.getRemarks());
        }
        // Title fallback is remark, then nickname, then mobile, then email, else empty. For
        // example, an empty remark with nickname "N" gives "N".
        String name = "";
        if (!TextUtils.isEmpty(userInfo.getRemarks())) {
            name = userInfo.getRemarks();
        } else if (!TextUtils.isEmpty(userInfo.getNickName())) {
            name = userInfo.getNickName();
        } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
            name = userInfo.getMobile();
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            name = userInfo.getEmail();
        }
        binding.titleText.setText(name);

        // The save button is enabled unconditionally, so an empty remark can be saved.
        binding.saveButton.setBackgroundColor(ContextCompat.getColor(this, R.color.btn_bg_enable));
        binding.saveButton.setClickable(true);
        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // backButton acts as the field's clear control. It is visible only while the text
                // is non-empty, and tapping it empties the field, which hides it again.
                if (TextUtils.isEmpty(charSequence)) {
                    binding.backButton.setVisibility(View.GONE);
                } else {
                    binding.backButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.backButton.setOnClickListener(view -> binding.remarkEdit.setText(""));
        binding.titleBar.back.setOnClickListener(view -> finish());
        binding.saveButton.setOnClickListener(view -> {
            // The request takes the edit field's current text, which may be empty.
            RemarkRequest remarkRequest = new RemarkRequest(userId, binding.remarkEdit.getText().toString());
            // Uses isLoading true in compose; RemarkSaveObserver receives this activity and the
            // result.
            d0.a()
                    .saveRemark(remarkRequest)
                    .compose(d0.a(this, true))
                    .subscribe(new RemarkSaveObserver(this));
        });
    }
}
