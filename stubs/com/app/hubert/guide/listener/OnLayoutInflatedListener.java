// Stand-in for NewbieGuide's OnLayoutInflatedListener: gets the page's layout once inflated.
package com.app.hubert.guide.listener;

import android.view.View;

public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view);
}
