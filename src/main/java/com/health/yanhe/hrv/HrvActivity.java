/*
 * Shows one day's HRV record: a heart curve, a scatter chart of consecutive value pairs, a grade
 * marker and the measured time span, or an empty state when the day has no record. loadData reads
 * selectedDate, queries that day's stored records and fills every view from the first one.
 * onCreate wires the date arrows, back button, calendar dialog and image list, then loads once.
 * onDateSelected and the inherited date navigation change selectedDate and load again. Tapping an
 * image item opens an explanation dialog built from parallel arrays on HrvImageAdapter.
 */
package com.health.yanhe.hrv;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.health.yanhe.BaseTimeActivity;
import com.health.yanhe.adapter.HrvImageAdapter;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HeartEntry;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.HrvDataEntityDao;
import com.health.yanhe.fragments.DataBean.HrvEntry;
import com.health.yanhe.views.HeartView;

import d.z.d0;

import com.qmuiteam.qmui.layout.IQMUILayout;
import app.databinding.HrvActivityBinding;
import app.DateSelectListener;
import app.bus.DbHelper;
import app.hrv.HrvGradeMarker;
import app.ui.DialogDismissClickListener;
import app.ui.DialogViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;

public class HrvActivity extends BaseTimeActivity<HrvActivityBinding> implements DateSelectListener, HeartView.TipListener {

    /**
     * Pattern used for the start and end times on the curve and in the time label.
     */
    public String timeFormat = "HH:mm";
    /**
     * Holds the explanation dialog opened most recently.
     */
    public DialogViewHolder currentDialog;

    @Override
    public void loadData() {
        // Day bounds in seconds: the start of the day and the last millisecond of the day, each
        // divided by 1000.
        long timestart = selectedDate.withTimeAtStartOfDay().getMillis() / 1000;
        long timeend = selectedDate.millisOfDay().withMaximumValue().getMillis() / 1000;

        // Only the first element of the result is used as the day's record.
        List<HrvDataEntity> listInDb = DbHelper.queryDescRange(
                HrvDataEntity.class,
                HrvDataEntityDao.Properties.DayTimestamp,
                HrvDataEntityDao.Properties.UserId,
                timestart,
                timeend
        );
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        binding.commTimeLayout.tvTime.setVisibility(listInDb.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (!listInDb.isEmpty()) {
            binding.group.setVisibility(View.GONE);
            binding.layoutRoot.setVisibility(View.VISIBLE);
            HrvDataEntity contentBean = listInDb.get(0);
            String[] hrvString = contentBean.getHrvsArray();
            final int len = hrvString.length;
            // buildHeartEntries also writes the last point's value into tvValue.
            binding.heartView.setData(buildHeartEntries(contentBean));
            // pair each value with the next one
            ArrayList<HrvEntry> entries = new ArrayList<>();
            // Pairs each value with the next one, so n values give n-1 points, e.g. [50,60,55]
            // gives (50,60) and (60,55). Zero or one value gives no points. A value that is not
            // numeric throws NumberFormatException.
            for (int index = 0; index < len - 1; index++) {
                float leftVal = Float.parseFloat(hrvString[index]);
                float rightVal = Float.parseFloat(hrvString[index + 1]);
                entries.add(new HrvEntry(leftVal, rightVal));
            }
            binding.hrvLayout.chart.setData(entries);

            int grade = contentBean.getGrade();
            // Only grades 1 to 100 are shown. Any other grade hides the footer marker and puts the
            // placeholder in tvUnit.
            if (grade <= 0 || grade > 100) {
                binding.viewFooter.setVisibility(View.GONE);
                binding.tvUnit.setText(R.string.health_default_value);
            } else {
                binding.tvUnit.setText(grade + "");
                // Posted so the marker runs on the UI thread after the footer's pending layout
                // work.
                binding.viewFooter.post(new HrvGradeMarker(this, contentBean));
            }

            // Start and end times are stored in seconds and are converted to milliseconds here.
            DateTime startdayTime = new DateTime(contentBean.getStartTime() * 1000);
            DateTime enddayTime = new DateTime(contentBean.getEndTime() * 1000);
            //显示曲线end
            binding.heartView.setEndTime(enddayTime.toString(timeFormat));
            binding.heartView.setStartTime(startdayTime.toString(timeFormat));

            binding.commTimeLayout.tvTime.setText(startdayTime.toString(timeFormat) + "-" + enddayTime.toString(timeFormat));
            Log.e("devtest", "end hrv");
        } else {
            // The empty state resets every view, so the previous day's values do not stay on
            // screen.
            binding.group.setVisibility(View.VISIBLE);
            binding.layoutRoot.setVisibility(View.GONE);
            binding.tvValue.setText(R.string.health_default_value);
            binding.tvUnit.setText(R.string.health_default_value);
            binding.viewFooter.setVisibility(View.GONE);
            // buildHeartEntries(null) returns an empty list and does not touch tvValue, which
            // keeps the placeholder set above.
            binding.heartView.setData(buildHeartEntries(null));
            binding.heartView.setEndTime("");
            binding.heartView.setStartTime("");
            ArrayList<HrvEntry> entries = new ArrayList<>();

            binding.hrvLayout.chart.setData(entries);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HrvActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Defaults to now when no date has been set.
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }

        TextView tvSelectedDate = binding.getRoot().findViewById(R.id.tv_selected_date);
        tvSelectedDate.setText(selectedDate.toString(dateFormat));
        View prevButton = binding.getRoot().findViewById(R.id.icon_calendar_chooes_left);
        prevButton.setOnClickListener(this::onPrevClick);
        View nextButton = binding.getRoot().findViewById(R.id.icon_calendar_chooes_right);
        nextButton.setOnClickListener(this::onNextClick);
        View backButton = binding.getRoot().findViewById(R.id.iv_back);
        backButton.setOnClickListener(this::onBackClick);

        binding.heartView.setVisibility(View.VISIBLE);
        binding.heartView.setTipListen(this);
        d0.a((IQMUILayout) binding.layoutRoot);

        LinearLayoutManager managerHorizontal = new LinearLayoutManager(HrvActivity.this);
        managerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(managerHorizontal);
        HrvImageAdapter hrvImageAdapter = new HrvImageAdapter(HrvActivity.this);
        // position indexes three parallel arrays, so each must have an entry for every adapter
        // item.
        hrvImageAdapter.itemClickListener = position -> {
            DialogViewHolder dialog = new DialogViewHolder(this, HrvImageAdapter.TITLES[position], HrvImageAdapter.IMAGES_ALT[position], HrvImageAdapter.DESCRIPTIONS[position]);
            // Inflated with no parent, because the Dialog becomes the view's owner through
            // setContentView.
            View contentView = LayoutInflater.from(dialog.context).inflate(R.layout.image_scatter_dialog, null);
            dialog.buttonBar = contentView.findViewById(R.id.lLayout_bg);
            dialog.titleView = contentView.findViewById(R.id.tv_title);
            dialog.closeButton = contentView.findViewById(R.id.iv_image);
            dialog.messageView = contentView.findViewById(R.id.tv_content);
            dialog.iconButton = contentView.findViewById(R.id.iv_close);
            dialog.dialog = new Dialog(dialog.context, R.style.AlertDialogStyle);
            dialog.dialog.setContentView(contentView);
            // Width is 270dp in pixels, and -2 is WRAP_CONTENT for the height.
            dialog.buttonBar.setLayoutParams(new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(dialog.context, 270.0F), -2));
            dialog.iconButton.setOnClickListener(new DialogDismissClickListener(dialog));
            currentDialog = dialog;
            // The dialog's left, right and top fields supply the title text, the message text and
            // the image resource.
            dialog.titleView.setText(dialog.left);
            dialog.messageView.setText(dialog.right);
            dialog.closeButton.setBackgroundResource(dialog.top);
            dialog.dialog.show();
        };
        binding.recyclerView.setAdapter(hrvImageAdapter);
        binding.ivIcon.setOnClickListener(this::showCalendarDialog);
        loadData();
    }


