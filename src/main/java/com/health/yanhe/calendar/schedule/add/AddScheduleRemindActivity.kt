/*
 * Collects a new schedule's title, start and end time, all-day flag, repeat weekdays and reminder
 * offset, then submits them as a ScheduleCreate request. State is kept in fields shared with
 * ScheduleActivity (startTime, endTime, allDay, repeatDays, repeatDay, remindStr, remindMinutes).
 * Those fields are changed by the date pickers, the all-day switch and two child screens. The
 * child screens are opened with startActivityForResult, and their answers are routed in
 * onActivityResult by result code, not request code. Saving checks the on-screen labels against
 * their placeholder strings before building the request from the fields.
 */
package com.health.yanhe.calendar.schedule.add

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import butterknife.OnClick
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.ScheduleCreate
import d.z.d0
import app.alarm.ui2.AddScheduleRemindObserver
import org.joda.time.DateTime

class AddScheduleRemindActivity : ScheduleActivity(), CompoundButton.OnCheckedChangeListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择重复日期
        if (resultCode == 2) {
            // Result code 2 carries weekdays as integers 1 (Monday) to 7 (Sunday). The list
            // replaces repeatDays rather than merging into it, so days that were deselected are
            // dropped.
            val sb = StringBuilder()
            val repeat = data!!.getIntegerArrayListExtra("repeat") as ArrayList<Int>
            repeatDays.clear()
            repeatDays.addAll(repeat)
            if (repeatDays.isNotEmpty()) {
                // Sorting orders only the display labels and the stored list. repeatDay below is
                // built from the list in the order it was received.
                repeatDays.sort()
                for (day in repeatDays) {
                    when (day) {
                        1 -> {
                            sb.append(resources.getString(R.string.title_mon_out))
                        }
                        2 -> {
                            sb.append(resources.getString(R.string.title_tue_out))
                        }
                        3 -> {
                            sb.append(resources.getString(R.string.title_wed_out))
                        }
                        4 -> {
                            sb.append(resources.getString(R.string.title_thu_out))
                        }
                        5 -> {
                            sb.append(resources.getString(R.string.title_fri_out))
                        }
                        6 -> {
                            sb.append(resources.getString(R.string.title_sat_out))
                        }
                        7 -> {
                            sb.append(resources.getString(R.string.title_sun_out))
                        }
                    }
                }
                // For example, [3, 1, 5] becomes "[3,1,5]" once spaces are removed, then "3,1,5"
                // after the brackets are cut off.
                repeatDay = repeat.toString().replace(" ", "")
                repeatDay = repeatDay.substring(1, repeatDay.length - 1)

                //全选
                if (repeatDays.size == 7) {
                    tvSelectRepeatDay?.text = resources.getString(R.string.repeat_everyday)
                } else {//半选
                    // Removes the last character of the joined weekday labels before showing them.
                    tvSelectRepeatDay?.text = sb.toString().substring(0, sb.toString().length - 1)
                }

            } else {
                // An empty selection clears the repeat string and shows the never label.
                repeatDay = ""
                tvSelectRepeatDay?.text = resources.getString(R.string.never)
            }
        }
        //选择提醒时间
        if (resultCode == 4) {
            // A missing extra reads as 0, which shows the prompt label. A value of 15 shows the
            // minutes-before text formatted with 15. remindStr keeps the number as text, is sent
            // with the request and is parsed back when the reminder screen reopens.
            val reminder = data!!.getIntExtra("reminder", 0)
            remindMinutes = reminder
            remindStr = "$reminder"
            val remind =
                if (reminder == 0) resources.getString(R.string.prompt_reminder) else "${String.format(
                    resources.getString(R.string.x_minutes_before), reminder
                )}"
            tvSelectRemindeTime?.text = remind
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stored as 1 or 0. The save step turns it into the string "1" or "0", and the pickers
        // branch on it.
        allDay = if (isChecked) 1 else 0
        if (isChecked) {
            if (startTime != 0L) {
                tvSelectStarttime?.text = formatDate(startTime)

            }

            if (endTime != 0L) {
                // Moves the end to the last millisecond of its day in the default zone, so 10:30
                // on a date becomes 23:59:59.999 on that date.
                val dateTime = DateTime(endTime).millisOfDay().withMaximumValue()
                endTime = dateTime.millis
                tvSelectEndtime?.text = formatDate(endTime)
            }
            // The repeat and reminder row is hidden in all-day mode and shown again when the
            // switch is turned off.
            rlRemindeRepeat?.visibility = View.GONE
        } else {
            if (startTime != 0L) {
                tvSelectStarttime?.text = formatDateTime(startTime)
            }

            if (endTime != 0L) {
                // Turning all-day off only reformats the labels. An end time already moved to the
                // end of its day stays there.
                tvSelectEndtime?.text = formatDateTime(endTime)
            }
            rlRemindeRepeat?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is its own listener, so each flip of remindSwitch runs onCheckedChanged
        // above.
        remindSwitch?.setOnCheckedChangeListener(this)
        btnDelete?.visibility = View.GONE
        tvSelectRemindeTime?.text = resources.getString(R.string.five_minutes_before)
    }

    @OnClick(
        R.id.iv_schedule_back,
        R.id.tv_schedule_down,
        R.id.ll_select_starttime,
        R.id.ll_select_endtime,
        R.id.rl_reminde_repeat,
        R.id.rl_reminde_time)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_schedule_back -> finish()
            R.id.tv_schedule_down -> {
                // A blank title stops the save with a toast, before any time checks run.
                val title = etRemindTitle?.text.toString()
                if (title.isEmpty()) {
                    Toast.makeText(this, R.string.schedule_tip_no_tilte, Toast.LENGTH_SHORT).show()
                    return
                }
                val startTime1 = tvSelectStarttime?.text.toString()
                val endTime1 = tvSelectEndtime?.text.toString()
                // A start time counts as missing while its label still shows the placeholder text.
                if (startTime1 == resources.getString(R.string.from_time)) {
                    Toast.makeText(this, getString(R.string.select_schedule_start),
                        Toast.LENGTH_SHORT).show()
                    return
                }
                if (allDay == 1) {
                    // All-day schedules must have an explicit end. Timed ones without an end get a
                    // default instead.
                    if (endTime1 == resources.getString(R.string.end_time)) {
                        Toast.makeText(this, getString(R.string.select_schedule_end),
                            Toast.LENGTH_SHORT).show()
                        return
                    }
                } else {
                    if (endTime1 == resources.getString(R.string.end_time)) {
                        // 3600 * 1000 = 3,600,000 ms, so the end becomes one hour after the start.
                        endTime = startTime + 3600 * 1000
                    }


                }
                val remind = ScheduleCreate()
                remind.title = title
                remind.allDay = java.lang.Long.toString(allDay.toLong())
                remind.startDate = startTime
                remind.endDate = endTime
                remind.repeatDay = repeatDay
                remind.remind = remindStr
                remind.note = etRemindNote?.text.toString()
                // The request is composed with this activity and subscribed with an
                // AddScheduleRemindObserver built from it.
                d0.a().createSchedule(remind)
                    .compose(d0.a(this, true))
                    .subscribe(
                        AddScheduleRemindObserver(this))
            }
            R.id.ll_select_starttime -> {
                // The current all-day flag decides whether a date-and-time picker or a date-only
                // picker opens. The true argument marks the start field.
                if (allDay == 0) {
                    initDateTimePicker(true)
                    val dialog1 = dateTimePickerDialog()
                    dialog1!!.show()
                } else {
                    initDatePicker(true)
                    val dialog = datePickerDialog()
                    dialog!!.show()
                }
            }
            R.id.ll_select_endtime -> {
                if (allDay == 0) {
                    initDateTimePicker(false)
                    val dialog1 = dateTimePickerDialog()
                    dialog1!!.show()
                } else {
                    initDatePicker(false)
                    val dialog = datePickerDialog()
                    dialog!!.show()
                }
            }
            R.id.rl_reminde_repeat -> {
                val intent = Intent(this, RepeatActivity::class.java)
                // Passes the current weekday selection. The answer is handled by result code 2 in
                // onActivityResult.
                intent.putIntegerArrayListExtra("repeat", repeatDays)
                startActivityForResult(intent, 0x1008)
            }
            R.id.rl_reminde_time -> {
                val setActivity = Intent(this, ReminderActivity::class.java)
                // Sends the current reminder minutes as an Int. The answer comes back under result
                // code 4.
                setActivity.putExtra("reminder", remindStr.toInt())
                startActivityForResult(setActivity, 0x1007)
            }
            else -> {
            }
        }
    }
}
