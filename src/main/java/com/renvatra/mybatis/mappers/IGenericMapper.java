/*
 * Declares the list, insert, update, delete and get operations that every mapper here inherits,
 * typed on its entity.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.AbstractEntity;

import java.util.List;

public interface IGenericMapper<E extends AbstractEntity<?>> {

    List<E> list();

    Integer insert(final E entity);

    void update(final E entity);

    void delete(final Long id);

    E get(final Object id);

}
