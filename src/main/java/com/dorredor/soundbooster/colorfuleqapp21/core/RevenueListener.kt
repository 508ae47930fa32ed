/*
 * Callback receiving an ad impression's revenue, which may be null.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core

interface RevenueListener {
    fun revenue(revenue: Double?)
}
