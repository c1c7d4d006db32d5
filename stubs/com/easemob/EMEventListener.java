// Stand-in for the Easemob chat SDK 2.x EMEventListener (not served by any registry).
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
