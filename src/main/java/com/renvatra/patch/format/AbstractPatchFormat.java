/*
 * Helpers shared by patch formats: encoding bytes as upper-case hex with Guava, and opening a
 * buffered stream over a file, which the caller must close.
 */
package com.renvatra.patch.format;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.common.io.BaseEncoding;

public abstract class AbstractPatchFormat implements IPatchFormat {

	protected String getHexString(byte[] bytes) {
		return BaseEncoding.base16().encode(bytes);
	}

	/**
	 * FileInputStream throws FileNotFoundException when the file is missing or cannot be read.
	 */
	protected InputStream getInputStream(File file) throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}
}
