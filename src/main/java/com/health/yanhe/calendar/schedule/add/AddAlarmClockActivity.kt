/*
 * Builds one new alarm from a chosen time, a set of repeat days and a title, and writes it to the
 * connected watch over BLE. onCreate binds the views, builds the time picker, fills the title list
 * and selects its first entry. onViewClicked then opens the title sheet, the time picker or
 * RepeatActivity; repeat days come back through onActivityResult. On save, the alarm is assembled
 * from repeatDays and the text of the title and time views, and the companion callbacks close the
 * loading dialog when the write ends.
 */
package com.health.yanhe.calendar.schedule.add

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.android.tu.loadingdialog.R.id as LoadingId
import com.android.tu.loadingdialog.R.layout as LoadingLayout
import com.android.tu.loadingdialog.R.style as LoadingStyle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.pacewear.protocal.model.health.AlarmData
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.text.SimpleDateFormat

import app.util.MiscUtils
import app.popup.showBottomSheet
import ble.BleManager
import app.device.parser.PaceDeviceProtocol
import com.android.tu.loadingdialog.LoadingDailog

/**
 * 添加闹钟
 */
class AddAlarmClockActivity : BaseActivity() {

    @BindView(R.id.iv_schedule_back)
    lateinit var ivScheduleBack: ImageView

    @BindView(R.id.tv_alarm_time)
    lateinit var tvAlarmTime: TextView

    @BindView(R.id.tv_setalarm_repeat_day)
    lateinit var tvSetalarmRepeatDay: TextView

    @BindView(R.id.btn_delete_alarm)
    lateinit var btnDelete: QMUIRoundButton

    @BindView(R.id.tv_alarm_title)
    lateinit var tvAlarmTitle: TextView

    @BindView(R.id.tv_schedule_alarm)
    lateinit var tvScheduleAlarm: TextView

    /**
     * Kept so the select* methods can close the sheet; they use !!, which holds because they are
     * only reached from rows inside a sheet that was stored here first.
     */
    private var titlePopup: BottomSheetDialog? = null
    /**
     * Day numbers 1 to 7, with 1 shown as the Monday label by onActivityResult. The list is
     * refilled from RepeatActivity, sent back to it as the preset, and turned into AlarmData day
     * flags on save.
     */
    private val repeatDays = arrayListOf<Int>()
    private lateinit var deviceManager: BleManager

    /**
     * Set only when a save starts; stays null if the watch is not connected.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Does nothing when no dialog was made or it is already closed, so every save and callback
     * path can call it.
     */
    fun dismissDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Only result code 2 is handled, and the request code is not checked. RepeatActivity must
     * return the list under "repeat", because the !! on a missing intent or extra throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            val strOneWeek = StringBuilder()
            val intArrayList = data!!.getIntegerArrayListExtra("repeat")!!
            repeatDays.clear()
            repeatDays.addAll(intArrayList)

