/*
 * Detail screen for one workout, picked by index from the list passed in the intent extras.
 * Distance, sport type, start time, pace, steps, heart rate, calories and duration go into the
 * view-binding items. The distance unit label is set in every case, and the user's avatar is
 * reloaded circle-cropped whenever the observed current user has a non-empty image URL.
 */
package com.health.yanhe.sport;

import android.os.Bundle;
import android.text.TextUtils;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.databinding.SportDetailBinding;
import app.sport.stats.SportDetailImageTarget;
import app.util.DeviceDataViewModel;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SportDetailActivity extends BaseActivity {

    public SportDetailBinding binding;
    /**
     * The workouts passed under the "listData" extra; only the entry at position is shown.
     */
    public ArrayList<TodaySport> sports;
    /**
     * Read from the "position" extra, with a default of -1 when the extra is absent.
     */
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(view -> finish());

        sports = getIntent().getParcelableArrayListExtra("listData");
        position = getIntent().getIntExtra("position", -1);
        // Fields are filled only when a non-empty list arrives; otherwise only the back button,
        // the unit label and the avatar are set up.
        if (sports != null && !sports.isEmpty()) {
            TodaySport sport = sports.get(position);
            // Dividing by 1000.0 forces floating-point division, so 2345 gives 2.345 before
            // formatTwoDecimal.
            binding.sportDistance.setText(UnitConverterUtils.formatDistanceString(MiscUtils.formatTwoDecimal(sport.getRunningDistance() / 1000.0)));
            // Type codes 0, 1 and 2 pick the label and icon; any other code leaves both unchanged.
            switch (sport.getSportType()) {
                case 0:
                    binding.sportType.setText(getResources().getString(R.string.outdoor_walk));
                    binding.ivRun.setImageResource(R.drawable.icon_outdoorwalk2);
                    break;
                case 1:
                    binding.sportType.setText(getResources().getString(R.string.indoor_running));
                    binding.ivRun.setImageResource(R.drawable.icon_indoorrunning2);
                    break;
                case 2:
                    binding.sportType.setText(getResources().getString(R.string.outdoor_running));
                    binding.ivRun.setImageResource(R.drawable.icon_outdoorrunning2);
                    break;
                default:
                    break;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Seconds are scaled to milliseconds and printed in the device's default time zone.
            binding.sportTime.setText(format.format(sport.getDayTimestamp() * 1000L));

            // Speed is split into minutes and seconds, so 365 gives 6 and 5, shown as 06'05''. The
            // "00" pattern pads to two digits but does not cut longer values.
            int sport_average_speed_m = sport.getSpeed() / 60;
            DecimalFormat df = new DecimalFormat("00");
            String average_speed_mStr = df.format(sport_average_speed_m);

            int sport_average_speed_s = sport.getSpeed() % 60;
            DecimalFormat df1 = new DecimalFormat("00");
            String average_speed_sStr = df1.format(sport_average_speed_s);
            binding.sportDetailItem3.value.setText(average_speed_mStr + "'" + average_speed_sStr + "''");
            binding.sportDetailItem3.icon.setImageResource(R.drawable.icon_sport_pace);
            binding.sportDetailItem3.label.setText(R.string.average_speed);

            // Concatenating with an empty string passes text, because setText with an int would be
            // treated as a resource id.
            binding.sportDetailItem2.value.setText(sport.getStepNum() + "");
            binding.sportDetailItem2.icon.setImageResource(R.drawable.icon_sport_step);
            binding.sportDetailItem2.label.setText(R.string.steps);

            binding.sportDetailItem5.value.setText(sport.getAverage_heart_rate() + "");
            binding.sportDetailItem5.icon.setImageResource(R.drawable.icon_sport_hr);
            binding.sportDetailItem5.label.setText(R.string.average_heart_rate);

            binding.sportDetailItem4.value.setText(sport.getHeat() + "");
            binding.sportDetailItem4.icon.setImageResource(R.drawable.icon_sport_calories);
            binding.sportDetailItem4.label.setText(R.string.kcals);

            // Duration in seconds becomes HH:MM:SS, for example 3725 gives 1 hour, 2 minutes and 5
            // seconds, shown as 01:02:05.
            int sportTime = Integer.parseInt(sport.getDuration() + "");
            StringBuffer timeStr = new StringBuffer();
            int hour = (int) (sportTime / 3600);
            // A zero is prefixed only below 10; hours of 100 or more print all their digits.
            timeStr.append(hour >= 10 ? "" : "0").append(hour).append(":");
            int minute = (int) (sportTime % 3600) / 60;
            timeStr.append(minute >= 10 ? "" : "0").append(minute).append(":");
            int second = sportTime % 60;
            timeStr.append(second >= 10 ? "" : "0").append(second);
            binding.sportDetailItem1.value.setText(timeStr.toString());
            binding.sportDetailItem1.icon.setImageResource(R.drawable.icon_sport_time);
            binding.sportDetailItem1.label.setText(R.string.sport_total_time);
        }

        binding.tvUnit.setText(UnitConverterUtils.getDistanceUnit());

        // Each user value the observer receives triggers an avatar load. TextUtils.isEmpty treats
        // a null URL as empty, so no load starts in that case.
        DeviceDataViewModel.ViewModelHolder.instance.currentUser.observe(this, user -> {
            if (TextUtils.isEmpty(user.getHeadImgUrl())) return;
            // The circle-cropped image is delivered into SportDetailImageTarget rather than
            // directly into a view.
            Glide.with(this)
                    .load(user.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(new SportDetailImageTarget(this));
        });
    }
}
