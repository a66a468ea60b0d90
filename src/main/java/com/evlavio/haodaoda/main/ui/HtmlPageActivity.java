/*
 * Shows a web page full screen for a limited time. initView reads an AdListBean from the intent
 * extras under the key "model", and only when its video time is above zero does it load the bean's
 * video URL into an AgentWeb view inside the container and start a timer. When the timer fires, it
 * clears the first-use flag and closes the page. The WebViewClient set afterward keeps navigation
 * in this view, hands tel: links to the dialer, and closes with RESULT_OK on a callback URL. The
 * back key sends the task to the background instead of closing.
 */
package com.evlavio.haodaoda.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.navisdk.util.common.LogUtil;
import com.just.agentweb.AgentWeb;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AdListBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.RxTimerUtil;
import com.evlavio.haodaoda.main.R;

/**
 * @Description : 加载页面
 */
public class HtmlPageActivity extends BaseFullScreenActivity {

    @BindView(R.id.container)
    LinearLayout container;

    private AgentWeb mAgentWeb;
    private AdListBean adListBean;
    private WebView mWebView;

    @Override
    protected void initView() {
        super.initView();
        // ButterKnife.bind must come after setContentView, because it looks up R.id.container in
        // the layout just set.
        setContentView(R.layout.common_activity_browser);
        ButterKnife.bind(this);
        // The intent must carry extras, because getExtras() is used without a null check; a null
        // bean or a time of 0 leaves the page empty with no timer.
        adListBean = (AdListBean) getIntent().getExtras().getSerializable("model");
        if(adListBean!=null && adListBean.getVideoTime()>0){
            initAgentWeb();
            // The time is multiplied by 1000 before it reaches the timer, so a value of 5 is
            // passed as 5000.
            RxTimerUtil.timer(adListBean.getVideoTime()*1000, aLong -> {
                AppCache.setFirstUse(getContext(), false);
                finish();
            });
        }
    }

    private void initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator() // 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(adListBean.getVideoUrl());//广告链接

        // The WebView is fetched only after go(), and the client set below replaces whatever
        // client the view had, so all later link handling passes through it.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only a URL ending in "callback.action" ends the page with RESULT_OK for the
                // caller.
                if (url.endsWith("callback.action")) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

                // If building or starting the dial intent throws, false is returned so the WebView
                // handles the URL itself.
                try {
                    if (url.startsWith("tel:")) {
                        LogUtil.e("TEL:", url);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Any other URL is loaded in the same view and reported as handled, so navigation
                // stays inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen has no presenter logic.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background rather than finishing, so the activity
            // stays alive until the timer or the callback URL closes it.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
