package com.renvatra.ui;

/**
 * The index given to setProgression is measured against getProgressionTotal.
 */
public interface IProgressBar {
	/**
	 * Get the total progression size
	 * @return The total progression size
	 */
	public int getProgressionTotal();
	
	/**
	 * Set the progression to "index"
	 * @param index Index to set the progression
	 */
	public void setProgression(int index);
	
	public void resetProgression();
}
