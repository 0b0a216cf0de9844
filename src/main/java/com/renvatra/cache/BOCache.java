/*
 * Keeps one shared, lazily created cache of business objects keyed by class name and id. get looks
 * an entity up under the given class; on a miss it builds the object from the entity, stores it
 * through put and logs which path it took.
 */
package com.renvatra.cache;

import com.renvatra.helper.CacheHelper;
import com.renvatra.hibernate.bo.AbstractBO;
import com.renvatra.hibernate.entity.AbstractEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BOCache {

	private static Logger LOG = LoggerFactory.getLogger(BOCache.class);

	private static BOCache cache;

	private Cache innerCache;

	private BOCache() {
		innerCache = new Cache("BOCache");
	}

	public static BOCache getInstance() {
		if (cache == null) {
			cache = new BOCache();
		}
		return cache;
	}

	public void put(AbstractBO bo) {
		String key = CacheHelper.getInstance().buildKey(bo.getClass().getName(), bo.getId());
		innerCache.put(key, bo);
	}

	/**
	 * Each object is built once per key. put keys by the object's runtime class, so a hit needs
	 * clazz to be that same class; otherwise every call builds and stores again.
	 */
	public AbstractBO get(Class clazz, AbstractEntity entity) {
		String key = CacheHelper.getInstance().buildKey(clazz.getName(), entity.getId());
		AbstractBO bo = (AbstractBO) innerCache.get(key);

		if (bo == null) {
			bo = entity.newBOFromEntity();
			put(bo);
			LOG.debug(new StringBuilder("Stored ").append(clazz.getName()).append(" with id ").append(entity.getId()).append(" to cache").toString());
		} else {
			LOG.debug(new StringBuilder("Retrieved ").append(clazz.getName()).append(" with id ").append(entity.getId()).append(" from cache").toString());
		}
		return bo;
	}
}
