package app.weight

import com.health.yanhe.module.response.WeightInfo

/**
 * Orders WeightInfo by ts descending, so the newest record comes first.
 */
class WeightHistoryTsComparator : Comparator<WeightInfo> {
    override fun compare(a: WeightInfo, b: WeightInfo) = compareValues(b.ts, a.ts)
}
