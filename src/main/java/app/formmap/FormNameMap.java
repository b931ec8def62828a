/*
 * Static lookup tables, filled once when the class loads, map health data bean classes to a body
 * name and a form name; the heart-rate, heat and step types each have two bean classes that share
 * one name. forms lists nine form names as plain strings.
 */
package app.formmap;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HistoryHeatData;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.WeightBean;

import java.util.HashMap;

public class FormNameMap {
	public static HashMap<Class<?>, String> bodyNames = new HashMap<>();
	public static HashMap<Class<?>, String> formNames = new HashMap<>();
	/**
	 * Final alias to the same map object, so entries put through either name show up in both, but
	 * reassigning formNames would not move this alias.
	 */
	public static final HashMap<Class<?>, String> _formNames = formNames;
	public static final String[] forms = new String[]{"BloodPressureForm","HrvForm",
			"BloodOxForm","HeartRateForm","SportForm","HeatForm","StepForm",
			"SleepForm","WeightList"};

	static {

		// WeightBean is the only type whose body name does not follow the WS...Body pattern.
		bodyNames.put(BloodPressure.class, "WSBloodPressureBody");
		bodyNames.put(HrvDataEntity.class, "WSHrvBody");
		bodyNames.put(BloodOxygenBean.class, "WSBloodOxBody");
		bodyNames.put(HartRatesBean.class, "WSHeartRateBody");
        bodyNames.put(HartRateSingleData.class, "WSHeartRateBody");
		bodyNames.put(TodaySport.class, "WSSportBody");
		bodyNames.put(HistoryHeatData.class, "WSHeatBody");
		bodyNames.put(SingleHeatData.class, "WSHeatBody");
        bodyNames.put(StepHistory.class, "WSStepBody");
        bodyNames.put(SingleStep.class, "WSStepBody");
		bodyNames.put(SleepDataBean.class, "WSSleepBody");
        bodyNames.put(WeightBean.class, "weightModule");


		// HistoryHeatData and SingleStep get no form name, so formNames.get returns null for them,
		// and WeightBean maps to "weightModule" here as well.
		formNames.put(BloodPressure.class, "BloodPressureForm");
		formNames.put(HrvDataEntity.class, "HrvForm");
		formNames.put(BloodOxygenBean.class, "BloodOxForm");
        formNames.put(HartRatesBean.class, "HeartRateForm");
        formNames.put(HartRateSingleData.class, "HeartRateForm");
        formNames.put(TodaySport.class, "SportForm");
        formNames.put(SingleHeatData.class, "HeatForm");
        formNames.put(StepHistory.class, "StepForm");
		formNames.put(SleepDataBean.class, "SleepForm");
		formNames.put(WeightBean.class, "weightModule");
	}


}
