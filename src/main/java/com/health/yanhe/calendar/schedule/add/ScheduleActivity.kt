/*
 * Lets a user pick a schedule's start and end with two date pickers, one with time columns and one
 * for whole days, and stores the chosen instants in shared fields. Each init method rebuilds its
 * dialog with a window of one year either side of now. Its choose callback writes startTimeMillis
 * or endTime and restyles the matching text and icon views. A start should be chosen before an
 * end, because end choices are checked against startTimeMillis.
 */
package com.health.yanhe.calendar.schedule.add

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.text.SimpleDateFormat
import org.joda.time.DateTime

/**
 * Declared open, so subclasses can reach the bound views, the time fields and the pickers.
 */
open class ScheduleActivity : BaseActivity() {

    /**
     * ButterKnife fills these lateinit views in onCreate, and reading one before ButterKnife.bind
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.iv_schedule_back) lateinit var ivScheduleBack: ImageView
    @BindView(R.id.et_remind_note) lateinit var etRemindNote: EditText
    @BindView(R.id.et_remind_title) lateinit var etRemindTitle: EditText
    @BindView(R.id.remind_switch) lateinit var remindSwitch: SwitchCompat
    @BindView(R.id.rl_reminde_repeat) lateinit var rlRemindeRepeat: RelativeLayout
    @BindView(R.id.tv_schedule_remind) lateinit var tvScheduleRemind: TextView
    @BindView(R.id.tv_select_reminde_time) lateinit var tvSelectRemindeTime: TextView
    @BindView(R.id.tv_select_repeat_day) lateinit var tvSelectRepeatDay: TextView
    @BindView(R.id.iv_select_starttime) lateinit var ivSelectStarttime: ImageView
    @BindView(R.id.tv_select_starttime) lateinit var tvSelectStarttime: TextView
    @BindView(R.id.tv_select_endtime) lateinit var tvSelectEndtime: TextView
    @BindView(R.id.iv_select_endtime) lateinit var ivSelectEndtime: ImageView
    @BindView(R.id.btn_delete) lateinit var btnDelete: QMUIRoundButton

    var repeatDays = ArrayList<Int>()
    var repeatDay = ""
    var remindStr = "5"
    lateinit var allDaypickerDialog: CardDatePickerDialog
    var allDay = 0
    var remindMinutes = 0
    /**
     * Epoch millis of the chosen start, 0 until a start is picked.
     */
    var startTimeMillis: Long = 0
    /**
     * Epoch millis of the chosen end: one hour after the start in the time picker, or the last
     * millisecond of the picked day in the all-day picker.
     */
    var endTime: Long = 0
    lateinit var pickerDialog: CardDatePickerDialog

    /**
     * Builds pickerDialog without showing it, and the flag fixes whether its callback sets the
     * start or the end. Calling it again replaces the dialog and recomputes the window from the
     * current time.
     */
    fun initTimePicker(startTime: Boolean) {
        minDate = DateTime().minusYears(1).millis
        maxDate = DateTime().plusYears(1).millis
        val dateTimeTypeList = arrayListOf(0, 1, 2, 3, 4)

        pickerDialog = CardDatePickerDialog.builder(this).apply {
            setTitle(getString(R.string.select_time))
            setDisplayType(dateTimeTypeList)
            setBackGroundModel(2)
            setTouchHideable(true)
            showBackNow(false)
            setMaxTime(maxDate)
            setThemeColor(0)
            setMinTime(minDate) // 最小日期
            setDefaultTime(0L)
            setWrapSelectorWheel(false)
            setAssistColor(0)
            showDateLabel(true)
            showFocusDateInfo(true)
            setOnChoose(getString(R.string.sure)) { timeInMillis ->
                if (startTime) {
                    startTimeMillis = timeInMillis
                    // A start of 14:30 gives an end of 15:30, 3,600,000 ms later, and this
                    // replaces any end picked earlier.
                    endTime = startTimeMillis + 60 * 60 * 1000
                    tvSelectStarttime.text = formatTime(timeInMillis)
                    tvSelectStarttime.setTextColor(resources.getColor(R.color.black))
                    ivSelectStarttime.setImageResource(R.drawable.icon_select_starttime_sel)
                    tvSelectEndtime.text = formatTime(endTime)
                    tvSelectEndtime.setTextColor(resources.getColor(R.color.black))
                    ivSelectEndtime.setImageResource(R.drawable.icon_select_endtime_sel)
                } else {
                    // An end before the start is dropped, and the old end and its views stay
                    // unchanged. An equal value is accepted, and while startTimeMillis is still 0
                    // any end after the epoch passes.
                    if (timeInMillis >= startTimeMillis) {
                        endTime = timeInMillis
                        tvSelectEndtime.text = formatTime(timeInMillis)
                        tvSelectEndtime.setTextColor(resources.getColor(R.color.black))
                        ivSelectEndtime.setImageResource(R.drawable.icon_select_endtime_sel)
                    }
                }
            }
            setOnCancel(getString(R.string.cancel)) { }

        }.build()
    }

