// Stand-in for the Easemob chat SDK 2.x EMConnectionListener (not served by any registry).
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
