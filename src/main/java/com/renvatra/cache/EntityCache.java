/*
 * Stores entities in one shared JCS region named EntityCache. Keys are built by CacheHelper from
 * the entity's class name and id, so put and get find the same entry only when the class name and
 * id match.
 */
package com.renvatra.cache;

import com.renvatra.helper.CacheHelper;
import com.renvatra.hibernate.entity.AbstractEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityCache {
	
	private static Logger LOG = LoggerFactory.getLogger(EntityCache.class);

	private static EntityCache cache;

	private Cache innerCache;

	private EntityCache() {
		innerCache = new Cache("EntityCache");
	}

	public static EntityCache getInstance() {
		// The instance is created lazily on the first call and reused after that.
		if (cache == null) {
			cache = new EntityCache();			
		}
		return cache;
	}

	public void put(AbstractEntity entity) {
		String key = CacheHelper.getInstance().buildKey(entity.getClass().getName(), entity.getId());
		innerCache.put(key, entity);
	}

	public AbstractEntity get(Class clazz, Long id) {
		String key = CacheHelper.getInstance().buildKey(clazz.getName(), id);
		return (AbstractEntity) innerCache.get(key);
	}
}
