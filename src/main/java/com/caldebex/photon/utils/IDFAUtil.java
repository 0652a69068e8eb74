/*
 * Builds a device identifier by joining the Android ID, the hardware serial (only when the
 * phone-state permission check passes and the serial is readable), the OS release and the
 * bootloader name. It then hashes that string into a 32-character lowercase hex MD5 string.
 */
package com.caldebex.photon.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IDFAUtil {
	public static String getIDFA(Context context){

		StringBuilder deviceId = new StringBuilder();
		deviceId.append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

		// Without this permission the serial is left out, so the resulting hash differs from the
		// one produced once the permission is granted.
		if (CheckPermission.checkContactPermission(context, new String[]{Manifest.permission.READ_PHONE_STATE})) {
			// From API 26 the serial is read through getSerial(), which can throw
			// SecurityException. Older releases expose it as a static field.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				try {
					deviceId.append(android.os.Build.getSerial());
				} catch (SecurityException e) {
					// The serial is not readable for this app; it is left out.
				}
			} else {
				deviceId.append(android.os.Build.SERIAL);
			}
		}

		deviceId.append(android.os.Build.VERSION.RELEASE)
				.append(android.os.Build.BOOTLOADER);

		return md5(deviceId.toString());
	}

	/**
	 * Hex-encodes the MD5 digest of the input's default-charset bytes, two digits per byte. If MD5
	 * is unavailable it returns the decimal String hashCode instead.
	 */
	private static String md5(String input){
		StringBuilder buf = new StringBuilder();
		try {
			MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(input.getBytes());
			byte[] digestResult = mDigest.digest();
			int b;
			for (byte result : digestResult) {
				// Masking turns a negative byte such as -1 into 255, so the hex text is "ff" and
				// not "ffffffff". A value like 0x0a yields "a" and is then padded to "0a".
				b = result & 0xFF;
				String str = Integer.toHexString(b);
				if (str.length() == 1) {
					buf.append('0');
				}
				buf.append(str);
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return String.valueOf(input.hashCode());
		}
		return buf.toString();
	}
}
