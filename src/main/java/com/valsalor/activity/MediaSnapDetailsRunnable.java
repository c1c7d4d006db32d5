/*
 * Calls owner.loadHouseDetail when run, so the load can be handed around as a Runnable.
 */
package com.valsalor.activity;

class MediaSnapDetailsRunnable implements Runnable {

	final Media_snap_details_ owner;
	
	MediaSnapDetailsRunnable(Media_snap_details_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.loadHouseDetail();
	}

}
