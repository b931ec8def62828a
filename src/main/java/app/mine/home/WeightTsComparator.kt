/*
 * Orders WeightInfo by ts descending, newest first, by swapping the compared arguments.
 */
package app.mine.home

import com.health.yanhe.module.response.WeightInfo

class WeightTsComparator : Comparator<WeightInfo> {
    override fun compare(a: WeightInfo, b: WeightInfo): Int {
        return compareValues(b.ts, a.ts)
    }
}
