// Stand-in for Google Play services on a device that has none.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		// Fixed 1 for any context; the real call checks the device.
		return 1;
	}
}
