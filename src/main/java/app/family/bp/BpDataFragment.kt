/*
 * Shows a user's blood-pressure chart for a date range. onCreateView inflates the binding, reads
 * the userId argument into position, and registers a chart adapter over the shared bpList.
 * loadData empties that list, requests blood-pressure records for startMillis to endMillis, and
 * passes the response to BpDataObserver, which refills bpList and redraws the chart. The list is
 * created here but filled by the observer, so loadData must run only after onCreateView has
 * created bpList and the binding.
 */
package app.family.bp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.BaseDateFragment
import app.databinding.FamilyDoubleHealthBinding
import app.family.bp.adapter.BpCharItem
import app.family.bp.adapter.FamilyChartAdapter
import app.formmap.FormNameMap
import d.z.d0
import com.health.yanhe.doctor.R
import com.health.yanhe.family.request.UserDataRequest
import com.health.yanhe.fragments.DataBean.BloodPressure

class BpDataFragment : BaseDateFragment<FamilyDoubleHealthBinding>() {

    var bpList: MutableList<BpCharItem>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bp_health_data, container, false)
        position = requireArguments().getInt("userId")
        bpList = mutableListOf<BpCharItem>()
        binding!!.weekView.register(
            BpCharItem::class.java,
            FamilyChartAdapter(1) { data: BpCharItem, currentPoint: Boolean ->
                val bpdata=data as BpCharItem
                // The adapter callback shows the item's average pressure as high/low, for example
                // 120/80, and its heart rate below it.
                binding!!.healthContent.leftValue = "${bpdata.avHigh}/${bpdata.avLow}"
                binding!!.healthContent.rightValue = "${bpdata.heart}"
            },
            bpList  as MutableList<BpCharItem>?
        )
        initDates()
        return binding!!.root
    }

    override fun loadData() {
        val start = startMillis
        val endTime = endMillis
        bpList!!.clear()
        binding!!.weekView.setData(bpList)
        //请求数据
        val request = UserDataRequest()
        request.userId = position
        request.name = FormNameMap.formNames.get(BloodPressure::class.java)
        request.startDayTime = start
        request.endDayTime = endTime
        d0.a().getUserData(request)
            .compose(d0.a(this, true))
            .subscribe(BpDataObserver(this))
    }


}
