/*
 * Comparator over Pair<Long, EMConversation> elements that orders them by their Long key in
 * descending order, so larger keys sort first and equal keys compare as 0.
 */
package com.valsalor.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
	final Fragmen_chatAllHistory fragment;

	ConversationComparator(Fragmen_chatAllHistory fragment) {
		this.fragment = fragment;
	}

	public int comparePair(Pair<Long, EMConversation> con1,
			Pair<Long, EMConversation> con2) {
		if (con1.first.longValue() == con2.first.longValue()) {
			return 0;
		} else if (con2.first > con1.first) {
			return 1;
		} else {
			return -1;
		}
	}

	public int compare(Object conversation1, Object conversation2) {
		// Raw Comparator: an element that is not a Pair fails the cast with a ClassCastException.
		return comparePair((Pair<Long, EMConversation>) conversation1,
				(Pair<Long, EMConversation>) conversation2);
	}

}
