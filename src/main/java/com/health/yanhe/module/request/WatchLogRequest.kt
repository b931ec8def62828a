/*
 * Groups high and low readings, raw text, a timestamp and a type into one immutable record.
 */
package com.health.yanhe.module.request

data class WatchLogRequest(
    val high: Int,
    val low: Int,  //低压
    val raw: String,
    val timestamp: Long,//时间戳
    val type: Int
)
