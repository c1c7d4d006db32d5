/*
 * Runnable that switches the bar's dialog text from VISIBLE (0) to INVISIBLE (4); it does nothing
 * when the text is missing or not visible.
 */
package com.valsalor.view;

class HideDialogTextTask implements Runnable {
    final QuickAlphabeticBar bar;

    HideDialogTextTask(QuickAlphabeticBar quickAlphabeticBar) {
        super();
        this.bar = quickAlphabeticBar;
    }

    @Override
    public void run() {
        if (bar.mDialogText != null && bar.mDialogText.getVisibility() == 0) {
            bar.mDialogText.setVisibility(4);
        }
    }
}
