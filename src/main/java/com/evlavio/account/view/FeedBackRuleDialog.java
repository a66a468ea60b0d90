package com.evlavio.account.view;

import android.content.Context;
import android.webkit.WebView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;

/**
 * The reward rules of road reports, a web page shown in a dialog; 我知道了 closes it.
 */
public class FeedBackRuleDialog extends BaseDialog {

    private WebView webView;

    public FeedBackRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.account_dialog_feedback_rule);
        webView = findViewById(R.id.webView);
        findViewById(R.id.btn_right).setOnClickListener(v -> dismiss());
    }

    public void setUrl(String url) {
        webView.loadUrl(url);
    }
}
