package com.telrivel;

import com.ea.sdk.SDKInputStream;

/**
* The game's files by name. FILENAMETORESID_BIN maps each name to its
* resource id in the pack: a u16 count, then for each file a u8 name length,
* the name and a u16 id, big-endian.
*/
class DDFile {

	private static byte[] m_fileNames;

	/** The whole file, or null when the pack holds no file of that name. */
	static byte[] loadFileBytes(String fileName) {
		if (m_fileNames == null) {
			m_fileNames = SDKInputStream.loadResourceAsByteArray(Res.FILENAMETORESID_BIN);
		}
		int count = DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_fileNames, 0);
		int offset = 2;
		for (int i = 0; i < count; i++) {
			int length = m_fileNames[offset++];
			if (new String(m_fileNames, offset, length).equals(fileName)) {
				return SDKInputStream.loadResourceAsByteArray(DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_fileNames, offset + length));
			}
			offset += length + 2;
		}
		return null;
	}
}
