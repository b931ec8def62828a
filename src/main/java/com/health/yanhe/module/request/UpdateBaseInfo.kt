/*
 * Bundles the optional profile fields; unset ones stay null, and weightTs and unit default to 0.
 */
package com.health.yanhe.module.request

data class UpdateBaseInfo(val gender: Int?=null,val nheight: Float?=null,val nweight:Float?=null, val birth:Long?=null,val weightTs:Long = 0,val unit: Int = 0)
