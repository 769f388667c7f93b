/*
 * Carries one downloadable app for a download ad. It holds fixed file and app details from the
 * constructor plus mutable links back to the source ad item and its zone, type and scene.
 */
package com.bravonor.adsdk.bean;

/**
 * 下载类广告要下载的应用
 */
public class FileInfo {
    private final int id;
    private final String url;
    private final String fileName;
    private final int length;
    private final int finished;
    private final String packageName;
    private final String brandName;
    private final String iconUrl;
    private final String versionName;
    private final String permissions;
    private final String privacy;
    /**
     * Set after construction, so it stays null until setAdKjApiItemData is called.
     */
    private AdKjApiData.AdKjApiItemData adKjApiItemData;
    /**
     * These three stay null until setMsg fills them together.
     */
    private String adZoneId;
    private String adType;
    private String scene;

    /**
     * Only url and fileName have getters; download reads them for the request and the dialog
     * title.
     */
    public FileInfo(int id, String url, String fileName, int length, int finished, String packageName, String brandName, String iconUrl, String versionName, String permissions, String privacy) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.length = length;
        this.finished = finished;
        this.packageName = packageName;
        this.brandName = brandName;
        this.iconUrl = iconUrl;
        this.versionName = versionName;
        this.permissions = permissions;
        this.privacy = privacy;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setAdKjApiItemData(AdKjApiData.AdKjApiItemData adKjApiItemData) {
        this.adKjApiItemData = adKjApiItemData;
    }

    /**
     * 来源：广告位、广告类型、场景
     */
    public void setMsg(String adZoneId, String adType, String scene) {
        this.adZoneId = adZoneId;
        this.adType = adType;
        this.scene = scene;
    }
}
