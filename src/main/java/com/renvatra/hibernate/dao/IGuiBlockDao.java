/*
 * Declares an empty class, not an interface, with no members.
 */
package com.renvatra.hibernate.dao;

public class IGuiBlockDao {

}
