/*
 * Integer codes for two orientations, left and right, and two states, idle and moving.
 */
package com.caldebex.photon.ui.media.video.editor

const val ORIENTATION_LEFT = 33
const val ORIENTATION_RIGHT = 34
const val STATE_IDLE = 18
const val STATE_MOVE = 17
