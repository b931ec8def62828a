package app.weight

import com.health.yanhe.module.response.WeightInfo

/**
 * Sorts WeightInfo newest first by comparing ts in reverse order.
 */
class WeightHistoryTsComparatorAlt : Comparator<WeightInfo> {
    override fun compare(a: WeightInfo, b: WeightInfo) = compareValues(b.ts, a.ts)
}
