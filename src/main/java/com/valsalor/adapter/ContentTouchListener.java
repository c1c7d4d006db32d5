/*
 * Snaps one row's horizontal scroll open or shut when the finger lifts, using the adapter's
 * per-position startX and endX arrays.
 */
package com.valsalor.adapter;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
	final RendContentAdapter adapter;
	private final int position;

	ContentTouchListener(RendContentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_UP:

			adapter.endX[position] = view.getScrollX();

			// A rightward drag opens to 200 and anything else closes to 0. From start 200, a
			// release at 150 gives -50 and closes.
			if ((adapter.endX[position] - adapter.startX[position]) > 0) {
				view.setScrollX(200 / 1);
			} else if (adapter.endX[position] - adapter.startX[position] <= 0) {
				view.setScrollX(0 / 1);
			}

			// The snapped offset becomes the start compared on the next release.
			adapter.startX[position] = view.getScrollX();
			break;

		}
		return false;
	}
}
