/*
 * Reads one string from the application's manifest meta-data. It returns null when the context or
 * key is null, when there is no meta-data bundle, or when the package lookup fails.
 */
package com.garmeto.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PushConfig {
	public static String getMetaData(Context context, String key) {
		if (context != null && key != null) {
			try {
				PackageManager manager = context.getPackageManager();
				ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
				Bundle meta = info != null ? info.metaData : null;
				if (meta != null) {
					// Bundle.getString yields null when the key is absent or holds a value that is
					// not a String.
					return meta.getString(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
				// context.getPackageName() can't be resolved, it's not allowed, will not
				// happen

			}
		}
		return null;
	}
}
