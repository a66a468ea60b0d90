/*
 * Reads, replaces and clears the system clipboard's primary clip, and checks whether pasted text
 * has an expected shape. Each method looks up the ClipboardManager from the application instance
 * on every call, and does nothing when the manager is null.
 */
package com.evlavio.haodaoda.common.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.BaseApplication;

/**
 * <剪贴板工具类>
 */

public class ClipBoardUtil {

    public static String paste() {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Only the first item is read. A missing manager, no clip, zero items, or an item
            // without text all fall through to an empty string, so callers never get null.
            if (cm.hasPrimaryClip() && cm.getPrimaryClip() != null && cm.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
                String content = text == null ? "" : text.toString();
                if (!TextUtils.isEmpty(content))
                    return content;
            }
        }
        return "";
    }

    public static void clear() {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                // Clearing replaces the clip with an empty plain-text clip; any failure is only
                // printed.
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void putTextClipBoard(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                cm.setPrimaryClip(ClipData.newPlainText("", text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isValidClipBroadText(String paste) {
        // Accepts only non-empty text of at most 200 characters that contains the fixed marker
        // plus both '(' and ')'. For example, the marker followed by "(abc)" is 9 characters and
        // passes, while any 201-character string fails.
        if (!TextUtils.isEmpty(paste) && paste.length() <= 200 && paste.contains("示例导航") && paste.contains("(") && paste.contains(")")) {
            return true;
        }
        return false;
    }
}
