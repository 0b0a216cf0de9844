/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.renvatra.hibernate.dao;

public interface IGuiDao {

}
