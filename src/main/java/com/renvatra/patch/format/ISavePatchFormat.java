package com.renvatra.patch.format;

import com.renvatra.hibernate.bo.PatchBO;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * An interface for saving patches to a file in a various formats
 */
public interface ISavePatchFormat {
	/**
	 * Saves patches in format to a given file
	 * 
	 * @param patches
	 * @param output
	 * @throws IOException
	 */
	public void save(List<PatchBO> patches, File output) throws IOException;

	/**
	 * Appends patches in format to a given file
	 * 
	 * @param patches
	 * @param output
	 * @throws IOException
	 */
	public void append(List<PatchBO> patches, File output) throws IOException;
}
