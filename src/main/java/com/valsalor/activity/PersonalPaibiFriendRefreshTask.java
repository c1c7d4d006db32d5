/*
 * Runnable that marks the friend list as loaded and stops the swipe-refresh spinner; because it
 * touches a view, it must run on the main thread.
 */
package com.valsalor.activity;

class PersonalPaibiFriendRefreshTask implements Runnable {
    final PersonalPaibiFriend friendActivity;
    PersonalPaibiFriendRefreshTask(PersonalPaibiFriend friendsActivity){
        this.friendActivity=friendsActivity;
    }
    @Override
    public void run() {
        friendActivity.friendsLoaded = true;
        friendActivity.refreshLayout.setRefreshing(false);
    }
}
