/*
 * Declares a CRUD contract over one entity type with Long ids, plus a mapping save for business
 * objects.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.bo.AbstractBO;

import java.util.List;

public interface IGenericDao<T> {
	Long create(T entity);

	T read(Long id);

	List<T> readAll();

	void update(T entity);

	void delete(Long id);

	/**
	 * Works on AbstractBO rather than T and returns an AbstractBO.
	 */
	AbstractBO mapAndSave(AbstractBO bo);
}
