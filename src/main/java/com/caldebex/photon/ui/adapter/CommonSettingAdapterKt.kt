package com.caldebex.photon.ui.adapter
