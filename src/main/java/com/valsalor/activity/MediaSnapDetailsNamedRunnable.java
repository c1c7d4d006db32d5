/*
 * Shows the stored name through owner.showMessage when run; the text is fixed at construction.
 */
package com.valsalor.activity;

class MediaSnapDetailsNamedRunnable implements Runnable {

	private final String name;

	final Media_snap_details_ owner;

	MediaSnapDetailsNamedRunnable(Media_snap_details_ owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public void run() {
		owner.showMessage(name);
	}

}
