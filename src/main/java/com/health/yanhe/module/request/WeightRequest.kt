/*
 * Pairs nweight with weightTs; both default to zero when left out.
 */
package com.health.yanhe.module.request

data class WeightRequest(val nweight: Float=0f,val weightTs:Long = 0)
