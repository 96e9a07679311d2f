// Part of the stand-in for the ixuea android-downloader library (see DownloadService).
package com.ixuea.android.downloader.exception;

public class DownloadException extends RuntimeException {

    public static final int EXCEPTION_PATH_ERROR = 1;
    public static final int EXCEPTION_IO_EXCEPTION = 2;
    public static final int EXCEPTION_SERVER_ERROR = 3;

    private final int code;

    public DownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
