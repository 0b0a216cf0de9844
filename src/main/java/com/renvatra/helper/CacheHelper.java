/*
 * A lazily created single instance joins values into colon-separated key strings.
 */
package com.renvatra.helper;

public class CacheHelper {
	
	private static CacheHelper helper;
	
	private CacheHelper() {}
	
	public static CacheHelper getInstance() {
		if (helper == null) {
			helper = new CacheHelper();
		}
		return helper;
	}
	
	public String buildKey(Object ...value) {
		StringBuilder sb = new StringBuilder();
		// A null or empty argument list yields an empty key; for example, buildKey(1, "a", null)
		// gives "1:a:null".
		if (value != null && value.length > 0) {
			sb.append(value[0]);
			for (int i= 1; i < value.length; i++) {
				sb.append(":").append(value[i]);
			}
		}
		return sb.toString();
	}

}
