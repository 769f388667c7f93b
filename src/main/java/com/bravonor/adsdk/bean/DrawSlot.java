/*
 * Describes an ad request slot and is built through its Builder. Unset fields keep Java defaults,
 * except adNum, which starts at 1.
 */
package com.bravonor.adsdk.bean;

import com.bravonor.adsdk.global.KJADSize;

/**
 * 广告位描述
 */
public class DrawSlot {
    private String adZoneId;
    private int adNum = 1;
    private KJADSize kjadSize;
    /**
     * The accepted express view size in px, always set together; both stay 0 when never set.
     */
    private int expressViewWidth;
    private int expressViewHeight;

    public String getAdZoneId() {
        return adZoneId;
    }

    public int getAdNum() {
        return adNum;
    }

    public KJADSize getKjadSize() {
        return kjadSize;
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public static class Builder {
        /**
         * build returns this same instance, so setters called after build still change the slot
         * already handed out.
         */
        private final DrawSlot slot = new DrawSlot();

        public Builder setAdZoneId(String adZoneId) {
            slot.adZoneId = adZoneId;
            return this;
        }

        public Builder setAdNum(int adNum) {
            slot.adNum = adNum;
            return this;
        }

        public Builder setKjadSize(KJADSize kjadSize) {
            slot.kjadSize = kjadSize;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public DrawSlot build() {
            return slot;
        }
    }
}
