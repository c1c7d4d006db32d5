/*
 * Serializable base type that Bean_content_record and EntityFriend extend; it adds only a serial
 * version ID.
 */
package com.valsalor.bean;

import java.io.Serializable;

public class BaseModle implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
}
