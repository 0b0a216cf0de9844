/*
 * Minimal key-value contract, implemented by DiskCache over a JCS region.
 */
package com.renvatra.cache;

public interface ICache {

	public void put(Object key, Object value);

	public Object get(Object key);

}
