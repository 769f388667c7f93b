/*
 * Queues the ad's app file with the system DownloadManager, either at once or after the user
 * confirms in a dialog. The notification shows progress and stays after the download completes.
 */
package com.bravonor.adsdk.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.bravonor.adsdk.bean.FileInfo;

/**
 * 下载类广告：用系统 DownloadManager 下载应用
 */
public class download {
    /**
     * @param confirmAgain 1：先弹框确认再下载
     */
    public static void down(Activity activity, FileInfo fileInfo, int confirmAgain) {
        // Any value other than 1 downloads straight away without asking, and cancel only closes
        // the dialog.
        if (confirmAgain == 1) {
            new AlertDialog.Builder(activity)
                    .setTitle(fileInfo.getFileName())
                    .setMessage("确定下载该应用？")
                    .setPositiveButton("下载", (dialog, which) -> enqueue(activity, fileInfo))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            enqueue(activity, fileInfo);
        }
    }

    private static void enqueue(Context context, FileInfo fileInfo) {
        // The Request constructor rejects URIs that are not HTTP or HTTPS with
        // IllegalArgumentException.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileInfo.getUrl()));
        request.setTitle(fileInfo.getFileName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
