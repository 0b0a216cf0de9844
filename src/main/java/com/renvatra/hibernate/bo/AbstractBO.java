/*
 * Base for business objects that carry a nullable Long id. Equality and hashing follow the id once
 * it is set, and object identity before that.
 */
package com.renvatra.hibernate.bo;

import java.io.Serializable;

public abstract class AbstractBO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		// The hash switches from identity to the id's hash when the id is first set, so the id
		// should be set before the object goes into a hashed collection.
		return id == null ? System.identityHashCode(this) : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		// Two distinct objects with null ids are never equal. Classes must match exactly, so a
		// subclass instance never equals a parent-type instance with the same id.
		return id != null && id.equals(((AbstractBO) obj).id);
	}
}
