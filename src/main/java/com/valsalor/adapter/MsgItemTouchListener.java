package com.valsalor.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe on a message row: a drag to the left snaps the row open on its delete text, any other drag
 * snaps it back. One listener is made per row on every bind, so it keeps the row's start offset.
 */
class MsgItemTouchListener implements View.OnTouchListener {
	final Msg_Adapter adapter;
	private int startX;

	MsgItemTouchListener(Msg_Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The offset at touch down is the reference for deciding where the row ends.
			startX = view.getScrollX();
			break;
		case MotionEvent.ACTION_UP:
			// Any net drag left (scroll grows) opens the row fully, and zero or a right drag
			// closes it; e.g. start 0, lift at 30 gives 200.
			if (view.getScrollX() - startX > 0) {
				view.setScrollX(200);
			} else {
				view.setScrollX(0);
			}
			startX = view.getScrollX();
			break;
		}
		// Returns false so the row still gets its own click and scroll handling.
		return false;
	}
}
