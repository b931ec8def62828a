/*
 * Turns a blood-pressure response for BpDataFragment into chart items and header text. onSuccess
 * appends one BpCharItem per record to the fragment's bpList, which loadData cleared just before,
 * so record i lands at index i. It then switches between the content and empty headers, flags the
 * final item, fills the high/low and heart-rate text from the last record, and scrolls the chart
 * to the end. A failed request only shows a toast.
 */
package app.family.bp

import android.view.View
import android.widget.Toast
import app.family.bp.adapter.BpCharItem
import com.health.yanhe.doctor.R
import com.health.yanhe.family.respond.BpRespond
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

//家庭拉取用户数据的Observer
class BpDataObserver(private val fragment: BpDataFragment) : ResponseObserver<BasicResponse>() {

    override fun onSuccess(o: BasicResponse?) {
        val datas = o!!.getListData(BpRespond::class.java) as List<BpRespond>
        // Becomes true once any record has a nonzero maxHigh, and only this flag picks the content
        // or the empty header.
        var isHaveDevice = false;
        for (data in datas) {
            if (data.maxHigh != 0 ) {
                isHaveDevice=true
            }
            //设置数据
            fragment.bpList!!.add(
                BpCharItem(
                    0,
                    data.maxHigh,
                    data.minHigh,
                    data.maxLow,
                    data.minLow,
                    data.higth,
                    data.low,
                    data.hr,
                    data.dayTimestamp,
                    false
                )
            )
        }
        fragment.binding!!.headerInclude.contentGroup.visibility = if(isHaveDevice)  View.VISIBLE else View.GONE
        fragment.binding!!.headerInclude.emptyGroup.visibility =if(isHaveDevice)  View.GONE else View.VISIBLE
        // Only a final item with a nonzero maxHigh is flagged isLast; when datas is empty, the
        // size check keeps the index -1 lookup from running.
        if(datas.isNotEmpty() && fragment.bpList!![datas.size-1].maxHigh!=0){
            fragment.bpList!![datas.size - 1].isLast = true
        }
        //设置Tex数据
        if(!isHaveDevice){
            fragment.binding!!.healthContent.leftValue = fragment.getString(R.string.health_default_value)
            fragment.binding!!.healthContent.rightValue = fragment.getString(R.string.health_default_value)
        }else{
            // The nonzero maxHigh may have come from an earlier day, so the last item is checked
            // again; if its avHigh is 0, the placeholder text is shown instead.
            if (fragment.bpList!![datas.size-1].avHigh!=0){
                fragment.binding!!.healthContent.leftValue="${fragment.bpList!![datas.size-1].avHigh}/${fragment.bpList!![datas.size-1].avLow}"

                fragment.binding!!.healthContent.rightValue="${fragment.bpList!![datas.size-1].heart}"
            }else{
                fragment.binding!!.healthContent.leftValue = fragment.getString(R.string.health_default_value)
                fragment.binding!!.healthContent.rightValue = fragment.getString(R.string.health_default_value)
            }
        }
        //add数据刷新
        if (fragment.bpList != null) {
            fragment.binding!!.weekView.setData(fragment.bpList)
        }
        fragment.binding!!.weekView.binding.recyclerView.scrollToPosition(datas.size - 1)
    }

    override fun onError(e: Throwable) {
        fragment.context?.let { Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
    }

    override fun onComplete() {
    }

}
