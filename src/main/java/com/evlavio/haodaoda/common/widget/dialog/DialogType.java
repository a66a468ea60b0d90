/*
 * Integer constants naming the dialog layout variants, plus a Type annotation for marking the
 * values that take them.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DialogType {

    int DEFAULT = 0; //正常Dialog，带有cancel,confirm和title

    int NO_TITLE = 1; //没有标题的dialog

    int INPUT = 2; //带编辑框的正常dialog

    int BOTTOM_IN = 3; //底部弹出的dialog

    int REPLACE_ALL = 4; //替换内容全部的dialog

    int REPLACE_CONTENT = 5; //替换内容的dialog，带有title

    int REPLACE_BOTTOM = 6; //替换内容和底部的dialog，没有title


    /**
     * With SOURCE retention the annotation is dropped at compile time and serves only tools and
     * readers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
