/*
 * Requires gender; nheight, birth and nickName default to null, and birth and nickName can be
 * reassigned.
 */
package com.health.yanhe.module.request

data class UpdateUserInfo(val gender: Int, val nheight: Float?=null,var birth:Long?=null,var nickName:String? = null)
