/*
 * Reads one string meta-data value declared for the application's own package in the manifest.
 */
package app.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class ManifestReader {
	public static String cachedValue = "";
	
	/**
	 * Returns null when the context or key is null, when the package lookup fails (after logging
	 * it), when there is no meta-data bundle, or when the key is absent.
	 */
	public static String getMetaData(Context context, String key) {
		String metaValue = null;
		if (context == null || key == null)
		      return null;
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			Bundle metaData = (ai != null) ? ai.metaData : null;
			if (metaData != null)
				metaValue = metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("PushDemoActivity", "error " + e.getMessage());
		}
		return metaValue;
	}
}
