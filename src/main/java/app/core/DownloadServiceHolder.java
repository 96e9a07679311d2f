/*
 * Holds one DownloadResourceService reference, set once in the constructor and exposed as a public
 * final field.
 */
package app.core;

import com.dortetra.android.util.DownloadResourceService;

public final class DownloadServiceHolder {
    public final DownloadResourceService service;

    public DownloadServiceHolder(DownloadResourceService service) {
        this.service = service;
    }
}
