/*
 * Hosts a customer-service web page in a WebView and passes the page's file-upload requests to a
 * system content picker. initView sets up the WebView with DOM storage, JavaScript, file access,
 * no cache and a JsBridge, then loads the URL from AppConfig. Every navigation is loaded in place
 * and recorded in currentUrl. A file request saves the page's callback in fileCallback and starts
 * a chooser with request code 10000. onActivityResult sends the picked URIs, or null, back through
 * that callback and clears it, while the WebView's own pause, resume and destroy follow the
 * activity's.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.ActivityServiceChatBinding;

import app.ad.loader.JsBridge;
import app.config.AppConfig;
import toolkit.utils.Permissions;

public final class ServiceChatActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D
        extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityServiceChatBinding> {

    /**
     * Callback of the file request now open, set in onShowFileChooser and cleared once answered in
     * onActivityResult, so at most one request is pending at a time.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * Last URL loaded; starts as the configured service URL and is updated on every navigation.
     */
    public String currentUrl;

    @Override
    public ActivityServiceChatBinding inflateBinding() {
        return ActivityServiceChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindListeners() {
        getBinding().ivBack.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser started with request code 10000 is handled here; other results go no
        // further than super.
        if (requestCode == 10000) {
            if (null == fileCallback) return;
            if (fileCallback != null) {
                if (requestCode == 10000 && fileCallback != null) {
                    // Stays null on cancel or when no data comes back, which tells the page that
                    // no file was picked.
                    Uri[] results = null;
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();
                            // With multiple selection ClipData holds one URI per item, so three
                            // picked files give an array of three.
                            if (clipData != null) {
                                int itemCount = clipData.getItemCount();
                                results = new Uri[itemCount];
                                for (int i = 0; i < itemCount; i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }
                            // When the intent also carries a data string, a one-element array from
                            // it replaces whatever ClipData gave.
                            if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                    // The callback is answered and then dropped, so a later result or a new
                    // chooser cannot answer the same request a second time.
                    fileCallback.onReceiveValue(results);
                    fileCallback = null;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent fl before destroy, so it is no longer in the view
        // hierarchy when destroyed.
        getBinding().fl.removeView(getBinding().wv);
        getBinding().wv.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the activity is paused; onResume restarts it.
        getBinding().wv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().wv.onResume();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // Clearing FLAG_SECURE lets the window's contents appear in screenshots and recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setLightStatusBar(true);
        currentUrl = AppConfig.INSTANCE.getServiceUrl();
        getBinding().tvTitle.setText("在线客服");
        getBinding().wv.getSettings().setDomStorageEnabled(true);
        getBinding().wv.getSettings().setJavaScriptEnabled(true);
        getBinding().wv.getSettings().setAllowFileAccess(true);
        // Page scripts reach the JsBridge object under the name "android".
        getBinding().wv.addJavascriptInterface(new JsBridge(), "android");
        getBinding().wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                // Every navigation is loaded in this same WebView instead of another app;
                // returning true marks it as handled, since loadUrl has already started it.
                currentUrl = u;
                view.loadUrl(u);
                return true;
            }
        });
        getBinding().wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(
                    WebView view,
                    String url,
                    String message,
                    JsResult result
            ) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParam
            ) {
                // Without storage permission it returns false and never calls filePathCallback.
                if (checkPermissions(Permissions.STORAGE)) {
                    // Release a pending chooser before starting a new one
                    if (fileCallback != null) fileCallback.onReceiveValue(null);
                    fileCallback = filePathCallback;
                    Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    if (fileChooserParam != null && fileChooserParam.getAcceptTypes() != null && fileChooserParam.getAcceptTypes().length != 0 && !"".equals(fileChooserParam.getAcceptTypes()[0])) {
                        chooserIntent.setType(fileChooserParam.getAcceptTypes()[0]);
                    } else {
                        chooserIntent.setType("*/*");
                    }
                    // The request code must match the 10000 checked in onActivityResult.
                    startActivityForResult(Intent.createChooser(chooserIntent, "File Chooser"), 10000);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The page is loaded from the network without using the cache.
        getBinding().wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Nothing is loaded when the config gives no URL.
        if (null != currentUrl) getBinding().wv.loadUrl(currentUrl);
    }
}
