/*
 * Lists the card styles a feed item can be shown with; each constant goes on the wire as its name
 * lower-cased, so VIDEO_HEAD becomes "video_head".
 */
package app.feed.model;

/**
 * 信息流卡片样式
 */
public enum CardType {
    NO_VALUE,
    /**
     * 小视频卡片
     */
    VIDEO_CELL,
    /**
     * 大视频卡片
     */
    VIDEO_HEAD,
    /**
     * 直播卡片
     */
    LIVE_CELL,
    LIVE_CARD;

    public String getWireName() {
        return name().toLowerCase();
    }
}
