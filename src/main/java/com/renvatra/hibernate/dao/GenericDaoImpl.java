/*
 * Generic MyBatis DAO that finds its mapper interface and entity class by name. It appends the
 * name given to setMapperName to the mappers package, and the type given to the constructor to the
 * entity package. The CRUD methods fetch the mapper from the current SqlSession on each call,
 * while getDbMapper fetches it once for subclasses' own queries. mapAndSave converts a BO with
 * Dozer and then inserts or updates it. The static copyBeanProperties helpers copy chosen
 * properties, by default only the id, from an entity graph onto a matching BO graph.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.bo.AbstractBO;
import com.renvatra.hibernate.entity.AbstractEntity;
import com.renvatra.mybatis.mappers.IGenericMapper;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.dozer.Mapper;
import org.dozer.MappingException;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class GenericDaoImpl<T extends AbstractEntity> extends SqlSessionDaoSupport implements IGenericDao<T> {

	private static Logger LOG = LoggerFactory.getLogger(GenericDaoImpl.class);

	private static final String MAP_ENTITY_IDS = "entityIds";

	private static final String MAP_ENTITY_ID = "entityId";

	private Mapper mapper;

	private DataSourceTransactionManager transactionManager;

	/**
	 * Entities already visited by copyBeanProperties. The list is static, so every instance and
	 * call shares it, and only the two-argument overload clears it. Membership is tested with
	 * equals through indexOf, so an entity equal to one already seen is also skipped.
	 */
	private static List<Object> mapped = new ArrayList<Object>();

	private IGenericMapper<AbstractEntity<?>> dbMapper;

	public Mapper getMapper() {
		return this.mapper;
	}

	public void setMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	private String mapperPackageName = "com.renvatra.mybatis.mappers";

	private String entityPackageName = "com.renvatra.hibernate.entity";

	private String type;

	private String mapperType;

	/**
	 * If setMapperName was never called, the name ends in "null", Class.forName fails and the
	 * caller throws IllegalStateException.
	 */
	private String getMapperName() {
		StringBuffer sb = new StringBuffer(this.mapperPackageName);
		sb.append(".");
		sb.append(this.mapperType);
		return sb.toString();
	}

	public void setMapperName(String mapperName) {
		this.mapperType = mapperName;
	}

	private String getEntityName() {
		StringBuffer sb = new StringBuffer(this.entityPackageName);
		sb.append(".");
		sb.append(this.type);
		return sb.toString();
	}

	public GenericDaoImpl(String type) {
		this.type = type;
	}

	/**
	 * Returns the mapper's insert result widened to long. As in the other CRUD methods, a mapper
	 * class that cannot be loaded is logged and rethrown as IllegalStateException.
	 */
	public Long create(T entity) {
		try {
			IGenericMapper mapper = (IGenericMapper) this.getSqlSession().getMapper(Class.forName(this.getMapperName()));
			return mapper.insert(entity).longValue();

		} catch (ClassNotFoundException e) {
			LOG.error("Error instanciating class", e);
			throw new IllegalStateException(e);
		}
	}

	public T read(final Long id) {
		try {
			IGenericMapper mapper = (IGenericMapper) this.getSqlSession().getMapper(Class.forName(this.getMapperName()));
			return (T) mapper.get(id);
		} catch (ClassNotFoundException e) {
			LOG.error("Error instanciating class", e);
			throw new IllegalStateException(e);
		}
	}

	public List<T> readAll() {
		try {
			IGenericMapper mapper = (IGenericMapper) this.getSqlSession().getMapper(Class.forName(this.getMapperName()));
			return mapper.list();
		} catch (ClassNotFoundException e) {
			LOG.error("Error instanciating class", e);
			throw new IllegalStateException(e);
		}
	}

	public void update(T entity) {
		try {
			IGenericMapper mapper = (IGenericMapper) this.getSqlSession().getMapper(Class.forName(this.getMapperName()));
			mapper.update(entity);
		} catch (ClassNotFoundException e) {
			LOG.error("Error instanciating class", e);
			throw new IllegalStateException(e);
		}
	}

	public void delete(Long id) {
		try {
			IGenericMapper mapper = (IGenericMapper) this.getSqlSession().getMapper(Class.forName(this.getMapperName()));
			mapper.delete(id);
		} catch (ClassNotFoundException e) {
			LOG.error("Error instanciating class", e);
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Deletes by the BO's id; a Dozer MappingException is logged with the entity name and not
	 * rethrown.
	 */
	public void delete(AbstractBO bo) {
		try {
			this.delete(bo.getId());
		} catch (MappingException e) {
			LOG.error("MappingException: " + this.getEntityName(), e);
		}
	}

	/**
	 * Maps the BO onto a new instance of the entity class. If the entity id is null it inserts and
	 * copies the entity's id back onto the BO, otherwise it updates. A mapping failure is only
	 * logged and the BO comes back unchanged, while a missing entity class becomes
	 * IllegalStateException.
	 */
	public AbstractBO mapAndSave(AbstractBO bo) {
		try {
			T entity = (T) this.mapper.map(bo, Class.forName(this.getEntityName()));
			if (entity.getId() == null) {
				this.create(entity);
				bo.setId(entity.getId());
			} else {
				this.update(entity);
			}
		} catch (MappingException m) {
			LOG.error("MappingException: " + this.getEntityName(), m);
		} catch (ClassNotFoundException c) {
			LOG.error("ClassNotFoundException: " + this.getEntityName(), c);
			throw new IllegalStateException(c);
		}
		return bo;
	}

	/**
	 * Clears the visited list first, so each top-level copy may revisit entities seen by earlier
	 * copies.
	 */
	public static void copyBeanProperties(Object source, Object target) {
		mapped.clear();
		copyBeanProperties(source, target, getBeanCopyProperties());
	}

	private static ArrayList<String> getBeanCopyProperties() {
		ArrayList<String> properties = new ArrayList<String>();
		properties.add("id");
		return properties;
	}

	/**
	 * Copies each named property from source to target, then walks the source properties other
	 * than "BO". A nested entity is copied into the target property named with "Entity" replaced
	 * by "BO", for example valueSetEntity to valueSetBO, and that target object must already
	 * exist. A List is paired by index with the same-named target list, which must be non-null and
	 * at least as long. This overload does not clear the visited list.
	 */
	@SuppressWarnings("unchecked")
	public static void copyBeanProperties(Object source, Object target, Iterable<String> properties) {

		BeanWrapper src = new BeanWrapperImpl(source);

		BeanWrapper trg = new BeanWrapperImpl(target);

		for (String pName : properties) {
			trg.setPropertyValue(pName, src.getPropertyValue(pName));
		}

		// Recurse into nested entities and entity lists, visiting each entity only once
		for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
			if (!"BO".equals(pd.getName())) {
				if (src.getPropertyValue(pd.getName()) instanceof AbstractEntity) {
					if(mapped.indexOf(src.getPropertyValue(pd.getName()))==-1){
						mapped.add(src.getPropertyValue(pd.getName()));
						copyBeanProperties(src.getPropertyValue(pd.getName()), trg.getPropertyValue(pd.getName().replaceAll("Entity", "BO")), properties);
					}
				} else if (src.getPropertyValue(pd.getName()) instanceof List) {
					List<AbstractEntity> entityList = (List<AbstractEntity>) src.getPropertyValue(pd.getName());
					List<AbstractBO> boList = (List<AbstractBO>) trg.getPropertyValue(pd.getName());
					for (int i = 0; i < entityList.size(); i++) {
						AbstractEntity entity = entityList.get(i);
						AbstractBO bo = boList.get(i);
						if(mapped.indexOf(entity)==-1){
							mapped.add(entity);
							copyBeanProperties(entity, bo, properties);
						}
					}
				}
			}
		}

	}

	/**
	 * Loads the mapper on the first call and then keeps returning that same object without asking
	 * getSqlSession again.
	 */
	public IGenericMapper getDbMapper() {

		if (this.dbMapper == null) {
			try {
				this.dbMapper = (IGenericMapper) this.getSqlSession().getMapper(Class.forName(this.getMapperName()));
			} catch (ClassNotFoundException e) {
				LOG.error("Error instanciating class", e);
				throw new IllegalStateException(e);
			}
		}
		return this.dbMapper;
	}

	public DataSourceTransactionManager getTransactionManager() {
		return transactionManager;
	}

	public void setTransactionManager(DataSourceTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

}
