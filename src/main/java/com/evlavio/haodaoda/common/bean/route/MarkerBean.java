/*
 * One road-condition note shown on the map during a simulated drive, with a title, body text, a
 * coordinate pair and a colour code. RouteVirtualBean groups these by animation progress.
 */
package com.evlavio.haodaoda.common.bean.route;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 虚拟导航中到某一时刻显示的路况标注
 */
public class MarkerBean extends BaseBean {

    private String title;
    private String content;
    private String coordinate; //"经度,纬度"
    /**
     * Any value other than 1, including the default 0 before it is set, gives the blue style.
     */
    private int type; //1 红色 其它 蓝色

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
