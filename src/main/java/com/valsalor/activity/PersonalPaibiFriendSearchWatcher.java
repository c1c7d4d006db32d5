/*
 * Text watcher on the friend search box that rebuilds the adapter's rows on every text change. It
 * clears the previous search results, filters friends by the box's current text and appends the
 * matches to the cleared adapter. beforeTextChanged and afterTextChanged leave everything
 * unchanged.
 */
package com.valsalor.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PersonalPaibiFriendSearchWatcher implements TextWatcher {

    final PersonalPaibiFriend friendActivity;
    PersonalPaibiFriendSearchWatcher(PersonalPaibiFriend friendActivity){
        this.friendActivity=friendActivity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        friendActivity.searchResults.clear();
        if (null != friendActivity.searchEdit || 0 != friendActivity.searchEdit
                .length()) {
            // The adapter is cleared before the matches are appended, so the list shows only the
            // current keyword's results and not those of the previous keystroke.
            friendActivity.friendAdapter.clear();
            String keyword = friendActivity.searchEdit.getText().toString();
            // searchResults is replaced by the list filterFriends returns, not filled in place, so
            // the clear above only empties the old list object.
            friendActivity.searchResults = friendActivity
                    .filterFriends(keyword);
            friendActivity.friendAdapter.appendList(friendActivity.searchResults);
            friendActivity.friendAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
