/*
 * Calls owner.releaseHouse when run, so the release can be handed around as a Runnable.
 */
package com.valsalor.activity;

class MediaSnapDetailsTaskRunnable implements Runnable {
	final Media_snap_details_ owner;
	
	MediaSnapDetailsTaskRunnable(Media_snap_details_ owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.releaseHouse();
	}

}
