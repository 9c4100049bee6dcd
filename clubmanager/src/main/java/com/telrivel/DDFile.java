package com.telrivel;

import java.io.IOException;

import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKUtils;

/**
* The game's files by name. FILENAMETORESID_BIN maps each name to its
* resource id in the pack: a u16 count, then for each file a u8 name length,
* the name and a u16 id, big-endian.
*/
class DDFile {

	private static byte[] m_fileNames;

	/** The pack's resource id of the file, or -1 when the pack holds no file of that name. */
	private static int resourceId(String fileName) {
		// The table is loaded on first lookup and kept for every later one.
		if (m_fileNames == null) {
			m_fileNames = SDKInputStream.loadResourceAsByteArray(Res.FILENAMETORESID_BIN);
		}
		// Each lookup scans the entries in order and returns the first matching name.
		int count = DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_fileNames, 0);
		int offset = 2;
		for (int i = 0; i < count; i++) {
			int length = m_fileNames[offset++];
			if (new String(m_fileNames, offset, length).equals(fileName)) {
				// The u16 id follows the name directly.
				return DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_fileNames, offset + length);
			}
			// Skips the name and its u16 id. For example, a 5-byte name makes its entry 8 bytes
			// after the length byte.
			offset += length + 2;
		}
		return -1;
	}

	/** The whole file, or null when the pack holds no file of that name. */
	static byte[] loadFileBytes(String fileName) {
		int id = resourceId(fileName);
		return id < 0 ? null : SDKInputStream.loadResourceAsByteArray(id);
	}

	/** The first length bytes of the file, or null when the pack holds no file of that name. */
	static byte[] loadFileBytes(String fileName, int length) {
		int id = resourceId(fileName);
		if (id < 0) {
			return null;
		}
		byte[] data = new byte[length];
		try {
			SDKInputStream in = new SDKInputStream(id);
			in.read(data);
			in.close();
		} catch (IOException e) {
			return null;
		}
		return data;
	}

	/** The file's size in bytes, or -1 when the pack holds no file of that name. */
	static int getFileLength(String fileName) {
		int id = resourceId(fileName);
		if (id < 0) {
			return -1;
		}
		try {
			SDKInputStream in = new SDKInputStream(id);
			in.close();
			return in.getLength();
		} catch (IOException e) {
			return -1;
		}
	}

	/** The file as big-endian shorts, headerless: one per 2 bytes; null when the pack holds no file of that name. */
	static short[] loadFileShorts(String fileName) {
		byte[] data = loadFileBytes(fileName);
		if (data == null) {
			return null;
		}
		// An odd final byte is dropped. For example, a 7-byte file gives 3 shorts.
		short[] values = new short[data.length / 2];
		for (int i = 0; i < values.length; i++) {
			values[i] = DDLUtility.MAKE_SHORT_BIG_ENDIAN(data, i * 2);
		}
		return values;
	}

	/** The file as big-endian ints, headerless: one per 4 bytes; null when the pack holds no file of that name. */
	static int[] loadFileInts(String fileName) {
		byte[] data = loadFileBytes(fileName);
		if (data == null) {
			return null;
		}
		// The final 1 to 3 bytes are dropped when the size is not a multiple of 4.
		int[] values = new int[data.length / 4];
		for (int i = 0; i < values.length; i++) {
			values[i] = DDLUtility.MAKE_INT_BIG_ENDIAN(data, i * 4);
		}
		return values;
	}

	/** The PNG file as an image, or null when the pack holds no file of that name. */
	static SDKImage loadImage(String fileName) {
		byte[] data = loadFileBytes(fileName);
		return data == null ? null : SDKUtils.createImage(data, 0, data.length);
	}
}
