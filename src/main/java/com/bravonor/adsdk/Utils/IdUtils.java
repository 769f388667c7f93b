/*
 * Turns an ad id into a non-negative int by masking the sign bit of its hash, so a hash of -1
 * becomes Integer.MAX_VALUE; null gives 0.
 */
package com.bravonor.adsdk.Utils;

/**
 * id 转换
 */
public class IdUtils {
    /**
     * 广告返回的 id 转成下载文件 id（非负）
     */
    public static int toFileId(String id) {
        return id == null ? 0 : id.hashCode() & Integer.MAX_VALUE;
    }
}
