/*
 * Edits an existing schedule passed in as the "scheduleData" extra. onCreate fills the form fields
 * it shares with ScheduleActivity (allDay, startDate/endDate, selectedRepeatDays, repeatDay,
 * reminderMinutes/remindMinutes) from that object. The user changes values through date/time
 * dialogs and two child screens, whose results come back through onActivityResult. Saving writes
 * the fields back into the same object and sends it through d0.a(); delete sends only its id.
 * onCreate must run first, because it sets schedule and every later path dereferences it with !!.
 */
package com.health.yanhe.calendar.schedule.add

import android.content.Intent
import app.alarm.ui2.EditScheduleResultObserver
import app.alarm.ui2.EditScheduleToastObserver
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import butterknife.OnClick
import com.health.yanhe.calendar.bean.NewSchedule
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.ScheduleDel
import d.z.d0
import java.util.Collections

class EditScheduleActivity : ScheduleActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Set only in onCreate; if the extra is missing, the !! at the start-time conversion throws.
     */
    private var schedule: NewSchedule? = null
    private var scheduleId: Int? = 0
    /**
     * Branches on resultCode rather than requestCode. Code 2 brings back repeat days and code 4
     * brings back reminder minutes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            val stringBuilder = StringBuilder()
            // Assumes the child screen always returns an intent; a null data here throws.
            val result = data!!.getIntegerArrayListExtra("repeat") as ArrayList<Int>
            // Clearing first makes the returned list replace the old selection instead of merging
            // with it.
            selectedRepeatDays!!.clear()
            selectedRepeatDays!!.addAll(result)
            if (!selectedRepeatDays!!.isEmpty()) {
                // Sorting orders only the labels; repeatDay is built from the unsorted result. A
                // return of [3,1] shows the Wednesday label after the Monday one but stores "3,1".
                Collections.sort(selectedRepeatDays)
                for (i in selectedRepeatDays!!) {
                    when (i) {
                        1 -> stringBuilder.append(resources.getString(R.string.title_mon_out)).append(",")
                        2 -> stringBuilder.append(resources.getString(R.string.title_tue_out)).append(",")
                        3 -> stringBuilder.append(resources.getString(R.string.title_wed_out)).append(",")
                        4 -> stringBuilder.append(resources.getString(R.string.title_thu_out)).append(",")
                        5 -> stringBuilder.append(resources.getString(R.string.title_fri_out)).append(",")
                        6 -> stringBuilder.append(resources.getString(R.string.title_sat_out)).append(",")
                        7 -> stringBuilder.append(resources.getString(R.string.title_sun_out)).append(",")
                        else -> {
                        }
                    }
                }
                // "[1, 2, 3]" -> "1,2,3"
                repeatDay = result.toString().replace(" ", "")
                repeatDay = repeatDay.substring(1, (repeatDay).length - 1)

                // All seven days show the everyday label; otherwise the joined labels are shown
                // with the last comma cut off.
                if (selectedRepeatDays!!.size == 7) tvSelectRepeatDay!!.text =
                    resources.getString(R.string.repeat_everyday) else {
                    // drop the trailing separator
                    tvSelectRepeatDay!!.text =
                        stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
                }
            } else {
                // An empty selection stores an empty repeatDay and shows the never label.
                repeatDay = ""
                tvSelectRepeatDay!!.text = resources
                    .getString(R.string.never)
            }
        }

        if (resultCode == 4) {
            // Keeps the minutes both as a string, parsed again on save, and as an Int, sent to
            // ReminderActivity. A missing extra counts as 0.
            reminderMinutes = "" + data!!.getIntExtra("reminder", 0)
            remindMinutes = reminderMinutes!!.toInt()
            // "0" shows the no-reminder prompt; any other value fills the x_minutes_before
            // pattern, e.g. 15 becomes that text with 15.
            tvSelectRemindeTime!!.text =

                if ("0" == reminderMinutes)
                    resources.getString(R.string.prompt_reminder)
                else
                    java.lang.String.format(resources.getString(R.string.x_minutes_before), remindMinutes)
        }

    }


    /**
     * Maps the switch to allDay 1/0 and hides the repeat/reminder row for all-day schedules.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        allDay = if (isChecked) 1 else 0
        if (isChecked) {
            rlRemindeRepeat!!.visibility = View.GONE
        } else {
            rlRemindeRepeat!!.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The listener is attached before isChecked is set below. Setting it to true there also
        // runs onCheckedChanged, which writes the same allDay and visibility again.
        remindSwitch!!.setOnCheckedChangeListener(this)
        btnDelete!!.visibility = View.VISIBLE
        tvScheduleRemind!!.text = resources.getString(R.string.schedule_detail_edit)
        schedule = intent.getParcelableExtra("scheduleData")
        scheduleId = schedule?.scheduleId

        // Stored times are in seconds, and the form works in milliseconds: 1200 becomes 1200000.
        startDate = schedule!!.startTime * 1000L
        endDate = schedule!!.endTime * 1000L
        etRemindTitle!!.setText(schedule!!.title)
        allDay = schedule!!.allDay
        // Disabling the switch keeps the user from changing the all-day mode while editing.
        remindSwitch!!.isEnabled = false

        // All-day schedules show dates only and hide the repeat/reminder row; timed ones show
        // times.
        if (schedule!!.allDay == 1) {
            remindSwitch!!.isChecked = true
            rlRemindeRepeat!!.visibility = View.GONE
            tvSelectStarttime!!.text = formatDate(schedule!!.startTime * 1000L)
            tvSelectEndtime!!.text = formatDate(schedule!!.endTime * 1000L)


        } else {
            remindSwitch!!.isChecked = false
            rlRemindeRepeat!!.visibility = View.VISIBLE
            tvSelectStarttime!!.text = formatTime(schedule!!.startTime * 1000L)
            tvSelectEndtime!!.text = formatTime(schedule!!.endTime * 1000L)
        }

        var repeatDays = StringBuilder()
        // repeatDay is a comma-separated list of day numbers 1–7. Each known number adds its label
        // and its number in stored order, and other tokens are skipped, so "1,3" yields the Monday
        // and Wednesday labels and [1,3].
        var typelitt = schedule!!.repeatDay.split(",")

        for (repeatDay in typelitt) {
            when (repeatDay) {
                "1" -> {
                    repeatDays.append(resources.getString(R.string.title_mon_out)).append(",")
                    selectedRepeatDays!!.add(1)
                }
                "2" -> {
                    repeatDays.append(resources.getString(R.string.title_tue_out)).append(",")
                    selectedRepeatDays!!.add(2)
                }
                "3" -> {
                    repeatDays.append(resources.getString(R.string.title_wed_out)).append(",")
                    selectedRepeatDays!!.add(3)
                }
                "4" -> {
                    repeatDays.append(resources.getString(R.string.title_thu_out)).append(",")
                    selectedRepeatDays!!.add(4)
                }
                "5" -> {
                    repeatDays.append(resources.getString(R.string.title_fri_out)).append(",")
                    selectedRepeatDays!!.add(5)
                }
                "6" -> {
                    repeatDays.append(resources.getString(R.string.title_sat_out)).append(",")
                    selectedRepeatDays!!.add(6)
                }
                "7" -> {
                    repeatDays.append(resources.getString(R.string.title_sun_out)).append(",")
                    selectedRepeatDays!!.add(7)
                }
                else -> {
                }
            }
        }

        // With no recognized day, the never label is shown.
        if (TextUtils.isEmpty(repeatDays)) {
            tvSelectRepeatDay!!.text = resources.getString(R.string.never)
        } else {
            if (selectedRepeatDays!!.size == 7) tvSelectRepeatDay!!.text =
                resources.getString(R.string.repeat_everyday) else {
                tvSelectRepeatDay!!.text =
                    repeatDays.toString().substring(0, repeatDays.toString().length - 1)
            }
        }


        // Only 0, 5, 10, 15, 30 and 60 have their own labels. Any other value shows the
        // five-minute label, while reminderMinutes below still keeps the real number.
        when (schedule!!.remind) {
            0
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.prompt_reminder)
            5
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.five_minutes_before)
            10
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.ten_minutes_before)
            15
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.fifteen_minutes_before)
            30
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.thirty_minutes_before)
            60
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.sixty_minutes_before)

            else
            -> tvSelectRemindeTime!!.text = resources.getString(R.string.five_minutes_before)

        }
            // Always non-empty here, so saving re-parses it even if the reminder screen is never
            // opened.
            reminderMinutes = "${schedule!!.remind}"
        remindMinutes = schedule!!.remind
        // Copied unchanged, so saving writes the stored string back unless the repeat screen
        // returns new days.
        repeatDay = (schedule!!.repeatDay) + ""
        etRemindNote!!.setText(schedule!!.note)



    }

    @OnClick(
        R.id.iv_schedule_back, R.id.tv_schedule_down, R.id.ll_select_starttime,
        R.id.ll_select_endtime,
        R.id.rl_reminde_repeat,
        R.id.rl_reminde_time,
        R.id.btn_delete
    )
    /**
     * One ButterKnife handler for all the ids listed above, dispatched on the clicked view's id.
     */
    fun onViewClicked(view: View) {
        val id = view.id
        when (id) {

            R.id.btn_delete -> {

                val scheduleDel = ScheduleDel()
                // The id is sent as a string; EditScheduleResultObserver handles the response.
                scheduleDel.setScheduleId("" + scheduleId)

                d0.a().deleteSchedule(scheduleDel).compose(d0.a(this, true))
                    .subscribe(EditScheduleResultObserver(this))
            }
            R.id.iv_schedule_back -> finish()
            R.id.ll_select_starttime -> {
                // Timed schedules get a time dialog and all-day ones a date dialog. The flag is
                // true for the start field and false for the end field.
                if (allDay == 0) {
                    setTimeSelection(true)
                    val dialog = createTimeDialog()
                    dialog!!.show()

                } else {
                    setDateSelection(true)
                    val dialog = createDateDialog()
                    dialog!!.show()
                }
            }
            R.id.rl_reminde_repeat -> {
                val intent = Intent(this@EditScheduleActivity, RepeatActivity::class.java)
                // The "repeat" extra is sent only when days are selected, so an empty selection
                // sends none.
                if (!selectedRepeatDays!!.isEmpty()) {
                    intent.putIntegerArrayListExtra("repeat", selectedRepeatDays)
                }
                // The request codes 4104 and 4103 are not checked on return; onActivityResult
                // matches the result codes 2 and 4.
                startActivityForResult(intent, 4104)
            }
            R.id.rl_reminde_time -> {
                val intent = Intent(this@EditScheduleActivity, ReminderActivity::class.java)
                // Sends the current minutes as "reminder"; the chosen value returns with result
                // code 4.
                intent.putExtra("reminder", remindMinutes)
                startActivityForResult(intent, 4103)
            }
            R.id.ll_select_endtime -> {
                if (allDay == 0) {
                    setTimeSelection(false)
                    val dialog = createTimeDialog()
                    dialog!!.show()
                } else {
                    setDateSelection(false)
                    val dialog = createDateDialog()
                    dialog!!.show()
                }
            }

            R.id.tv_schedule_down -> {

                val title = etRemindTitle!!.text.toString()
                val titleList = title

                // An empty title stops the save with a toast; a title of only spaces passes.
                if (titleList.isEmpty()) {
                    Toast.makeText(this, R.string.schedule_tip_no_tilte, Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                val startTime = tvSelectStarttime!!.text.toString()
                val endTime = tvSelectEndtime!!.text.toString()
                val repeat = tvSelectRepeatDay!!.text
                // If the start label still shows the from_time placeholder, no start was ever
                // chosen.
                if (startTime == resources.getString(R.string.from_time)) {
                    Toast.makeText(this, getString(R.string.select_schedule_start), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (allDay == 1) {
                    if (startTime == resources.getString(R.string.end_time)) {
                        Toast.makeText(this, getString(R.string.select_schedule_end), Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                } else {
                    if (endTime == resources.getString(R.string.end_time)) {
                        // A timed schedule with no end chosen lasts one hour: a start of 1200000
                        // gives an end of 4800000.
                        endDate = startDate + 60 * 60 * 1000
                    }
                }

                // Mutates the same parcelable object. Start and end go into startDate/endDate in
                // milliseconds; startTime/endTime, read in onCreate, are not updated here.
                schedule!!.title = title
                schedule!!.allDay = allDay

                schedule!!.startDate=startDate
                schedule!!.endDate=endDate

                schedule!!.repeatDay = repeatDay
                var ValueOfReminderMinutes=reminderMinutes
                // Both places in this class fill reminderMinutes from an Int, so toInt gets
                // digits; when it is empty, the old remind is kept.
                if (!TextUtils.isEmpty(ValueOfReminderMinutes)) {
                    schedule!!.remind = ValueOfReminderMinutes!!.toInt()
                }
                schedule!!.note = etRemindNote!!.text.toString()

                // Sends the whole updated object; EditScheduleToastObserver handles the response.
                d0.a().editSchedule(schedule!!).compose(d0.a(this, true))
                    .subscribe(EditScheduleToastObserver(this))

            }
        }
    }
}
