/*
 * Shows a web page inside the app. init reads title, url and isShow from the intent, fills the
 * heading and the editable address field, configures the WebView and its clients, and loads the
 * page if a url was given. refresh always loads whatever text is in the address field, so editing
 * the field and tapping the refresh icon opens a new address with the cache cleared. Load errors
 * swap the WebView for an error panel, which refresh swaps back, and the lifecycle overrides
 * pause, resume and tear down the WebView along with the activity.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lin.thothnursing.databinding.ActivityJumpwebpageBinding;

import controls.DefaultMasterActivity;

import my.function_library.HelperClass.Model.LogUtils;

public class JumpWebPage_Activity extends DefaultMasterActivity {
    private ActivityJumpwebpageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_jumpwebpage);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.ivRefresh.setOnClickListener(ivRefreshClick);

        init();
    }

    public void init() {
        final Intent intent = getIntent();

        // A missing title falls back to a default heading; a missing url becomes empty, which
        // skips the initial load at the end of init.
        String title = (TextUtils.isEmpty(intent.getStringExtra("title")) ? "跳转网页" : intent.getStringExtra("title"));
        String url = (TextUtils.isEmpty(intent.getStringExtra("url")) ? "" : intent.getStringExtra("url"));
        // isShow defaults to 1, which shows the address field; any other value leaves its
        // visibility as the layout declares.
        int isShow = intent.getIntExtra("isShow", 1);

        if (isShow == 1)
            mBinding.etUrl.setVisibility(View.VISIBLE);

        mBinding.TitleTextView.setText(title);
        mBinding.etUrl.setText(url);

        WebSettings webSettings = mBinding.wvTarget.getSettings();
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);

        //支持双击放大
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);

       //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setAllowFileAccess(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        mBinding.wvTarget.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On newer platforms the base implementation forwards main-frame errors to the
                // older callback below, so the super call is what brings up the error panel there.
                LogUtils.d("debug", "网页加载出错!");
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the page and shows the error panel; refresh reverses this before its next
                // load.
                mBinding.wvTarget.setVisibility(View.GONE);
                mBinding.llError.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load in this same WebView instead of being handed to another app, and
                // returning true marks the load as handled here.
                view.loadUrl(url);
                return true;
            }
        });

        mBinding.wvTarget.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar stays visible while a page loads and disappears once progress
                // reaches 100.
                mBinding.pbProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    mBinding.pbProgress.setVisibility(View.GONE);
                } else {
                    mBinding.pbProgress.setVisibility(View.VISIBLE);
                }
            }
        });

        // The first load keeps the cache; only the refresh icon clears it.
        if (!TextUtils.isEmpty(url))
            refresh(false);
    }

    public void refresh(boolean isClearCache) {
        // Blanks the current page first, so old content does not stay on screen while the new
        // address loads.
        mBinding.wvTarget.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

        mBinding.wvTarget.setVisibility(View.VISIBLE);
        mBinding.llError.setVisibility(View.GONE);

        if (isClearCache)
            mBinding.wvTarget.clearCache(true);
        // Reads the address field rather than the intent, so the user's edits take effect.
        mBinding.wvTarget.loadUrl(mBinding.etUrl.getText().toString());
    }

    /**
     * 加载新地址
     */
    View.OnClickListener ivRefreshClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refresh(true);
        }
    };

    @Override
    protected void onResume() {
        // Forwarding resume and pause lets the WebView restart and suspend its work together with
        // the activity.
        mBinding.wvTarget.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBinding.wvTarget.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBinding.wvTarget != null) {
            mBinding.wvTarget.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mBinding.wvTarget.clearHistory();

            // The page and history are blanked first, and the WebView is detached from its parent
            // before destroy is called on it.
            mBinding.llLayout.removeView(mBinding.wvTarget);
            mBinding.wvTarget.destroy();
        }
        super.onDestroy();
    }
}
