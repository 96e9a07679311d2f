// Part of the stand-in for the ixuea android-downloader library (see DownloadService).
package com.ixuea.android.downloader.domain;

import com.ixuea.android.downloader.callback.DownloadListener;

/** What to download, where to, and how far it got. */
public class DownloadInfo {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;

    private String uri;
    private String path;
    private long size;
    private long progress;
    private int status = STATUS_NONE;
    private DownloadListener downloadListener;
    /** Set by the manager when the download is stopped. */
    public volatile boolean cancelled;

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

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
