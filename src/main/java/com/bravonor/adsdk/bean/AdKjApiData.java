/*
 * Gson target for the API ad response. The top level carries a code, a message, an id, a seat and
 * a list of ads, and each ad holds display, click, tracking and download-app details. Fields are
 * filled by reflection and read only through getters, so any field missing from the JSON stays
 * null.
 */
package com.bravonor.adsdk.bean;

import java.util.List;

/**
 * 接口广告返回数据（Gson 解析）
 */
public class AdKjApiData {
    private String code;
    private String msg;
    private String id;
    /**
     * LocalChooseBean's notes say a loaded API channel's type becomes i_ followed by this value.
     */
    private String seat;
    /**
     * Null when the response has no adms array, and possibly empty, so readers must check for
     * both.
     */
    private List<AdKjApiItemData> adms;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public String getSeat() {
        return seat;
    }

    public List<AdKjApiItemData> getAdms() {
        return adms;
    }

    /**
     * 一条广告
     */
    public static class AdKjApiItemData {
        private String adId;
        private String adName;
        private String picUrl;
        /** 合作伙伴 Logo */
        private String alliedLogo;
        private String clickUrl;
        /** 点击监测地址 */
        private String[] clickNoticeUrls;
        /** 曝光监测地址 */
        private String[] callbackNoticeUrls;
        /** "1"：点击监测地址带宏，需替换 */
        private String isClickDefine;
        /** 监测请求方式 GET / POST */
        private String method;
        /** "1"：下载类广告 */
        private String isDownApp;
        private String targetPack;
        private String appName;
        private String brandName;
        private String iconUrl;
        private String appVersionName;
        private String permissions;
        private String privacy;

        public String getAdId() {
            return adId;
        }

        public String getAdName() {
            return adName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getAlliedLogo() {
            return alliedLogo;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String[] getClickNoticeUrls() {
            return clickNoticeUrls;
        }

        public String[] getCallbackNoticeUrls() {
            return callbackNoticeUrls;
        }

        /**
         * Compared as the string "1"; Gson also reads a JSON number 1 into this string field as
         * "1".
         */
        public String getIsClickDefine() {
            return isClickDefine;
        }

        /**
         * NoticeReporter.report treats anything but POST, in any letter case, as GET.
         */
        public String getMethod() {
            return method;
        }

        public String getIsDownApp() {
            return isDownApp;
        }

        public String getTargetPack() {
            return targetPack;
        }

        public String getAppName() {
            return appName;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getPermissions() {
            return permissions;
        }

        public String getPrivacy() {
            return privacy;
        }
    }
}
