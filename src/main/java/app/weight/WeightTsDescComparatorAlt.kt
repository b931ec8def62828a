package app.weight

import com.health.yanhe.module.response.WeightInfo

/**
 * Descending ts order, so the latest WeightInfo sorts first.
 */
class WeightTsDescComparatorAlt : Comparator<WeightInfo> {
    override fun compare(a: WeightInfo, b: WeightInfo) = compareValues(b.ts, a.ts)
}
