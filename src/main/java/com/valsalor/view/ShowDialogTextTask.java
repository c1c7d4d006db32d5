/*
 * Runnable that shows the bar's dialog text again, but only when it is INVISIBLE (4), so a GONE or
 * missing view is left alone.
 */
package com.valsalor.view;

import android.view.View;
class ShowDialogTextTask implements Runnable {
    final QuickAlphabeticBar bar;

    ShowDialogTextTask(QuickAlphabeticBar quickAlphabeticBar) {
        super();
        this.bar = quickAlphabeticBar;
    }

    @Override
    public void run() {
        if (bar.mDialogText != null && bar.mDialogText.getVisibility() == 4) {
            bar.mDialogText.setVisibility(View.VISIBLE);
        }
    }
}
