/*
 * Four distinct integer wallpaper state codes, numbered 0 through 3.
 */
package com.caldebex.photon.wallpaper

const val WALLPAPER_STATE_SEND = 0
const val WALLPAPER_STATE_RECHARGE = 1
const val WALLPAPER_STATE_PAY = 2
const val WALLPAPER_STATE_DOWN = 3
