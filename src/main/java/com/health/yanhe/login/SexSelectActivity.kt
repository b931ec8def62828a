/*
 * Collects a sex choice and a birth date, then starts SetHeightWeightActivity with them as the
 * "sexId" and "birthDate" extras. ButterKnife binds the views and routes taps to onViewClicked.
 * The two sex icons go through selectSex, which updates the sex field and the highlight. The birth
 * label opens a date picker that is built once in onCreate; its confirm callback overwrites
 * birthDate and the label text. The activity adds itself to App's activityList in onCreate and
 * removes itself in onDestroy.
 */
package com.health.yanhe.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.health.yanhe.App
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import d.z.d0
import org.joda.time.DateTime

class SexSelectActivity : BaseActivity() {
    /**
     * 0 means the man option and 1 the woman option, as set by selectSex; it is sent unchanged as
     * the "sexId" extra.
     */
    var sex = 0

    @BindView(R.id.iv_man)
    @JvmField
    internal var ivMan: ImageView? = null

    @BindView(R.id.iv_woman)
    @JvmField
    internal var ivWoman: ImageView? = null


    @BindView(R.id.tv_man)
    @JvmField
    internal var tvMan: TextView? = null

    @BindView(R.id.tv_woman)
    @JvmField
    internal var tvWoman: TextView? = null


    @BindView(R.id.iv_back)
    internal lateinit var ivBack: ImageView

    @BindView(R.id.tv_select_birth)
    @JvmField
    internal var tvSelectBirth: TextView? = null
    /**
     * Epoch milliseconds that are sent on next; the value from the init block stays until the
     * picker confirms a date.
     */
    internal var birthDate: Long
    internal lateinit var pickerDialog: CardDatePickerDialog

    /**
     * Takes the current instant and replaces only the year and month, so day and time of day are
     * kept: created on 15 June at 10:00, the default becomes 15 January 1980 at 10:00 local time.
     */
    init {
        var dt = DateTime()
        dt = dt.withYear(1980)
        dt = dt.withMonthOfYear(1)
        birthDate = (dt.millis)
    }

    @OnClick(R.id.iv_next, R.id.iv_man, R.id.iv_woman, R.id.tv_select_birth)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_man -> selectSex(0)

            R.id.iv_woman -> selectSex(1)

            // Sends whatever is current, so a user who never opens the picker passes the default
            // date from the init block.
            R.id.iv_next -> {
                val intent = Intent(applicationContext, SetHeightWeightActivity::class.java)
                intent.putExtra("sexId", sex)
                intent.putExtra("birthDate", birthDate)
                startActivity(intent)
            }

            R.id.tv_select_birth -> pickerDialog.show()
        }


    }

    /**
     * Any index other than 0 or 1 changes nothing. The non-null assertions rely on
     * ButterKnife.bind having already run in onCreate.
     */
    fun selectSex(index: Int) {
        when (index) {
            0 -> {
                sex = 0
                ivMan!!.setImageResource(R.drawable.image_man_sel)
                ivWoman!!.setImageResource(R.drawable.image_woman_nor)
                tvMan!!.setTextColor(resources.getColor(R.color.colorAccent))
                tvWoman!!.setTextColor(resources.getColor(R.color.black))
            }
            1 -> {
                sex = 1
                ivWoman!!.setImageResource(R.drawable.image_woman_sel)
                ivMan!!.setImageResource(R.drawable.image_man_nor)
                tvMan!!.setTextColor(resources.getColor(R.color.black))
                tvWoman!!.setTextColor(resources.getColor(R.color.colorAccent))
            }
        }
    }


    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sex_select)
        ButterKnife.bind(this)
        application.let { (it as App).activityList.add(this) }
        // Makes the icons and colours match the initial sex value of 0 before any tap.
        selectSex(0)

        val initDay = mutableListOf(0, 1)
        val builder = CardDatePickerDialog.builder(this)
        builder.setTitle(getString(R.string.birthday))
        builder.setDisplayType(initDay)
        builder.setBackGroundModel(2)
        builder.showBackNow(false)
        // The picker is limited to dates from epoch 0 up to now, so no future birth date can be
        // chosen.
        builder.setMaxTime(System.currentTimeMillis())
        builder.setThemeColor(0)
        builder.setMinTime(0L)
        builder.setDefaultTime(0L)
        builder.setWrapSelectorWheel(false)
        builder.setAssistColor(0)
        builder.showDateLabel(true)
        builder.showFocusDateInfo(true)
        // On confirm, the chosen millis become the value sent on next, and the label shows the
        // text that d0.a builds from them.
        builder.setOnChoose(getString(R.string.sure)) { millis: Long ->
            birthDate = millis
            tvSelectBirth?.setText(d0.a(millis))
        }
        builder.setOnCancel(getString(R.string.cancel)) { ->
            // Nothing to do on cancel
        }
        pickerDialog = builder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the add in onCreate so the App's list does not keep a destroyed activity.
        application.let { (it as App).activityList.remove(this@SexSelectActivity) }

    }

}
