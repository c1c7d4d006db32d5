// Stand-in for the MD5 helper of the WeChat pay demo code (not served by any registry).
package net.sourceforge.simcpux;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a_2 {
	/** Lower-case hex MD5 of the bytes. */
	public static String a(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
				hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
