/*
 * Stores values in one JCS region shared by all instances, with each instance using its own key
 * prefix. The constructor builds the prefix and looks up the region. put and get both pass keys
 * through buildKeyName, so a value is found only with the same instance name and key text.
 */
package com.renvatra.cache;

import com.google.common.base.Preconditions;

import org.apache.jcs.JCS;
import org.apache.jcs.access.exception.CacheException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiskCache implements ICache {

	private static final String RENVATRA_DC = "renvatraDC";

	private static Logger LOG = LoggerFactory.getLogger(DiskCache.class);

	/**
	 * Static, so each constructor call reassigns it. If the lookup throws, the error is logged and
	 * the field keeps its earlier value.
	 */
	private static JCS diskCache;

	private String cacheName;

	private DiskCache() {
	}

	public DiskCache(String name) {
		StringBuilder sb = new StringBuilder(RENVATRA_DC).append("_").append(name);
		cacheName = sb.toString();
		try {
			diskCache = JCS.getInstance(RENVATRA_DC);
		} catch (CacheException e) {
			LOG.error("Error creating cache", e);
		}
	}

	@Override
	public void put(Object key, Object value) {
		Preconditions.checkNotNull(key);
		try {
			diskCache.put(buildKeyName(key), value);

		} catch (CacheException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object get(Object key) {
		return diskCache.get(buildKeyName(key));
	}

	/**
	 * Example: name "patches" and key 42 give "renvatraDC_patches_42". Keys whose toString()
	 * results are equal share one entry.
	 */
	private String buildKeyName(Object key) {
		StringBuilder keyName = new StringBuilder(cacheName).append("_").append(key.toString());
		return keyName.toString();
	}
}
