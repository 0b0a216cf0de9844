/*
 * Singleton that holds value sets two ways: each set's values in an inner cache keyed by the set
 * id, and every stored set in a list.
 */
package com.renvatra.cache;

import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.bo.ValueSetBO;

import java.util.ArrayList;
import java.util.List;

public class ValueSetCache {

	private static ValueSetCache cache;

	private Cache innerCache;

	private List<ValueSetBO> valueSets;

	private ValueSetCache() {
		innerCache = new Cache(getClass().getName());
		valueSets = new ArrayList<ValueSetBO>();
	}

	public static ValueSetCache getInstance() {
		if (cache == null) {
			cache = new ValueSetCache();
		}
		return cache;
	}

	public List<ValueBO> get(Long valueSetId) {
		return (List<ValueBO>) innerCache.get(valueSetId);
	}

	/**
	 * Each call appends to the list, even for an id that is already stored.
	 */
	public void put(ValueSetBO valueSet) {
		innerCache.put(valueSet.getId(), valueSet.getValues());
		valueSets.add(valueSet);
	}

	public List<ValueSetBO> getValueSets() {
		return valueSets;
	}

	/**
	 * Replaces only the list. The inner cache keeps its entries, so get still returns values for
	 * sets that are no longer listed.
	 */
	public void setValueSets(List<ValueSetBO> valueSets) {
		this.valueSets = valueSets;
	}

}
