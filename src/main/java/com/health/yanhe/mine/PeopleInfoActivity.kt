/*
 * Shows and edits the signed-in user's profile: avatar, gender, nickname, birthday, height and
 * weight. onCreate binds the views and builds the birthday picker. It observes
 * DeviceDataViewModel's currentUser so that fillUserInfo fills the fields, and it starts a
 * user-info request handled by UserInfoLoadObserver. Clicking a row opens a bottom sheet, the
 * picker or another screen. Sheet buttons write into the shared fields gender, height and weight,
 * using selectedHeight and selectedWeight for the ruler values. Save checks birthTime, height and
 * weight, then sends gender, height, birthTime and nickname as an UpdateUserInfo, while picked
 * photos return through onActivityResult and are uploaded as a multipart part.
 */
package com.health.yanhe.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.imageengine.GlidePictureEngine
import app.mine.bind.HeadImageObserver
import app.mine.bind.PeopleHeightRulerListener
import app.mine.bind.PeopleInfoSaveObserver
import app.mine.bind.PeopleWeightRulerListener
import app.mine.bind.UserInfoLoadObserver
import app.popup.showBottomSheet
import app.popup.showLongToast
import app.ui.ActivityStyle
import app.util.KvStore
import app.util.DeviceDataViewModel
import app.util.DecimalFormatUtils
import app.util.MiscUtils
import app.util.UnitConverterUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.module.request.UpdateUserInfo
import com.health.yanhe.views.CircleImageView
import com.health.yanhe.views.RulerView
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.alibaba.android.arouter.launcher.ARouter
import d.z.d0
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds all editing state as mutable fields, so the sheet handlers, onActivityResult and the save
 * branch must run on the main thread against one live instance.
 */
class PeopleInfoActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.info_header)
    var infoHeader: CircleImageView? = null

    @JvmField
    @BindView(R.id.sex_type)
    var sexType: TextView? = null

    @JvmField
    @BindView(R.id.nick_name)
    var nickName: TextView? = null

    @JvmField
    @BindView(R.id.tv_birth)
    var tvBirth: TextView? = null

    @JvmField
    @BindView(R.id.tv_hight)
    var tvHight: TextView? = null



    @JvmField
    @BindView(R.id.iv_back)
    var ivBack: ImageView? = null

    @JvmField
    @BindView(R.id.tv_weight)
    var tvWeight: TextView? = null

    /**
     * 0 means male and 1 means female. selectMale and selectFemale set it, fillUserInfo parses it
     * from user.gender, and it is sent unchanged in UpdateUserInfo.
     */
    var gender = 0

    lateinit var timePickerDialog: CardDatePickerDialog
    /**
     * 0L marks the birthday as unset, and the save branch refuses to submit while it holds 0L.
     * fillUserInfo sets 0L for an empty or non-numeric birth, and the picker's choose callback
     * replaces it with the picked milliseconds.
     */
    var birthTime: Long? = null
    /**
     * Holds the sheet most recently returned by showPopupWindow. Every sheet button handler
     * dismisses it with !!, so those handlers may only run after a sheet has been created.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    
    // 存储未格式化的原始值
    var selectedHeight :String = ""
    /**
     * Read by confirmHeight and confirmWeight in the unit that is currently displayed.
     * bindPopupViews resets each one to empty when its sheet is built, so if nothing sets it
     * before confirm is pressed, the default branch is taken.
     */
    var selectedWeight: String=""

    /**
     * Stored height and weight strings. An empty value blocks saving, and height is parsed with
     * toFloat when saving, so it must hold a plain number by then.
     */
    var height: String = ""
    var weight: String = ""
    
    /**
     * Copies one UserBean.User into the views and the activity fields. It runs on every
     * currentUser emission, so values edited on screen but not yet saved are overwritten when a
     * new user value arrives.
     */
    private fun fillUserInfo(activity: PeopleInfoActivity, user: UserBean.User) {
        // 使用Glide加载头像
        if (!TextUtils.isEmpty(user.headImgUrl)) {
            // A non-empty headImgUrl always wins over the gender default image.
            Glide.with(activity)
                .load(user.headImgUrl)
                .into(activity.infoHeader!!)
        } else {
            // A null gender is treated as "0", so it shows the male image. Any other string shows
            // the female image.
            Glide.with(activity).load(if ((user.gender ?: "0") == "0") R.drawable.image_man else R.drawable.image_woman)
                .into(activity.infoHeader!!)
        }

        // 设置性别
        activity.gender = Integer.parseInt(user.gender ?: "0")
        // The parsed value decides the label: only 0 shows male, and 1 or any other number shows
        // female.
        activity.sexType?.setText(if (activity.gender == 0) R.string.male else R.string.female)

        // 设置昵称
        activity.nickName?.text = user.nickName ?: ""

        // 设置生日
        if (TextUtils.isEmpty(user.birth)) {
            activity.birthTime = 0L
            activity.tvBirth?.text = ""
        } else {
            // A birth value that is not a signed integer is shown as text but leaves birthTime at
            // 0L, so the user must pick a date before saving.
            if (!MiscUtils.matchesSignedInteger(user.birth)) {
                activity.tvBirth?.text = user.birth
                activity.birthTime = 0L
            } else {
                // 时间戳转日期文本
                activity.tvBirth?.text = d0.a(user.birth.toLong())
                // The same numeric string is kept as the timestamp that the picker and the save
                // branch use.
                activity.birthTime = user.birth.toLong()
            }
        }

        // 设置身高
        if (!TextUtils.isEmpty(user.nheight) && user.nheight.toFloat() != 0f) {
            // Height is only copied when it is non-empty and not zero. A stored "0" leaves height
            // empty, and saving then asks for a height.
            activity.height = user.nheight
            activity.tvHight?.run {
                // Any dialIndex other than 0, including a null value, takes the imperial branch,
                // which converts the stored centimetres before formatting.
                text = if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value != 0) {
                    // 英制 cm->ft
                   var ft=UnitConverterUtils.formatCentimeters(activity.height.toDouble()).toFloat()
                    // Both branches format to one decimal and append the unit string returned by
                    // UnitConverterUtils for the current setting.
                    val ftStr= DecimalFormatUtils.formatOneDecimal(ft)
                    "${ftStr}${UnitConverterUtils.getHeightUnit()}"
                }else{
                    // 公制
                    val ft=activity.height.toFloat()
                    val ftStr= DecimalFormatUtils.formatOneDecimal(ft)
                    "${ftStr}${UnitConverterUtils.getHeightUnit()}"
                }
            }
        }

        // 设置体重
        if (!TextUtils.isEmpty(user.nweight) && user.nweight.toFloat() != 0f) {
            // Follows the same rules as height: an empty or zero nweight leaves weight empty, and
            // a non-zero dialIndex converts the value for display only.
            activity.weight = user.nweight
            activity.tvWeight?.run {
                text = if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value != 0) {
                    // 英制 kg->lb
                    var ft=UnitConverterUtils.formatKilograms(activity.weight.toFloat()).toFloat()
                    val ftStr= DecimalFormatUtils.formatOneDecimal(ft)
                    "${ftStr}${UnitConverterUtils.getWeightUnit()}"
                }else{
                    // 公制
                    val ft=activity.weight.toFloat()
                    val ftStr= DecimalFormatUtils.formatOneDecimal(ft)
                    "${ftStr}${UnitConverterUtils.getWeightUnit()}"

                }
            }
        }
    }

    /**
     * Only closes the gender sheet, so gender keeps its previous value.
     */
    fun cancelSexDialog(activity: PeopleInfoActivity, v: View) {
        activity.bottomSheetDialog!!.dismiss()
    }

    /**
     * Opens the camera with a forced 1:1 circular crop and compression turned on. The photo
     * returns to onActivityResult under REQUEST_CAMERA, where compressPath is read.
     */
    fun openCamera2(activity: PeopleInfoActivity, v: View) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlidePictureEngine.getInstance())// 图片加载引擎
            .selectionMode(PictureConfig.SINGLE)
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .isEditorImage(false)
            .isCamera(false)
            .imageSpanCount(3)
            .isEnableCrop(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)
            .setCircleStrokeWidth(3)
            .minimumCompressSize(100)
            .cutOutQuality(90)
            .freeStyleCropMode(0)
            .withAspectRatio(1, 1) // 截剪比例
            .isCropDragSmoothToCenter(true)
            .isCompress(true) // 是否压缩
            .synOrAsy(false) //同步true或异步false 压缩
            .isAutomaticTitleRecyclerTop(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
        // The sheet is dismissed right after the camera launches, so it is already closed when the
        // result arrives.
        activity.bottomSheetDialog!!.dismiss()
    }

    fun cancelPhotoDialog(activity: PeopleInfoActivity, v: View) {
        activity.bottomSheetDialog!!.dismiss()
    }

    /**
     * Confirms the weight sheet. The label shows the raw value in the displayed unit, and weight
     * stores the value in the unit fillUserInfo reads from nweight.
     */
    fun confirmWeight(activity: PeopleInfoActivity, v: View) {
        if (!TextUtils.isEmpty(activity.selectedWeight)) {
            // The raw string is shown without rounding, unlike fillUserInfo, which formats to one
            // decimal.
            activity.tvWeight!!.text = "${activity.selectedWeight}${UnitConverterUtils.getWeightUnit()}"
            // 英制磅转为现制公斤
            activity.weight = if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 0) {
                activity.selectedWeight
            } else UnitConverterUtils.formatPounds(activity.selectedWeight.toFloat())
        } else {
            // With no value selected, weight falls back to "50.0" whatever the unit, and the label
            // takes its text from getDefaultWeightWithUnit.
            activity.tvWeight!!.text = UnitConverterUtils.getDefaultWeightWithUnit()
            activity.weight = "50.0"
        }
        activity.bottomSheetDialog!!.dismiss()
    }



    fun cancelWeightDialog(activity: PeopleInfoActivity, v: View) {
        activity.bottomSheetDialog!!.dismiss()
    }

    /**
     * Mirrors confirmWeight for height: in imperial mode the picked feet value is passed through
     * formatFeet before it is stored.
     */
    fun confirmHeight(activity: PeopleInfoActivity, v: View) {
        if (!TextUtils.isEmpty(activity.selectedHeight)) {
            activity.tvHight!!.text ="${activity.selectedHeight}${UnitConverterUtils.getHeightUnit()}"
            activity.height = if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 0)
             activity.selectedHeight else UnitConverterUtils.formatFeet(activity.selectedHeight.toDouble())
        } else {
             // The returned value is not assigned. Height is set from the literal on the next line
             // instead.
             UnitConverterUtils.getDefaultHeightValue()
            activity.height = "170.0"
            // The label shows "5.6ft" only when dialIndex is exactly 1. Any other value shows
            // "170.0cm", while the stored value is "170.0" in every case.
            activity.tvHight!!.text = if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) "5.6ft" else  "170.0cm"
        }
        activity.bottomSheetDialog!!.dismiss()
    }

    fun cancelHeightDialog(activity: PeopleInfoActivity, v: View) {
        activity.bottomSheetDialog!!.dismiss()
    }

    /**
     * Sets the gender and its label, then swaps the default avatar before closing the sheet.
     * selectFemale does the same with 1.
     */
    fun selectMale(activity: PeopleInfoActivity, v: View) {
        activity.gender = 0
        activity.sexType!!.setText(R.string.male)
        // 更新默认头像
        activity.updateDefaultAvatar()
        activity.bottomSheetDialog!!.dismiss()
    }

    fun selectFemale(activity: PeopleInfoActivity, v: View) {
        activity.gender = 1
        activity.sexType!!.setText(R.string.female)
        // 更新默认头像
        activity.updateDefaultAvatar()
        activity.bottomSheetDialog!!.dismiss()
    }
    
    // 更新默认头像
    private fun updateDefaultAvatar() {
        // 只有当没有自定义头像时才更新默认头像
        if (TextUtils.isEmpty(KvStore.getUser().headImgUrl)) {
            if (gender == 0) {
                Glide.with(this).load(R.drawable.image_man).into(infoHeader!!)
            } else {
                Glide.with(this).load(R.drawable.image_woman).into(infoHeader!!)
            }
        }
    }

    /**
     * Request code 2 matches the NickNameActivity launch in onViewClicked. Any returned data
     * replaces the nickname label, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && data != null) {
            val nickName = data.getStringExtra("nick_name")
            this.nickName!!.text = nickName
        } else if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && data != null) {
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // Only the first entry is used, because both pickers run in single-selection mode.
            // compressPath is read because compression is enabled in both pickers.
            var file = File(selectList[0].compressPath)
            val requestFile: RequestBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The server receives the image as the form field "file", under the file's own name.
            val bodyHead = MultipartBody.Part.createFormData("file", file.name, requestFile)
            // The upload response goes to HeadImageObserver together with this activity.
            d0.a().uploadHeadImage(bodyHead).compose(d0.a(this, true)).subscribe(
                HeadImageObserver(this)
            )
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are applied before setContentView, and ButterKnife.bind needs the inflated
        // layout before any bound view is used.
        super.onCreate(savedInstanceState)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // 状态栏颜色
            d0.a(this, R.color.white)
        }
        ActivityStyle.apply(this)
        // Assigned again after ActivityStyle.apply, so these two flags are the final value on
        // every API level, including those below M.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        
        setContentView(R.layout.activity_people_info)
        
        ButterKnife.bind(this)
        
        // 初始化日期选择器
        val displays = arrayListOf(0, 1)
        // The picker is built once and reused on each birthday-row click. Its range runs from 0L
        // to the moment onCreate ran, so no future date can be chosen.
        timePickerDialog = CardDatePickerDialog.builder(this).apply {
            setTitle(getString(R.string.birthday))
            setDisplayType(displays)
            setBackGroundModel(2)
            showBackNow(false)
            setMaxTime(System.currentTimeMillis())
            setThemeColor(0)
            setMinTime(0L)
            setDefaultTime(0L)
            setWrapSelectorWheel(false)
            setAssistColor(0)
            showDateLabel(true)
            showFocusDateInfo(true)
            setOnChoose(
                getString(R.string.sure)
            ) { millSeconds: Long ->
                birthTime = millSeconds
                tvBirth?.text = d0.a(millSeconds)
            }
            // Cancelling does nothing, so birthTime and the label keep their current values.
            setOnCancel(getString(R.string.cancel)) { -> }
        }.build()
        
        // 设置用户信息
        DeviceDataViewModel.ViewModelHolder.instance.currentUser.observe(this) { user -> fillUserInfo(this, user) }

        // 加载用户信息
        d0.a().getUserInfo().compose(d0.a(this, true))
            .subscribe(UserInfoLoadObserver(this))
    }


    @OnClick(
        R.id.btn_save, R.id.iv_back, R.id.rl_birth, R.id.rl_header,
        R.id.rl_hight, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_weight
    )
    /**
     * Dispatches the clicks on the bound rows and buttons, in the order listed in the when block.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            // Validation runs in a fixed order: birthday, then height, then weight. Only the first
            // missing item is reported in a toast.
            R.id.btn_save -> if (birthTime == 0L) {
                showLongToast(R.string.birth_not_set_tip)
            } else if (height.isEmpty()) {
                showLongToast(R.string.height_not_set_tip)
            } else if (weight.isEmpty()) {
                showLongToast(R.string.weight_not_set_tip)
            } else {
                // The nickname is read from the label, so an edit returned by NickNameActivity is
                // included even if currentUser has not changed.
                var nickName = this.nickName!!.text.toString()
                val info =
                    UpdateUserInfo(gender, height.toFloat(), birthTime, nickName)
                d0.a().updateUserInfo(info).compose(d0.a(this, true))
                    .subscribe(PeopleInfoSaveObserver(this, nickName, birthTime))
            }

            R.id.iv_back -> finish()
            // The picker opens at its configured default time each time and does not start at the
            // current birthTime.
            R.id.rl_birth -> timePickerDialog.show()
            R.id.rl_nick_name -> {
                // The current nickname is passed in so that NickNameActivity can prefill it, and
                // request code 2 links the result back to onActivityResult.
                val intent = Intent(this, NickNameActivity::class.java)
                if (nickName!!.text != null) {
                    intent.putExtra("nick_name", nickName!!.text.toString())
                }
                startActivityForResult(intent, 2)
            }

            // These three rows open a bottom sheet, while the weight row opens the router
            // destination "/weight/home" instead.
            R.id.rl_header, R.id.rl_sex, R.id.rl_hight -> showPopupWindow(view)
            R.id.rl_weight -> ARouter.getInstance().build("/weight/home").navigation()
        }
    }
    
    /**
     * 显示弹出窗口
     */
    private fun showPopupWindow(target: View) {
        // Stops a second sheet from opening while one is still showing. Without this guard,
        // bottomSheetDialog would be replaced and the first sheet could no longer be dismissed.
        if (bottomSheetDialog?.isShowing == true) {
            return
        }

        // The layout is chosen by row id, and any other id returns before a view is inflated or a
        // sheet is shown.
        val view = LayoutInflater.from(this).inflate(
            when (target.id) {
                R.id.rl_header -> R.layout.popupwindow_takephoto
                R.id.rl_sex -> R.layout.popupwindow_sex
                R.id.rl_hight -> R.layout.popupwindow_select_height
                R.id.rl_weight -> R.layout.popupwindow_select_weight
                else -> return
            },
            null
        )
        // bindPopupViews wires the inflated view through showBottomSheet's callback, using the
        // same target row that chose the layout.
        bottomSheetDialog = showBottomSheet(this, view) { dialogView ->
            bindPopupViews(this@PeopleInfoActivity, dialogView, target)
        }
    }
    
    /**
     * 绑定弹出窗口中的视图
     */
    private fun bindPopupViews(activity: PeopleInfoActivity, popupView: View, target: View) {
        // Wires the buttons for whichever sheet the target row selected. Each sheet type has its
        // own cancel handler, and every one of them dismisses bottomSheetDialog.
        when (target.id) {
            R.id.rl_header -> {
                popupView.findViewById<View>(R.id.ll_select_from_gallery).setOnClickListener { openGallery2(activity, it) }
                popupView.findViewById<View>(R.id.ll_take_photo).setOnClickListener { openCamera2(activity, it) }
                popupView.findViewById<View>(R.id.ll_cancle).setOnClickListener { cancelPhotoDialog(activity, it) }
            }

            R.id.rl_sex -> {
                popupView.findViewById<View>(R.id.ll_man).setOnClickListener { selectMale(activity, it) }
                popupView.findViewById<View>(R.id.ll_femal).setOnClickListener { selectFemale(activity, it) }
                popupView.findViewById<View>(R.id.ll_cancle).setOnClickListener { cancelSexDialog(activity, it) }
            }

            R.id.rl_hight -> {
                // Cleared before the ruler listener is attached, so a value from an earlier sheet
                // cannot carry over into confirmHeight.
                activity.selectedHeight = ""
                val tvSelectHeight = popupView.findViewById<TextView>(R.id.tv_select_height)
                val rulerViewHeight = popupView.findViewById<RulerView>(R.id.rulerView_height)
                val btnSure = popupView.findViewById<Button>(R.id.btn_sure)
                val btnCancle = popupView.findViewById<Button>(R.id.btn_cancle)
                val textViewHeaightUnit=popupView.findViewById<TextView>(R.id.textView39)


                textViewHeaightUnit.text = UnitConverterUtils.getHeightUnit()
                rulerViewHeight.setScaleLimit(1)
                // With dialIndex 1 the ruler spans 3 to 9 and starts at 5.6. Otherwise it spans
                // 100 to 300 and starts at 170.0, which matches the defaults in confirmHeight.
                rulerViewHeight.setMinScale(if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) 3 else  100)
                rulerViewHeight.setMaxScale(if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) 9 else  300)
                rulerViewHeight.setFirstScale(if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1)  5.6f else 170.0f)
                // Forces a redraw, because the limits and the start value were changed after the
                // view was inflated.
                rulerViewHeight.invalidate()

                btnSure.setOnClickListener { confirmHeight(activity, it) }
                btnCancle.setOnClickListener { cancelHeightDialog(activity, it) }

                // The listener gets the activity and the sheet's label, so ruler changes can reach
                // selectedHeight and the preview text.
                rulerViewHeight.setOnChooseResulterListener(PeopleHeightRulerListener(activity, tvSelectHeight))
            }

            R.id.rl_weight -> {
                // Reset for the same reason as selectedHeight: confirmWeight must not reuse a
                // value from an earlier sheet.
                activity.selectedWeight = ""
                val tvSelectWeight = popupView.findViewById<TextView>(R.id.tv_select_weight)
                val rulerViewWeight = popupView.findViewById<RulerView>(R.id.rulerView_weight)
                val btnSure = popupView.findViewById<Button>(R.id.btn_sure)
                val btnCancle = popupView.findViewById<Button>(R.id.btn_cancle)
                val textViewWeightUnit=popupView.findViewById<TextView>(R.id.textView39)

                textViewWeightUnit.text =UnitConverterUtils.getWeightUnit()
                // With dialIndex 1 the ruler uses scale limit 10, maximum 110 and start 11.0.
                // Otherwise it uses limit 1, maximum 500 and start 50, and every mode has a
                // minimum of 0.
                rulerViewWeight.setScaleLimit(if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) 10 else 1)
                rulerViewWeight.setMinScale(0)
                rulerViewWeight.setMaxScale(if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) 110 else 500)
                rulerViewWeight.setFirstScale(if(DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) 11.0f else 50f)
                
                rulerViewWeight.invalidate()

                btnSure.setOnClickListener { confirmWeight(activity, it) }
                btnCancle.setOnClickListener { cancelWeightDialog(activity, it) }

                rulerViewWeight.setOnChooseResulterListener(PeopleWeightRulerListener(activity, tvSelectWeight))
            }
        }
    }

    /**
     * Uses the same crop and compression settings as openCamera2 but opens the gallery, so the
     * result comes back under CHOOSE_REQUEST.
     */
    fun openGallery2(activity: PeopleInfoActivity, v: View) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlidePictureEngine.getInstance())// 图片加载引擎
            .selectionMode(PictureConfig.SINGLE)
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .isEditorImage(false)
            .isCamera(false)
            .imageSpanCount(3)
            .isEnableCrop(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)
            .setCircleStrokeWidth(3)
            .minimumCompressSize(100)
            .cutOutQuality(90)
            .freeStyleCropMode(0)
            .withAspectRatio(1, 1) // 截剪比例
            .isCropDragSmoothToCenter(true)
            .isCompress(true) // 是否压缩
            .synOrAsy(false) //同步true或异步false 压缩
            .isAutomaticTitleRecyclerTop(true)
            .forResult( PictureConfig.CHOOSE_REQUEST)
        activity.bottomSheetDialog!!.dismiss()
    }

    /**
     * Loads an avatar URL straight into the header view and ignores the gender default images.
     */
    fun loadHeaderImage(activity: PeopleInfoActivity, url: String) {
        Glide.with(activity).load(url).into(activity.infoHeader!!)
    }
}
