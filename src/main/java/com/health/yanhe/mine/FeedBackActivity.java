/*
 * Collects feedback text, a contact email and up to four photos, and uploads them together.
 * selectedMedia is one list shared by the grid adapter, the photo picker (as its preselection) and
 * the upload. It is changed in place by deletions and by picker results. The submit button stays
 * disabled until both text fields are filled. On submit the contact is validated, and then each
 * photo's compressed file becomes a multipart part sent with the texts. Static helpers let
 * listeners outside the class toggle the button and wire the photo sheet.
 */
package com.health.yanhe.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import d.z.d0;

import app.feedback.adapter.PhotoGridAdapter;
import app.imageengine.GlidePictureEngine;
import app.mine.bind.FeedBackObserver;
import app.mine.bind.FeedBackSendClickListener;
import app.popup.SheetDialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.core.content.ContextCompat;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.btn_submit)
    public QMUIRoundButton btnSubmit;
    @BindView(R.id.et_connect)
    public EditText etConnect;
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.gv_pic)
    public GridView gv_Pic;

    /**
     * Built on selectedMedia, so any change to that list needs notifyDataSetChanged to show.
     */
    public PhotoGridAdapter picAdapter;
    /**
     * Never reassigned, because the adapter holds this same instance; edits use remove, clear and
     * addAll.
     */
    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Kept so a second sheet is not stacked and so the sheet's buttons can dismiss it.
     */
    public BottomSheetDialog bottomSheetDialog;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);

        picAdapter = new PhotoGridAdapter(this, selectedMedia);
        gv_Pic.setAdapter(picAdapter);

        // Removes the tapped photo from the shared list and then redraws the grid.
        picAdapter.deleteListener = position -> {
            selectedMedia.remove(position);
            picAdapter.notifyDataSetChanged();
        };

        gv_Pic.setOnItemClickListener((parent, view, postion, id) -> {
            // Only the last child view counts as the "+" tile; with three children on screen, only
            // position 2 opens the sheet.
            if (postion == parent.getChildCount() - 1) {
                // "+"
                if (selectedMedia.size() != 4) {
                    // A sheet that is already showing is left alone, so rapid taps open just one.
                    if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
                        View popupView = LayoutInflater.from(this)
                            .inflate(R.layout.popupwindow_takephoto, null);
                        // The new sheet is stored in bottomSheetDialog, which the sheet's row
                        // handlers dismiss.
                        bottomSheetDialog = SheetDialogs.showBottomSheet(
                            this,
                            popupView, new FeedBackSendClickListener(this));
                    }

                }
            }
        });


        // This runs after ButterKnife.bind because setting a click listener makes a view clickable
        // again, which would undo an earlier disable.
        setSubmitEnabled(false);

        etConnect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The contact counts as filled with any character, spaces included. The feedback
                // text must have a non-space character.
                boolean isEnable = !TextUtils.isEmpty(s)
                    && !TextUtils.isEmpty(editText.getText().toString().trim());
                setSubmitEnabled(isEnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the contact watcher, so whichever field changes last decides the button
                // state.
                boolean isEnable = !TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(etConnect.getText().toString().trim());
                setSubmitEnabled(isEnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    // The picker was given the current list as preselection. Its result replaces
                    // the contents in place, keeping the adapter's reference valid.
                    selectedMedia.clear();
                    selectedMedia.addAll(media);
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                //判断邮箱格式是否正确
                boolean email = d0.b(etConnect.getText().toString().trim());
                if (!email) {
                    Toast.makeText(this, R.string.email_valid_tip, Toast.LENGTH_LONG).show();
                    return;
                }
                ArrayList<LocalMedia> arrayList = selectedMedia;
                String feedback = editText.getText().toString().trim();
                String contact = etConnect.getText().toString().trim();
                ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                // With no photos, parts stays empty and only the two texts are sent.
                if (!arrayList.isEmpty()) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Uses the compressed copy each item carries, since the pickers enable
                        // compression.
                        File file = new File(arrayList.get(i).getCompressPath());
                        // 创建RequestBody把上传的文件放到RequestBody里
                        RequestBody requestFile = RequestBody.create(
                            MediaType.parse("multipart/form-data"), file);
                        // 最后创建MultipartBody.Part，把文件放到Part里再加一个key值
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // Every part uses the form key "file" with the file's own name, so up to
                        // four parts share that key.
                        parts.add(body);
                    }
                }
                // The trimmed feedback and contact are sent with the parts; FeedBackObserver
                // receives this activity to handle the response.
                d0.a()
                    .submitFeedback(parts, feedback, contact)
                    .compose(d0.a(this, true))
                    .subscribe(new FeedBackObserver(this));
                break;
        }
    }

    /**
     * Lets code holding only an activity reference change the button's colour and clickability
     * together.
     */
    public static void updateSubmitState(FeedBackActivity activity, boolean state) {
        activity.setSubmitEnabled(state);
    }

    /**
     * Wires the three rows of an inflated photo sheet. Each row dismisses
     * activity.bottomSheetDialog, so that field must hold the sheet before a row is tapped.
     */
    public static void bindPhotoPickerButtons(FeedBackActivity activity, View popupView) {
        LinearLayout selectPhoto = popupView.findViewById(
            R.id.ll_select_from_gallery);
        LinearLayout takePhoto = popupView
            .findViewById(R.id.ll_take_photo);
        LinearLayout cancel = popupView.findViewById(R.id.ll_cancle);

        cancel.setOnClickListener(v -> activity.bottomSheetDialog.dismiss());
        selectPhoto.setOnClickListener(v -> {
            // Multi-select gallery of up to 4 images, starting from the current selection, with
            // compression on. CHOOSE_REQUEST routes the result to onActivityResult.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlidePictureEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .maxSelectNum(4)
                .selectionData(activity.selectedMedia)
                .isEditorImage(false)
                .isCamera(false)
                .imageSpanCount(3)
                .minimumCompressSize(100)
                .cutOutQuality(65)
                .isCompress(true)
                .synOrAsy(false)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
            // The sheet is closed right after the picker is launched.
            activity.bottomSheetDialog.dismiss();
        });

        takePhoto.setOnClickListener(v -> {
            // Same settings as the gallery, but it opens the camera and returns under
            // REQUEST_CAMERA, which onActivityResult handles the same way.
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlidePictureEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(4)
                .selectionData(activity.selectedMedia)
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .isEditorImage(false)
                .isCamera(false)
                .imageSpanCount(3)
                .minimumCompressSize(100)
                .cutOutQuality(65)
                .isCompress(true)
                .synOrAsy(false)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
            activity.bottomSheetDialog.dismiss();
        });
    }

    /**
     * Colour and clickability always change together; false gives btn_bg_disable and a button that
     * ignores taps.
     */
    public final void setSubmitEnabled(boolean state) {
        @ColorRes int colorId = state ? R.color.btn_bg_enable : R.color.btn_bg_disable;
        btnSubmit.setBackgroundColor(ContextCompat.getColor(this, colorId));
        btnSubmit.setClickable(state);
    }

}
