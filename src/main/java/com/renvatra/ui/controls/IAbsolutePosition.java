package com.renvatra.ui.controls;

public interface IAbsolutePosition {
	/**
	 * @return the absoluteX
	 */
	Integer getX();

	/**
	 * @param x the x to set
	 */
	void setX(Integer x);

	/**
	 * @return the absoluteY
	 */
	Integer getY();

	/**
	 * @param y the y to set
	 */
	void setY(Integer y);

}
