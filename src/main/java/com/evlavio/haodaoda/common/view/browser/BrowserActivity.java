package com.evlavio.haodaoda.common.view.browser;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.just.agentweb.AgentWeb;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.view.browser.mvp.BrowserPresenter;
import com.evlavio.haodaoda.common.view.browser.mvp.contract.BrowserContract;

import java.net.URLDecoder;

public class BrowserActivity extends BaseActionBarActivity<BrowserPresenter> implements BrowserContract.View {

    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.rl_cover)
    RelativeLayout rl_cover;
    /**
     * Page URL from the "url" extra. Its host is compared against every later navigation to decide
     * which links stay in this WebView.
     */
    private String mUrl;
    private AgentWeb mAgentWeb;
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_browser;
    }

    @Override
    protected BrowserPresenter createPresenter() {
        return new BrowserPresenter();
    }

    @Override
    protected void initView() {
        initAgentWeb();
    }

    private void initAgentWeb() {
        // The launching Intent must carry an extras bundle, since getExtras() is dereferenced
        // directly; "title_text" and "webview_cover" may be absent.
        mUrl = getIntent().getExtras().getString("url");
        String titleText = getIntent().getExtras().getString("title_text");
        String webviewCover = getIntent().getExtras().getString("webview_cover");

        if (TextUtils.isEmpty(titleText)) {
            titleText = "";
        }

        // Only the exact string "false" hides the cover; a missing extra or any other value leaves
        // it visible.
        if ("false".equals(webviewCover)) {
            rl_cover.setVisibility(View.GONE);
        } else {
            rl_cover.setVisibility(View.VISIBLE);
        }
        setCenterText(titleText);

        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills
        // container; go(mUrl) starts loading the page.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入dai AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()// 创建AgentWeb
                .ready()
                .go(mUrl);

        // The settings and client below are applied to the WebView that AgentWeb created, not to
        // one from the layout.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.addJavascriptInterface(new HddH5Interface(), "hddH5Android");
        mWebView.setWebViewClient(new WebViewClient() {

            // Checks run in order and the first match wins. Every path returns true except a
            // failed dial, so same-site pages are loaded only through the explicit view.loadUrl at
            // the end.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // 处理 hddjs:// 协议的 JS 调用
                if ("hddjs".equals(uri.getScheme())) {
                    if (uri.getAuthority().equals("realLocation")) {
                        BDLocation bdLocation = BaseApplication.i().getLocation();
                        String location = "";
                        if (bdLocation != null) {
                            location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                        }
                        mWebView.loadUrl("javascript:realLocation(\"" + location + "\")");
                    }
                    return true;
                }
                // Matched on the URL suffix only, so ".../callback.action?id=1" does not finish
                // the activity and falls through to the later checks.
                if (url.endsWith("callback.action")) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

                // Also suffix-only: "report.pdf?v=2" is not caught here and is instead judged by
                // the host check below.
                if (url.endsWith(".apk")) { //安装包交给外部浏览器下载
                    openInExternalBrowser(url);
                    return true;
                } else if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".xls") || url.endsWith(".xlsx")) {
                    //跳转浏览器直接访问pdf doc xls 进行下载
                    openInExternalBrowser(url);
                    return true;
                }

                // If starting the dial activity throws, returning false lets the WebView try to
                // handle the tel: URL itself.
                try {
                    if (url.startsWith(WebView.SCHEME_TEL)) { //拦截电话功能
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // 别的站点交给外部浏览器，本页的定位只给打开时的站点
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(uri.getHost(), Uri.parse(mUrl).getHost())) {
                    openInExternalBrowser(url);
                    return true;
                }

                // Reached by same-host pages and by non-network schemes that none of the checks
                // above caught.
                view.loadUrl(url);
                return true;
            }
        });
    }


    private void startAppDownload(String url) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1), "UTF-8");
            request.setTitle(fileName);
            request.setDescription("应用下载中......");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.enqueue(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, and leaves this activity open
     * underneath.
     */
    private void openInExternalBrowser(String url) {
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse(url));
        startActivity(action);
    }

    public void onBack(View view) {
        // back() reports whether it could step back in page history; only when it could not does
        // the activity close.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every BACK key-down is consumed here. Any other key returns false without reaching the
        // superclass's onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (!mAgentWeb.back()) {
                finish();
            }
            return true;
        }
        return false;
    }
}
