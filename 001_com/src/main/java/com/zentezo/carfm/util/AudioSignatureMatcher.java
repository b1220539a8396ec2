/*
 * Scans a byte array for any of a fixed set of short byte patterns and reports only whether one
 * occurs anywhere. The signatures table lists id3Header and the eighteen two-byte marker arrays.
 * containsSignature walks every offset, tries each table entry in order, and stops at the first
 * full match.
 */
package com.zentezo.carfm.util;

public final class AudioSignatureMatcher {

	private static final byte[] id3Header = {(byte)0x49,(byte)0x44,(byte)0x33};
	private static final byte[] markerFA = {(byte)0xFF,(byte)0xFA};
	private static final byte[] markerFB = {(byte)0xFF,(byte)0xFB};
	private static final byte[] markerFC = {(byte)0xFF,(byte)0xFC};
	private static final byte[] markerFD = {(byte)0xFF,(byte)0xFD};
	private static final byte[] markerFE = {(byte)0xFF,(byte)0xFE};
	private static final byte[] markerFF = {(byte)0xFF,(byte)0xFF};
	private static final byte[] markerF2 = {(byte)0xFF,(byte)0xF2};
	private static final byte[] markerF3 = {(byte)0xFF,(byte)0xF3};
	private static final byte[] markerF4 = {(byte)0xFF,(byte)0xF4};
	private static final byte[] markerF5 = {(byte)0xFF,(byte)0xF5};
	private static final byte[] markerF6 = {(byte)0xFF,(byte)0xF6};
	private static final byte[] markerF7 = {(byte)0xFF,(byte)0xF7};
	private static final byte[] markerE2 = {(byte)0xFF,(byte)0xE2};
	private static final byte[] markerE3 = {(byte)0xFF,(byte)0xE3};
	private static final byte[] markerE4 = {(byte)0xFF,(byte)0xE4};
	private static final byte[] markerE5 = {(byte)0xFF,(byte)0xE5};
	private static final byte[] markerE6 = {(byte)0xFF,(byte)0xE6};
	private static final byte[] markerE7 = {(byte)0xFF,(byte)0xE7};
	

	// AAC ftyp tag
    private static final byte[] ftypTag = {(byte)0x66,(byte)0x74,(byte)0x79,(byte)0x70};
    
	/**
	 *欲检测的音频标识
	 */
	private final static byte[][] signatures = new byte[][] {
		id3Header,
		markerFA,
		markerFB,
		markerFC,
		markerFD,
		markerFE,
		markerFF,
		markerF2,
		markerF3,
		markerF4,
		markerF5,
		markerF6,
		markerF7,
		markerE2,
		markerE3,
		markerE4,
		markerE5,
		markerE6,
		markerE7,
	};

	/**
	 * 检测是否包含音频标识
	 * @param byteBuffer 需要判断的字节数据
	 * @return 包含返回true，不包含返回false
	 */
	public final static boolean containsSignature(byte[] byteBuffer) {
		// Null or empty input returns false; the work is offsets times table entries, and each
		// entry is compared only up to its first mismatch.
		boolean contains = false;
		if (byteBuffer == null) {
			return contains;
		}
		int offset = 0;
		while (offset < byteBuffer.length) {
			for (int i = 0; i < signatures.length; ++i) {
				final byte[] signature = signatures[i];
				// Entries that would run past the end are skipped: in a 4-byte buffer the 3-byte
				// id3Header is tried only at offsets 0 and 1, and at offset 3 every two-byte
				// marker is skipped because 2 + 3 > 4.
				if (signature.length + offset > byteBuffer.length) {
					continue;
				}
				for (int j = 0; j < signature.length; ++j) {
					if (byteBuffer[offset + j] == signature[j]) {
						// A match counts only once the entry's last byte also matches; any
						// mismatch breaks to the next entry.
						if (signature.length - 1 == j) {
							contains = true;
							break;
						}
					} else {
						break;
					}
				}
				// The flag is checked after each entry and after each offset so that one match
				// ends both loops.
				if (contains) {
					break;
				}
			}
			if (contains) {
				break;
			}
			++offset;
		}
		return contains;
	}
}
