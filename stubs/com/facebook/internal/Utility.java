// Stand-in for the Facebook SDK 3.x internal Utility: the helpers the code calls.
package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Collection;

public final class Utility {

	/**
	 * The manifest's com.facebook.sdk.ApplicationId meta-data; null when it is missing.
	 */
	public static String getMetadataApplicationId(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return (ai.metaData == null) ? null : ai.metaData.getString("com.facebook.sdk.ApplicationId");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static <T> boolean isNullOrEmpty(Collection<T> c) {
		return c == null || c.isEmpty();
	}

	public static <T> boolean isSubset(Collection<T> subset, Collection<T> superset) {
		return subset == null || superset.containsAll(subset);
	}
}
