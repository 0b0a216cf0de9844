/*
 * Base class for persisted entities: holds the id, bases equality and hashing on the concrete
 * class and the id, and turns an entity into its business object. getBO is the public entry. It
 * calls mapBO, which subclasses may override and which by default calls newBOFromEntity, then sets
 * the entity's id on the result. mapBOCollection lets a subclass convert a child collection,
 * reusing one BO per class and id for classes named in the cachedEntities Spring bean.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.cache.Cache;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.AbstractBO;
import com.renvatra.spring.utils.SpringUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.dozer.Mapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEntity<B extends AbstractBO> implements Serializable {
	
	protected static final long serialVersionUID = 1L;

	private List<String> cachedEntities;
	
	private static Logger LOG = LoggerFactory.getLogger(AbstractEntity.class);
	
	private Cache cache = new Cache("entityCache");
	
	private Mapper mapper = PluginFacade.getInstance().getCommonService().getMapper();
	
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the id feeds the hash, so every instance with a null id hashes to 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AbstractEntity<?> other = (AbstractEntity<?>) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	public final B getBO() {
		
		B bo = mapBO();
		// This runs after mapBO, so the id is set on every BO, even one returned by an overriding
		// mapBO.
		bo.setId(getId());
		return bo;
	}
	
	protected B mapBO() {

		return newBOFromEntity();
	}

	public abstract B newBOFromEntity();

	@SuppressWarnings("unchecked")
	protected void mapBOCollection(Collection<? extends AbstractEntity<? extends AbstractBO>> collection,
			Collection result) {
	
		// The list is fetched from the Spring context on the first call and then kept on this
		// instance.
		if(cachedEntities == null)
			this.cachedEntities = (List<String>)SpringUtils.getContext().getBean("cachedEntities");
		
		if (result == null) {
			throw new UnsupportedOperationException("mapBOCollection - result cannot be null");
		}
		
		result.clear();
		
		if (collection != null && !collection.isEmpty()) {
			for (AbstractEntity<? extends AbstractBO> entity : collection) {
				
				// if it's a cached entity
				if (cachedEntities.indexOf(entity.getClass().getName()) != -1) {
					
					// if already in cache then no need to map again so just get from cache
					if(cache.get(
							entity.getClass().getName() + ":" + entity.id) == null) {
						LOG.debug("Add to cache: " + entity.getClass().getName() + " (" +entity.id + ")");
						// The cache key is the class name plus the id, for example
						// com.x.FooEntity:7; an entity with a null id uses a key ending in :null.
						cache.put(
								entity.getClass().getName() + ":" + entity.id, 
								entity.mapBO());
					}
					
					result.add(
							cache.get((
									entity.getClass().getName() + ":" + entity.id)));
				} else {
					// not a cached entity, just map it
					result.add(entity.mapBO());
				}
			}
		}
		
	}
}
