/*
 * An EditText that keeps the cursor pinned to the end of its text and swallows any touch-down
 * arriving within 500 ms of the previous one.
 */
package com.evlavio.haodaoda.common.widget.verify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class VerifyEditText extends EditText {
	/**
	 * Time in ms of the last ACTION_DOWN. It starts at 0, so the first press always gets through.
	 */
	private long lastTime = 0;

	public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public VerifyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerifyEditText(Context context) {
		super(context);
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// 光标始终保持在末尾
		setSelection(getText().length());
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			long currentTime = System.currentTimeMillis();
			// 500ms 内的重复按下被忽略
			if (currentTime - lastTime < 500) {
				// Ignored presses also move this mark, so after the first tap, taps every 300 ms
				// are all dropped.
				lastTime = currentTime;
				return true;
			}
			lastTime= currentTime;
		}
		return super.onTouchEvent(event);
	}
}
