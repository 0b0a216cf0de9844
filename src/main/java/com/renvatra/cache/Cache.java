/*
 * Wraps a named JCS cache region behind ICache. The constructor obtains the region, put stores an
 * entry and logs failures instead of throwing, and get reads directly from the region.
 */
package com.renvatra.cache;

import java.io.Serializable;

import org.apache.jcs.JCS;
import org.apache.jcs.access.exception.CacheException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cache implements ICache, Serializable {

	private static final long serialVersionUID = 1L;

	private static Logger LOG = LoggerFactory.getLogger(Cache.class);

	private JCS cache;

	protected Cache() {
	}

	public Cache(String name) {
		try {
			cache = JCS.getInstance(name);
		} catch (CacheException e) {
			LOG.error("Error creating cache", e);
			// A region that cannot be obtained makes construction fail, so the checked exception
			// is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void put(Object key, Object value) {
		try {
			cache.put(key, value);
		} catch (CacheException e) {
			LOG.error("Error adding value to cache", e);
		}
	}

	@Override
	public Object get(Object key) {
		return cache.get(key);
	}
}
