package com.renvatra.patch.format;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractPatchFormat implements IPatchFormat {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	protected String getHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
			sb.append(HEX_DIGITS[b & 0x0F]);
		}
		return sb.toString();
	}

	protected InputStream getInputStream(File file) throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}
}
