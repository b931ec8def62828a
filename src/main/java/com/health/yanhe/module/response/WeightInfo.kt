/*
 * Holds one weight record; every field has a default, so any of them may be left out.
 */
package com.health.yanhe.module.response

data class WeightInfo(
    val createTime: Long = 0,
    val deleteFlag: Int = 0,
    val id: Long = -1,
    val lastModifyTime: Long = 0,
    val nweight: Float = 0f,
    val ts: Long = 0,
    val userId: Int = -1
)
