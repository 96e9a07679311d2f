// Part of the stand-in for the ixuea android-downloader library (see DownloadService).
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

public interface DownloadManager {

    /** Starts the download the info describes. */
    void download(DownloadInfo downloadInfo);

    /** Stops every running download; the manager takes no more. */
    void destroy();
}
