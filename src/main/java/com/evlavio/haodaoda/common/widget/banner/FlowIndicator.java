/*
 * Contract for an indicator that follows a ViewFlow's switches and scroll offsets.
 */
package com.evlavio.haodaoda.common.widget.banner;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	public void setViewFlow(ViewFlow view);

	public void onScrolled(int h, int v, int oldh, int oldv);
}
