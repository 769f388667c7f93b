/*
 * Lists the ad categories an item can belong to; each constant goes on the wire as its name
 * lower-cased, so AD_UNION_FEED becomes "ad_union_feed".
 */
package app.feed.model;

/**
 * 广告分类
 */
public enum AdUnionType {
    NO_VALUE,
    /**
     * 激励分类
     */
    AD_UNION_EXCITATION,
    /**
     * 插屏分类
     */
    AD_UNION_INSERT,
    /**
     * 信息流分类
     */
    AD_UNION_FEED,
    AD_UNION_DRAW;

    public String getWireName() {
        return name().toLowerCase();
    }
}
