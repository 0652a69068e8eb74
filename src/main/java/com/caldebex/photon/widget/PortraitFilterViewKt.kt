package com.caldebex.photon.widget
