package app.health.sync

import com.health.yanhe.module.response.WeightInfo

/** Orders weight records by timestamp, newest first. */
class WeightComparator : Comparator<WeightInfo> {
    override fun compare(o: WeightInfo, o2: WeightInfo): Int {
        // The arguments are swapped to reverse the order: ts 200 sorts before ts 100.
        return compareValues(o2.ts, o.ts)
    }
}
