package com.renvatra.patch.format;

import com.renvatra.hibernate.bo.PatchBO;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * An interface for reading patches from a file in a various formats.
 */
public interface IPatchFormat {
	/**
	 * Reads patch data from a file
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 * @throws BadFormatException
	 */
	public List<PatchBO> read(File file) throws IOException, BadFormatException;

	/**
	 * Gets single patch size in bytes
	 * 
	 * @return
	 */
	public int getPatchSize();
}
