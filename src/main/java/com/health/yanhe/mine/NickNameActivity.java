/*
 * Edits a nickname. The field is prefilled from the "nick_name" extra, and a clear button shows
 * only while the field has text. Save rejects blank input and otherwise returns the text under the
 * same extra key with result code 2. Cancel finishes without setting a result.
 */
package com.health.yanhe.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.tv_cancle)
    public TextView tvCancle;

    @BindView(R.id.et_nick_name)
    public EditText etNickName;

    @BindView(R.id.btn_delete)
    public AppCompatImageButton btnDel;

    /**
     * Only delegates to the default back handling, so no result is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        String nick = getIntent().getStringExtra("nick_name");
        if(!TextUtils.isEmpty(nick)){
            etNickName.setText(nick);
        }
        // Set here explicitly because setText above runs before the watcher is added, so that
        // change is never observed.
        btnDel.setVisibility(TextUtils.isEmpty(nick) ? View.GONE:View.VISIBLE);
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting the last character hides the button, and typing one shows it again.
                btnDel.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing through setText("") fires onTextChanged, which then hides this button.
        btnDel.setOnClickListener(view -> etNickName.setText(""));
    }

    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // A whitespace-only input such as "   " trims to empty and is rejected, but the
                // saved value is the untrimmed text, so " abc " is returned as is.
                if (etNickName.getText().toString().trim().equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.nick_is_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // The launching intent is reused, so any extras it already carries go back
                    // with the result.
                    Intent intent = getIntent();
                    intent.putExtra("nick_name", etNickName.getText().toString());
                    setResult(2, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
