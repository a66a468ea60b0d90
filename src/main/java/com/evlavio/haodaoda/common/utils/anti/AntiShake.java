/*
 * Keeps one OneClickUtil per key and passes each check to it. The key is the argument's
 * toString(), or the calling method's name when the argument is null. The entry is created on the
 * first check for a key and reused after that.
 */
package com.evlavio.haodaoda.common.utils.anti;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {

    private List<OneClickUtil> utils = new ArrayList<>();

    /**
     * 防重复点击检查，object为空时以调用方方法名作为标识
     */
    public boolean check(Object object) {
        String methodName;
        if (object == null) {
            // 调用方方法名称
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = object.toString();
        }
        // Linear search by key. The list only grows, by one entry for each distinct key.
        for (OneClickUtil util:utils) {
            if (util.getMethodName().equals(methodName)) {
                return util.check();
            }
        }
        // 首次调用时新建记录
        OneClickUtil oneClickUtil = new OneClickUtil(methodName);
        // The new entry is stored before its first check, so later calls with the same key reach
        // this same instance.
        utils.add(oneClickUtil);
        return oneClickUtil.check();
    }

    public boolean check() {
        return check(null);
    }
}