            if (repeatDays.isNotEmpty()) {
                //对获取到的数组进行排序
                repeatDays.sort()
                repeatDays.forEach {
                    when (it) {
                        1 -> strOneWeek.append(resources.getString(R.string.title_mon_out))
                        2 -> strOneWeek.append(resources.getString(R.string.title_tue_out))
                        3 -> strOneWeek.append(resources.getString(R.string.title_wed_out))
                        4 -> strOneWeek.append(resources.getString(R.string.title_thu_out))
                        5 -> strOneWeek.append(resources.getString(R.string.title_fri_out))
                        6 -> strOneWeek.append(resources.getString(R.string.title_sat_out))
                        7 -> strOneWeek.append(resources.getString(R.string.title_sun_out))
                    }
                }
                // Seven entries show the every-day label instead of the joined day names.
                if (repeatDays.size == 7) {
                    tvSetalarmRepeatDay.text = resources.getString(R.string.repeat_everyday)
                } else {
                    // Cuts the last character of the joined labels, so each label string is
                    // expected to end with a separator.
                    val strShowOneWeek = strOneWeek.substring(0, strOneWeek.length - 1)
                    tvSetalarmRepeatDay.text = strShowOneWeek
                }
            } else {
                // An empty result means no repeat day, shown as a one-time alarm.
                tvSetalarmRepeatDay.text = resources.getString(R.string.only_once)
            }
        }
    }

    lateinit var pickerDialog: CardDatePickerDialog

    /**
     * Builds the picker once in onCreate; pickerDialog is lateinit, so the time row must not be
     * clickable before this runs.
     */
    private fun initTimePicker() {
        pickerDialog = CardDatePickerDialog.builder(this)
            .apply {
                setTitle(getString(R.string.select_time))
                setDisplayType(arrayListOf(3, 4))
                setBackGroundModel(2)
                showBackNow(false)
                setMaxTime(0L)
                setThemeColor(0)
                setMinTime(0L)
                setDefaultTime(0L)
                setWrapSelectorWheel(false)
                setAssistColor(0)
                showDateLabel(true)
                showFocusDateInfo(false)
                setOnChoose(getString(R.string.sure)) { millisecond: Long ->
                    val sdf = SimpleDateFormat("HH:mm")
                    val date = sdf.format(millisecond)
                    tvAlarmTime.text = date
                }
                setOnCancel(getString(R.string.cancel)) { ->
                }
            }
            .build()
    }

    /**
     * The index order here must match the numeric title codes 0 to 5 used on save and the indexes
     * used by the select* methods.
     */
    private val titleList = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_alarmclock)
        // Must run before any @BindView field is read, or the lateinit access throws.
        ButterKnife.bind(this)
        deviceManager = BleManager.getInstance()
        initTimePicker()
        //初始化闹钟标题
        titleList.add(0, resources.getString(R.string.get_up))
        titleList.add(1, resources.getString(R.string.working_day))
        titleList.add(2, resources.getString(R.string.anniversary))
        titleList.add(3, resources.getString(R.string.meeting))
        titleList.add(4, resources.getString(R.string.take_medicine))
        titleList.add(5, resources.getString(R.string.appointment))

        // This is the add mode of the layout, so the heading is set to add and the delete button
        // is hidden.
        tvScheduleAlarm.text = resources.getString(R.string.add_alarm)
        btnDelete.visibility = View.GONE
        //默认选中第一个闹钟标题
        tvAlarmTitle.text = titleList[0]
    }


    @OnClick(value = [R.id.iv_schedule_back, R.id.rl_alarm_settime, R.id.tv_schedule_down, R.id.rl_alarm_repeat, R.id.cl_tag, R.id.tv_alarm_title])
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cl_tag, R.id.tv_alarm_title -> {
                // A null sheet counts as not showing, so the first click opens one, and a later
                // click while it is open does not stack a second sheet.
                if (titlePopup?.isShowing != true) {
                    val parent = LayoutInflater.from(this).inflate(R.layout.popupwindow_select_alarm_title, null)

                    titlePopup = showBottomSheet(this, parent) {
                        // Wires the six title rows of the freshly inflated sheet to the matching
                        // select* methods.
                        bindTitleOptions(this, it)
                    }
                }
            }

            R.id.iv_schedule_back -> {
                finish()
            }

            R.id.rl_alarm_repeat -> {
                val intent = Intent(this, RepeatActivity::class.java)
                intent.setClass(this, RepeatActivity::class.java)
                // The current selection is passed only when non-empty; otherwise RepeatActivity
                // gets no preset.
                if (repeatDays.isNotEmpty()) {
                    intent.putIntegerArrayListExtra("repeat", repeatDays)
                }
                intent.putExtra("tag", "daytag")
                startActivityForResult(intent, 0x1008)
            }

            R.id.rl_alarm_settime -> {
                pickerDialog.show()
            }

            // Steps in order: debounce, connection check, loading dialog, title check, time check,
            // build the AlarmData, write. Every early return closes the dialog first.
            R.id.tv_schedule_down -> {
                // 防抖
                if (MiscUtils.isRapidClick()) {
                    return
                }
                // 连接成功才能保存
                if(BleManager.getInstance().isConnected){
                    val tip = resources.getString(R.string.set_alarm_tip)
                    val loadingView = LayoutInflater.from(this).inflate(LoadingLayout.dialog_loading, null)
                    val dialog = LoadingDailog(this, LoadingStyle.MyDialogStyle)
                    loadingView.findViewById<TextView>(LoadingId.tipTextView).text = tip
                    dialog.setContentView(loadingView)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    loadingDialog = dialog
                    dialog.show()
                    // Stays -1 when the title text matches none of the six strings.
                    var mTitle = -1L
                    if (tvAlarmTitle.text.toString().isNotEmpty()) {
                        val titleStr = tvAlarmTitle.text.toString()
                        // Compares against the current resource strings, so a localized title maps
                        // back to its code. For example, text equal to working_day gives 1.
                        when {
                            titleStr == resources.getString(R.string.get_up) -> {
                                mTitle = 0
                            }
                            titleStr == resources.getString(R.string.working_day) -> {
                                mTitle = 1
                            }
                            titleStr == resources.getString(R.string.anniversary) -> {
                                mTitle = 2
                            }
                            titleStr == resources.getString(R.string.meeting) -> {
                                mTitle = 3
                            }
                            titleStr == resources.getString(R.string.take_medicine) -> {
                                mTitle = 4
                            }
                            titleStr == resources.getString(R.string.appointment) -> {
                                mTitle = 5
                            }
                        }
                    } else {
                        dismissDialog()
                        Toast.makeText(this, resources.getString(R.string.alarm_tip_no_title), Toast.LENGTH_SHORT).show()
                        return
                    }
                    //判断时间
                    if (!tvAlarmTime.text.toString().contains(":")) {
                        dismissDialog()
                        Toast.makeText(this, resources.getString(R.string.alarm_tip_no_time), Toast.LENGTH_SHORT).show()
                        return
                    }

                    //设置时分
                    val tempDateTime = tvAlarmTime.text.toString()
                    // "07:05" splits to ["07", "05"]; toLong below turns these into 7 and 5.
                    val tmpH = tempDateTime.split(":")


                    val data = AlarmData().apply {
                        // Each listed day sets its flag field to 1. Days not listed keep the
                        // AlarmData defaults, and an empty list sets no flag.
                        repeatDays.forEach {
                            when (it) {
                                1 -> one = 1
                                2 -> two = 1
                                3 -> three = 1
                                4 -> four = 1
                                5 -> five = 1
                                6 -> six = 1
                                7 -> seven = 1
                            }
                        }
                        // Seconds since the epoch serve as the alarm id, so two saves in the same
                        // second would share an id; the rapid-click guard lowers that chance.
                        id = System.currentTimeMillis() / 1000
                        open = 1
                        hour = tmpH[0].toLong()
                        min = tmpH[1].toLong()
                        title = mTitle
                        flag = 1
                    }

                    (deviceManager.protocol as PaceDeviceProtocol).writeAlarmBatch(arrayListOf(data), 0L, null)
                        .subscribe {
                            AddAlarmClockActivity.onAlarmSet(this, it)
                        }.onError {
                            AddAlarmClockActivity.onAlarmSetFailed(this, it)
                        }
                } else {
                    // No dialog was created on this path, so there is nothing to dismiss.
                    Toast.makeText(this, resources.getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun bindTitleOptions(activity: AddAlarmClockActivity, view: View) {
            view.findViewById<LinearLayout>(R.id.ll_get_up).setOnClickListener {
                activity.selectGetUp(it)
            }
            view.findViewById<LinearLayout>(R.id.ll_working_day).setOnClickListener {
                activity.selectWorkingDay(it)
            }
            view.findViewById<LinearLayout>(R.id.ll_anniversary).setOnClickListener {
                activity.selectAnniversary(it)
            }
            view.findViewById<LinearLayout>(R.id.ll_meeting).setOnClickListener {
                activity.selectMeeting(it)
            }
            view.findViewById<LinearLayout>(R.id.ll_medicine).setOnClickListener {
                activity.selectTakeMedicine(it)
            }
            view.findViewById<LinearLayout>(R.id.ll_appointment).setOnClickListener {
                activity.selectAppointment(it)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        fun onAlarmSet(activity: AddAlarmClockActivity, data: Void?) {
            Log.i("设置闹钟", "设置闹钟成功")
            activity.dismissDialog()
            Toast.makeText(activity, activity.resources.getString(R.string.modify_successfully), Toast.LENGTH_SHORT)
                .show()
            Intent().apply {
                putExtra("success", 1)
                activity.setResult(0x1010, this)
            }
            activity.finish()
        }

        @Suppress("UNUSED_PARAMETER")
        fun onAlarmSetFailed(activity: AddAlarmClockActivity, data: Throwable?) {
            activity.dismissDialog()
            Toast.makeText(activity, activity.resources.getString(R.string.fail), Toast.LENGTH_SHORT).show()
            Log.i("设置闹钟", "设置闹钟失败")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectGetUp(view: View) {
        tvAlarmTitle.text = titleList[0]
        titlePopup!!.dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectWorkingDay(view: View) {
        tvAlarmTitle.text = titleList[1]
        titlePopup!!.dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectAnniversary(view: View) {
        tvAlarmTitle.text = titleList[2]
        titlePopup!!.dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectMeeting(view: View) {
        tvAlarmTitle.text = titleList[3]
        titlePopup!!.dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectTakeMedicine(view: View) {
        tvAlarmTitle.text = titleList[4]
        titlePopup!!.dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectAppointment(view: View) {
        tvAlarmTitle.text = titleList[5]
        titlePopup!!.dismiss()
    }

}