    /**
     * A new SimpleDateFormat is built on each call from the localized pattern, using the default
     * locale and time zone. A null date makes format throw IllegalArgumentException.
     */
    fun formatTime(date: Long?): String {
        val format = SimpleDateFormat(resources.getString(R.string.plan_schedule_time_format))
        return format.format(date)
    }

    /**
     * Shared by both pickers and overwritten by whichever init method ran last.
     */
    var maxDate: Long = 0
    var minDate: Long = 0
    fun formatAllDay(date: Long?): String {
        val format = SimpleDateFormat(resources.getString(R.string.plan_schedule_allday_format))
        return format.format(date)
    }

    /**
     * The all-day counterpart of initTimePicker, which builds allDaypickerDialog and leaves
     * pickerDialog untouched.
     */
    fun initAlldayTimePicker(startTime: Boolean) {
        minDate = DateTime().minusYears(1).millis
        maxDate = DateTime().plusYears(1).millis
        val dateTimeTypeList = arrayListOf(0, 1, 2)
        allDaypickerDialog = CardDatePickerDialog.builder(this).apply {
            setTitle(getString(R.string.select_time))
            setDisplayType(dateTimeTypeList)
            setBackGroundModel(2)
            setTouchHideable(true)
            showBackNow(false)
            setMaxTime(maxDate)
            setThemeColor(0)
            setMinTime(minDate) // 最小日期
            setDefaultTime(0L)
            setWrapSelectorWheel(false)
            setAssistColor(0)
            showDateLabel(true)
            showFocusDateInfo(true)
            setOnChoose(getString(R.string.sure)) { timeInMillis ->
                if (startTime) {
                    // Any time picked on a day becomes 09:00 of that day in the default zone, but
                    // the label is formatted from the raw picked value with the day pattern.
                    startTimeMillis = DateTime(timeInMillis).withTimeAtStartOfDay().plusHours(9).millis
                    tvSelectStarttime.text = formatAllDay(timeInMillis)
                    tvSelectStarttime.setTextColor(resources.getColor(R.color.black))
                    ivSelectStarttime.setImageResource(R.drawable.icon_select_starttime_sel)
                } else {
                    // This check uses the end of the picked day, the same value stored as endTime
                    // by the DateTime chain below.
                    if (DateTime(timeInMillis).millisOfDay().withMaximumValue().millis >= startTimeMillis) {
                        endTime = DateTime(timeInMillis).millisOfDay().withMaximumValue().millis
                        tvSelectEndtime.text = formatAllDay(endTime)
                        tvSelectEndtime.setTextColor(resources.getColor(R.color.black))
                        ivSelectEndtime.setImageResource(R.drawable.icon_select_endtime_sel)
                    }
                }
            }
            setOnCancel(getString(R.string.cancel)) { }
        }.build()
    }

    // The add and edit screens reach the times, pickers and formats by these names.
    var startTime by this::startTimeMillis
    /**
     * startTime and startDate both delegate to startTimeMillis, so writing either one also moves
     * the value that end choices are compared against.
     */
    var startDate by this::startTimeMillis
    var endDate by this::endTime
    var reminderMinutes by this::remindStr
    val selectedRepeatDays get() = repeatDays
    fun initDateTimePicker(startTime: Boolean) = initTimePicker(startTime)
    fun setTimeSelection(startTime: Boolean) = initTimePicker(startTime)
    fun initDatePicker(startTime: Boolean) = initAlldayTimePicker(startTime)
    fun setDateSelection(startTime: Boolean) = initAlldayTimePicker(startTime)
    /**
     * Returns the dialog from the last init call, and throws if no dialog has been built yet.
     */
    fun dateTimePickerDialog() = pickerDialog
    fun createTimeDialog() = pickerDialog
    fun datePickerDialog() = allDaypickerDialog
    fun createDateDialog() = allDaypickerDialog
    fun formatDate(date: Long?) = formatAllDay(date)
    fun formatDateTime(date: Long?) = formatTime(date)

    /**
     * ButterKnife.bind must follow setContentView, because it looks up the views in the inflated
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_schedule_remind_acitvity)
        ButterKnife.bind(this)
    }
}
