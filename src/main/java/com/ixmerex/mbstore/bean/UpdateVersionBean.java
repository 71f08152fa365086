/*
 * Read-only update record: versionMun as an int, plus name, download address and description
 * strings, read through getters with no setters.
 */
package com.ixmerex.mbstore.bean;

public class UpdateVersionBean {
    private int versionMun;
    private String versionName;
    private String downloadUrl;
    private String description;

    public int getVersionMun() {
        return versionMun;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
