// Part of the stand-in for the ixuea android-downloader library (see DownloadService).
package com.ixuea.android.downloader.domain;

import com.ixuea.android.downloader.callback.DownloadListener;

/** What to download, where to, and who hears of it; the manager reads the fields. */
public class DownloadInfo {

    public String uri;
    public String path;
    public DownloadListener downloadListener;
    /** Set by the manager when the download is stopped. */
    public volatile boolean cancelled;

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public static class Builder {
        private String url;
        private String path;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            if (url == null || path == null) {
                throw new IllegalStateException("A download needs a url and a path");
            }
            DownloadInfo info = new DownloadInfo();
            info.uri = url;
            info.path = path;
            return info;
        }
    }
}
