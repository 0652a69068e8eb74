/*
 * Implemented by whoever starts a media scan and needs the scanned file's uri back.
 */
package com.caldebex.photon.utils.scanfile;

import android.net.Uri;

/**
 * Told when the media scanner has scanned a file, with the uri it got.
 */
public interface INotifyScanFileListener {

    void scanFileSuccess(String filePath, Uri uri);
}
