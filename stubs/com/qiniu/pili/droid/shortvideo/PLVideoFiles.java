// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: what its trimmer, transcoder and editor give on success here. The engine that would cut,
// re-encode or filter the video can't run on this host, so the output file is a copy of the input, made on the
// engine's own thread and reported to the listener as the engine reports it.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

final class PLVideoFiles {
    private PLVideoFiles() {
    }

    static void copy(String srcPath, String destPath, PLVideoSaveListener listener) {
        new Thread(() -> {
            try {
                File dest = new File(destPath);
                if (dest.getParentFile() != null) {
                    dest.getParentFile().mkdirs();
                }
                Files.copy(new File(srcPath).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                listener.onSaveVideoFailed(PLErrors.NOT_AVAILABLE);
                return;
            }
            // Reports progress once, at 1, just before success, where the SDK's engine sends
            // updates while it works.
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(destPath);
        }, "PLVideoFiles").start();
    }
}
