/*
 * Immutable size pair in px; a side of -2 marks adapt-to-content, not a pixel count.
 */
package com.bravonor.adsdk.global;

/**
 * 广告尺寸（px，-2 为自适应）
 */
public class KJADSize {
    private final int width;
    private final int height;

    public KJADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
