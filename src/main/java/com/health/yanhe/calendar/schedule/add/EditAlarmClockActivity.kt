/*
 * Edits or deletes one watch alarm passed in as the "alarmData" Parcelable extra. onCreate builds
 * a time picker and six title strings, then fills the title, time and repeat views from that
 * alarm, recording its enabled weekdays 1–7 in repeatDays. Taps open a title bottom sheet, the
 * picker, or RepeatActivity, whose result code 2 replaces repeatDays and clears the alarm's day
 * flags. Saving maps the shown title text back to an index, writes days, hour, minute and flag 1
 * into the same AlarmData and sends it with writeAlarmBatch; delete sends a copy with flag 0. Each
 * write shows a loading dialog that the callbacks dismiss.
 */
package com.health.yanhe.calendar.schedule.add

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.android.tu.loadingdialog.R as LoadingDialogR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.pacewear.protocal.model.health.AlarmData
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import ble.BleManager
import app.device.parser.PaceDeviceProtocol
import app.popup.showBottomSheet
import app.util.MiscUtils
import com.android.tu.loadingdialog.LoadingDailog
import java.text.SimpleDateFormat

/**
 * State shared between handlers lives in fields: alarmData and repeatDays are changed by
 * onActivityResult and read by the save path, so a save sends whatever the last repeat result left
 * behind.
 */
class EditAlarmClockActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.iv_schedule_back)
    var ivScheduleBack: ImageView? = null

    @JvmField
    @BindView(R.id.tv_schedule_alarm)
    var tvScheduleAlarm: TextView? = null

    @JvmField
    @BindView(R.id.tv_alarm_time)
    var tvAlarmTime: TextView? = null

    @JvmField
    @BindView(R.id.tv_alarm_title)
    var tvAlarmTitle: TextView? = null

    @JvmField
    @BindView(R.id.btn_delete)
    var btnDelete: QMUIRoundButton? = null
    /**
     * Null until onCreate reads the intent extra; the title check in onCreate and both write paths
     * dereference it with !!, so the extra must be present.
     */
    var alarmData: AlarmData? = null

    @JvmField
    @BindView(R.id.tv_setalarm_repeat_day)
    var tvSetalarmRepeatDay: TextView? = null
    /**
     * Weekday numbers in the order Monday = 1 through Sunday = 7, matching the title_*_out
     * strings; filled in onCreate, replaced in onActivityResult and sent to RepeatActivity as the
     * "repeat" extra.
     */
    val repeatDays = ArrayList<Int>()
    lateinit var pickerDialog: CardDatePickerDialog
    /**
     * Kept so a second tap on the title is ignored while the sheet is showing, and so each choose*
     * handler can dismiss it.
     */
    var titlePopup: BottomSheetDialog? = null

    /**
     * A list index is the numeric title code stored in AlarmData.title; the save path's if-chain
     * and the indices in the choose* handlers rely on this exact order.
     */
    val titles: MutableList<String> = java.util.ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_alarmclock)
        ButterKnife.bind(this)
        // Stored for the write paths, which call deviceManager!!.protocol.
        deviceManager = BleManager.getInstance()
        val timeList: MutableList<Int> = ArrayList()
        timeList.add(3)
        timeList.add(4)
        pickerDialog = CardDatePickerDialog.builder(this).apply {
            setTitle(getString(R.string.select_time))
            setDisplayType(timeList)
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
            // The chosen instant is shown as "HH:mm" in the device time zone; saving later splits
            // this text on ":", so a pick of 7:05 becomes "07:05", hour 7, minute 5.
            setOnChoose(getString(R.string.sure)) { millisecond: Long ->
                tvAlarmTime!!.text = SimpleDateFormat("HH:mm").format(millisecond)
            }
            // Cancel does nothing, so the time text stays as it was.
            setOnCancel(getString(R.string.cancel)) { -> }
        }.build()
        // Explicit indices make each title's position its code; for example, "meeting" is code 3.
        titles.add(0, resources.getString(R.string.get_up))
        titles.add(1, resources.getString(R.string.working_day))
        titles.add(2, resources.getString(R.string.anniversary))
        titles.add(3, resources.getString(R.string.meeting))
        titles.add(4, resources.getString(R.string.take_medicine))
        titles.add(5, resources.getString(R.string.appointment))

        //更改数据
        tvScheduleAlarm!!.text = resources.getString(R.string.edit_alarm)
        // Shown without any condition, since this screen only works on an alarm handed to it.
        btnDelete!!.visibility = View.VISIBLE
        alarmData = intent.getParcelableExtra("alarmData")
        var activityTitle = alarmData?.title
        // Zero-padded to two digits, so hour 7 and minute 5 are shown as "07:05".
        val hour = String.format("%02d", alarmData?.hour)
        val min = String.format("%02d", alarmData?.min)
        val one = alarmData?.one
        val two = alarmData?.two
        val three = alarmData?.three
        val four = alarmData?.four
        val five = alarmData?.five
        val six = alarmData?.six
        val seven = alarmData?.seven

        //判断每天的闹钟是否开启
        val builder = StringBuilder()
        // Only the value 1L counts as enabled; any other value leaves that day out. Days are
        // handled from Monday to Sunday, so repeatDays starts out in ascending order.
        if (one == 1L) {
            builder.append(resources.getString(R.string.title_mon_out))
            repeatDays.add(1)
        }
        if (two == 1L) {
            builder.append(resources.getString(R.string.title_tue_out))
            repeatDays.add(2)
        }
        if (three == 1L) {
            builder.append(resources.getString(R.string.title_wed_out))
            repeatDays.add(3)
        }
        if (four == 1L) {
            builder.append(resources.getString(R.string.title_thu_out))
            repeatDays.add(4)
        }
        if (five == 1L) {
            builder.append(resources.getString(R.string.title_fri_out))
            repeatDays.add(5)
        }
        if (six == 1L) {
            repeatDays.add(6)
            builder.append(resources.getString(R.string.title_sat_out))
        }
        if (seven == 1L) {
            builder.append(resources.getString(R.string.title_sun_out))
            repeatDays.add(7)
        }
        // No enabled day shows only_once, all seven show repeat_everyday, and any other set shows
        // the joined day strings with their final character removed; for example, Monday and
        // Wednesday give title_mon_out + title_wed_out minus one character.
        if (builder.isEmpty()) {
            tvSetalarmRepeatDay!!.text = resources.getString(R.string.only_once)
        } else {
            if (repeatDays.size == 7) {
                tvSetalarmRepeatDay!!.text = resources.getString(R.string.repeat_everyday)
            } else {
                tvSetalarmRepeatDay!!.text =
                    builder.toString().substring(0, builder.toString().length - 1)
            }
        }
        // Title codes above 5 fall back to code 0 so the titles lookup stays in range; a null
        // title throws here.
        if (activityTitle!!.toInt() > 5) {
            activityTitle = 0
        }
        tvAlarmTitle!!.text = titles[activityTitle.toInt()]
        tvAlarmTime!!.text = "$hour:$min"
    }

    @OnClick(
        R.id.iv_schedule_back,
        R.id.tv_alarm_title,
        R.id.rl_alarm_settime,
        R.id.tv_schedule_down,
        R.id.rl_alarm_repeat,
        R.id.btn_delete
    )
    /**
     * One handler for every bound click target, dispatched on the view id.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_schedule_back -> finish()
            R.id.tv_alarm_title -> {
                // Returning early keeps a second bottom sheet from opening over one that is
                // already showing.
                if (titlePopup != null && titlePopup!!.isShowing) {
                    return
                }
                val popups = LayoutInflater.from(this).inflate(R.layout.popupwindow_select_alarm_title, null)
                titlePopup = showBottomSheet(this, popups) { view ->
                    setupTitlePopup(view)
                }
            }

            R.id.rl_alarm_repeat -> {
                val intent = Intent(
                    this,
                    RepeatActivity::class.java
                )
                // The extra is added only when days are selected, so RepeatActivity gets no
                // "repeat" extra for an alarm that rings once.
                if (repeatDays.isNotEmpty()) {
                    intent.putIntegerArrayListExtra("repeat", repeatDays)
                }
                // onActivityResult below checks only the result code, not this request code.
                startActivityForResult(intent, 4104)
            }

            R.id.rl_alarm_settime -> {
                pickerDialog.show()
            }

            R.id.tv_schedule_down -> {
                // Ignores a repeated tap made too quickly, so one save sends one write.
                if (MiscUtils.isRapidClick()) return
                if (!BleManager.getInstance().isConnected) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.watch_disconnect), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The dialog opens before validation, so each early return below has to dismiss it
                // first.
                showLoadingDialog(resources.getString(R.string.set_alarm_tip))
                // Stays -1 when the shown text equals none of the six title strings.
                var alarmTitle = -1L
                val title: String = tvAlarmTitle!!.text.toString()
                if (TextUtils.isEmpty(title)) {
                    dismissDialog()
                    Toast.makeText(this, R.string.alarm_tip_no_title, Toast.LENGTH_SHORT).show()
                    return
                } else {
                    if (title == resources.getString(R.string.get_up)) {
                        alarmTitle = 0
                    } else if (title == resources.getString(R.string.working_day)) {
                        alarmTitle = 1
                    } else if (title == resources.getString(R.string.anniversary)) {
                        alarmTitle = 2
                    } else if (title == resources.getString(R.string.meeting)) {
                        alarmTitle = 3
                    } else if (title == resources.getString(R.string.take_medicine)) {
                        alarmTitle = 4
                    } else if (title == resources.getString(R.string.appointment)) {
                        alarmTitle = 5
                    }
                }
                // Both onCreate and the picker produce "HH:mm", so a missing colon means no usable
                // time is shown.
                if (!tvAlarmTime!!.text.toString().contains(":")) {
                    dismissDialog()
                    Toast.makeText(
                        this,
                        resources.getString(R.string.alarm_tip_no_time),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val timeList: List<String> =
                    tvAlarmTime!!.text.toString().split(":")
                // Changes the instance that came from the intent rather than a copy, so a failed
                // write leaves these changes in memory.
                val alarmData: AlarmData = this.alarmData!!
                // This loop only sets flags to 1; clearing the other days happens in
                // onActivityResult, so without a repeat result the flags read in onCreate stay as
                // they were.
                for (integer in repeatDays) {
                    when (integer) {
                        1 -> {
                            alarmData.one = 1L
                        }

                        2 -> {
                            alarmData.two = 1L
                        }

                        3 -> {
                            alarmData.three = 1L
                        }

                        4 -> {
                            alarmData.four = 1L
                        }

                        5 -> {
                            alarmData.five = 1L
                        }

                        6 -> {
                            alarmData.six = 1L
                        }

                        7 -> {
                            alarmData.seven = 1L
                        }
                    }
                }
                // "07:05" splits into "07" and "05", which gives hour 7 and minute 5.
                alarmData.hour = timeList[0].toInt().toLong()
                alarmData.min = timeList[1].toInt().toLong()
                alarmData.title = alarmTitle
                // Flag 1 marks a set or modify write; the delete path sends the same record with
                // flag 0.
                alarmData.flag = 1L
                val alarmList = arrayListOf(alarmData)
                val protocol: PaceDeviceProtocol = deviceManager!!.protocol as PaceDeviceProtocol
                // The loading dialog is closed only by onSetSuccess or onSetFailure, so the user
                // waits for one of them.
                protocol.writeAlarmBatch(alarmList, 0L, null)
                    .subscribe {
                        onSetSuccess(it)
                    }
                    .onError {
                        onSetFailure(it)
                    }
            }

            R.id.btn_delete -> {
                // Same debounce and connection check as save, so a delete is never sent while the
                // watch is disconnected.
                if (MiscUtils.isRapidClick()) return
                if (!BleManager.getInstance().isConnected) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.watch_disconnect), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                showLoadingDialog(resources.getString(R.string.set_alarm_tip))
                val alarmData: AlarmData = this.alarmData!!
                // A fresh AlarmData is filled field by field instead of changing alarmData; id,
                // open, title, time and the seven day flags are copied, any other fields keep
                // AlarmData's defaults, and only flag differs.
                val deleteAlarmData = AlarmData()
                deleteAlarmData.id = alarmData.id
                deleteAlarmData.open = alarmData.open
                deleteAlarmData.title = alarmData.title
                deleteAlarmData.hour = alarmData.hour
                deleteAlarmData.min = alarmData.min
                deleteAlarmData.one = alarmData.one
                deleteAlarmData.two = alarmData.two
                deleteAlarmData.three = alarmData.three
                deleteAlarmData.four = alarmData.four
                deleteAlarmData.five = alarmData.five
                deleteAlarmData.six = alarmData.six
                deleteAlarmData.seven = alarmData.seven
                deleteAlarmData.flag = 0L
                val deleteAlarm = arrayListOf(deleteAlarmData)
                val protocol: PaceDeviceProtocol = deviceManager!!.protocol as PaceDeviceProtocol
                // Same batch call as save with a one-element list; the callbacks close the dialog
                // and report the result.
                protocol.writeAlarmBatch(deleteAlarm, 0L, null)
                    .subscribe {
                        onDeleteSuccess(it)
                    }
                    .onError {
                        onDeleteFailure(it)
                    }
            }

            else -> {}
        }
    }

    /**
     * Assigned in onCreate and dereferenced with !! by both write paths.
     */
    var deviceManager: BleManager? = null

    /**
     * Wires each row of the inflated sheet to the handler that writes the matching title; rows are
     * found by id, so the layout must contain all six.
     */
    private fun setupTitlePopup(view: View) {
        val ll_get_up = view.findViewById<LinearLayout>(R.id.ll_get_up)
        val ll_working_day = view.findViewById<LinearLayout>(R.id.ll_working_day)
        val ll_anniversary = view.findViewById<LinearLayout>(R.id.ll_anniversary)
        val ll_meeting = view.findViewById<LinearLayout>(R.id.ll_meeting)
        val ll_medicine = view.findViewById<LinearLayout>(R.id.ll_medicine)
        val ll_appointment = view.findViewById<LinearLayout>(R.id.ll_appointment)

        ll_get_up.setOnClickListener(this::chooseGetUp)
        ll_working_day.setOnClickListener(this::chooseWorkingDay)
        ll_anniversary.setOnClickListener(this::chooseAnniversary)
        ll_meeting.setOnClickListener(this::chooseMeeting)
        ll_medicine.setOnClickListener(this::chooseMedicine)
        ll_appointment.setOnClickListener(this::chooseAppointment)
    }

    /**
     * Each choose* handler shows the title at its fixed index and closes the sheet; the title
     * saved later is taken from this text.
     */
    private fun chooseWorkingDay(v: View) {
        tvAlarmTitle!!.text = titles[1]
        titlePopup!!.dismiss()
    }

    private fun chooseAppointment(v: View) {
        tvAlarmTitle!!.text = titles[5]
        titlePopup!!.dismiss()
    }

    private fun chooseMedicine(v: View) {
        tvAlarmTitle!!.text = titles[4]
        titlePopup!!.dismiss()
    }

    private fun chooseGetUp(view: View) {
        tvAlarmTitle!!.text = titles[0]
        titlePopup!!.dismiss()
    }

    private fun chooseMeeting(v: View) {
        tvAlarmTitle!!.text = titles[3]
        titlePopup!!.dismiss()
    }

    private fun chooseAnniversary(v: View) {
        tvAlarmTitle!!.text = titles[2]
        titlePopup!!.dismiss()
    }

    /**
     * Result 4112 with "success" = 1 is returned to the caller, and the screen closes only after
     * the watch reports success.
     */
    private fun onSetSuccess(v: Void?) {
        Log.i("设置闹钟", "设置闹钟成功")
        dismissDialog()
        Toast.makeText(
            this,
            resources.getString(R.string.modify_successfully),
            Toast.LENGTH_SHORT
        ).show()
        val intent = Intent()
        intent.putExtra("success", 1)
        setResult(4112, intent)
        finish()
    }

    /**
     * The screen stays open so the user can try again; changes already made to alarmData remain.
     */
    private fun onSetFailure(e: Throwable?) {
        dismissDialog()
        Toast.makeText(this, resources.getString(R.string.fail), Toast.LENGTH_SHORT).show()
        Log.i("设置闹钟", "设置闹钟失败")
    }

    var loadingDialog: LoadingDailog? = null
    /**
     * Each call builds a new dialog and replaces the stored one, so dismissDialog can reach only
     * the latest. Back presses and outside touches cannot close it, so only a callback or a
     * validation failure ends it.
     */
    fun showLoadingDialog(message: String?) {
        val inflate: View = LayoutInflater.from(this).inflate(LoadingDialogR.layout.dialog_loading, null)
        loadingDialog = LoadingDailog(this, LoadingDialogR.style.MyDialogStyle)
        val tip_text_view = inflate.findViewById<TextView>(LoadingDialogR.id.tipTextView)
        tip_text_view.text = message
        loadingDialog!!.setContentView(inflate)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.show()
    }

    /**
     * Returns the same 4112 result and "success" extra as a successful save, so the caller gets
     * the same result code for both.
     */
    private fun onDeleteSuccess(v: Void?) {
        dismissDialog()
        Log.i("删除闹钟", "删除闹钟成功")
        Toast.makeText(
            this,
            resources.getString(R.string.delete_successfully),
            Toast.LENGTH_SHORT
        ).show()
        val intent = Intent()
        intent.putExtra("success", 1)
        setResult(4112, intent)
        finish()
    }

    /**
     * Nothing is changed locally on failure; the alarm stays as it was and the screen stays open.
     */
    private fun onDeleteFailure(e: Throwable?) {
        dismissDialog()
        Toast.makeText(this, resources.getString(R.string.fail), Toast.LENGTH_SHORT).show()
        Log.i("删除闹钟", "删除闹钟失败")
    }

    /**
     * Safe to call when no dialog was ever shown or it is already closed.
     */
    fun dismissDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Only result code 2 is handled. The returned days replace repeatDays and all seven flags on
     * alarmData are reset to 0, so the save loop sets exactly the returned days. Sorting gives
     * Monday-first text: [5, 1] becomes [1, 5], Mon+Fri text minus its last character.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            val builder = StringBuilder()
            // A result with code 2 must carry the "repeat" list, because both the intent and the
            // extra are dereferenced with !!.
            val integerArrayListExtra = data!!.getIntegerArrayListExtra("repeat")!!
            repeatDays.clear()
            repeatDays.addAll(integerArrayListExtra)
            alarmData?.one = 0
            alarmData?.two = 0
            alarmData?.three = 0
            alarmData?.four = 0
            alarmData?.five = 0
            alarmData?.six = 0
            alarmData?.seven = 0
            if(repeatDays.isNotEmpty()){
                repeatDays.sort()
                for (i in repeatDays) {
                    when (i) {
                        1 -> builder.append(resources.getString(R.string.title_mon_out))
                        2 -> builder.append(resources.getString(R.string.title_tue_out))
                        3 -> builder.append(resources.getString(R.string.title_wed_out))
                        4 -> builder.append(resources.getString(R.string.title_thu_out))
                        5 -> builder.append(resources.getString(R.string.title_fri_out))
                        6 -> builder.append(resources.getString(R.string.title_sat_out))
                        7 -> builder.append(resources.getString(R.string.title_sun_out))
                        else -> {}
                    }
                }
                if (repeatDays.size == 7) {
                    tvSetalarmRepeatDay!!.text = resources.getString(R.string.repeat_everyday)
                } else {
                    tvSetalarmRepeatDay!!.text =
                        builder.toString().substring(0, builder.toString().length - 1)
                }
            } else {
                // An empty selection shows the never text here, while onCreate shows only_once for
                // an alarm with no days.
                tvSetalarmRepeatDay!!.text = resources.getString(R.string.never)
            }
        }
    }
}