    @Override
    public void onDateSelected(Calendar calendar) {
        // The picked calendar day becomes selectedDate; the label is updated and the data is
        // reloaded for that day.
        this.selectedDate = new DateTime(calendar.getTimeInMillis());
        binding.commTimeLayout.tvDate.setText(this.selectedDate.toString(dateFormat));
        loadData();
    }


    public List<HeartEntry> buildHeartEntries(HrvDataEntity hrvData) {
        // Null input returns an empty list and leaves tvValue unchanged.
        if (hrvData == null) return new ArrayList<>();
        List<HeartEntry> list = new ArrayList<>();
        String[] timesString = hrvData.getTimesArray();
        ArrayList<Integer> xValue = new ArrayList<>(timesString.length);
        new SimpleDateFormat("HH:mm");

        // at most 200 points, sampled evenly when there are more
        if (timesString.length <= 200) {
            for (int i = 0; i < timesString.length; i++) {
                xValue.add(i, i);
            }
        } else {
            float count = (float) timesString.length / 200;
            int interVal = (int) Math.ceil(count);
            for (int i = 0, j = 0; j < timesString.length; j += interVal, i++) {
                xValue.add(i, i);
            }
        }

        String[] hrvsString = hrvData.getHrvsArray();
        ArrayList<Integer> yValue = new ArrayList<>();
        if (hrvsString.length <= 200) {
            for (int i = 0; i < hrvsString.length; i++) {
                // Zero values are skipped to avoid dividing by zero, so yValue can be shorter than
                // xValue. Each remaining value v becomes 60000 / v in integer division, e.g. 800
                // gives 75.
                if (Integer.parseInt(hrvsString[i].trim()) != 0) {
                    yValue.add(60000 / Integer.parseInt(hrvsString[i].trim()));
                }
            }
        } else {
            // Uses the same step rule as the times, applied to the HRV array on its own.
            float count = (float) hrvsString.length / 200;
            int interVal = (int) Math.ceil(count);
            for (int i = 0; i < hrvsString.length; i += interVal) {
                if (Integer.parseInt(hrvsString[i].trim()) != 0) {
                    yValue.add(60000 / Integer.parseInt(hrvsString[i].trim()));
                }
            }
        }
        // Points are paired by index up to the shorter list; e.g. 10 x values and 8 y values give
        // 8 entries.
        int size = Math.min(xValue.size(), yValue.size());
        for (int i = 0; i < size; i++) {
            list.add(new HeartEntry(xValue.get(i), yValue.get(i)));
        }
        if (!list.isEmpty()) {
            // tvValue shows the y value of the last point.
            binding.tvValue.setText(list.get(list.size() - 1).getOy() + "");
        }
        return list;
    }

    @Override
    public void onPointSelected(String valueX, int valueY) {
        //chart select
        binding.tvValue.setText(valueX);
    }


}
