/*
 * Builds Hangul initial-consonant strings for search matching. consonantMask marks which positions
 * of a search term are bare initial consonants. extractInitials then replaces each Hangul syllable
 * of a name at a marked position with its initial consonant and copies every other character as
 * is.
 */
package com.drabemex.tosscall.util;

public class StringUtils {
	// 자음 리스트
	public static final char[] CONSONANTS = { 'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ',
			'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ' };

	private static String toHex(int s) {
		return Long.toHexString(s);
	}

	public static int charToInt(char s) {
		return s;
	}

	public static int[] toCodePoints(String s) {
		int[] result = null;
		if (s != null) {
			result = new int[s.length()];
			for (int i = 0; i < s.length(); i++) {
				result[i] = charToInt(s.charAt(i));
			}
		}
		return result;
	}

	public static char parseHexChar(String s) {
		// base 16
		return (char) Integer.parseInt(s, 16);
	}

	/**
	 * Goes through a hex string and back, which returns the same char for any char value, e.g.
	 * 0xAC00 becomes "ac00", then 0xAC00.
	 */
	public static char intToChar(int s) {
		// base 16
		return parseHexChar(toHex(s));
	}

	public static boolean[] consonantMask(String name) {
		boolean[] result = null;
		if (name == null) {
			result = null;
		} else {
			result = new boolean[name.length()];
			// Each character is compared against the 19 entries of CONSONANTS; e.g. "ㄱa" gives
			// {true, false}.
			for (int i = 0, j = name.length(); i < j; i++) {
				boolean isConson = false;
				char ch = name.charAt(i);
				for (char con : CONSONANTS) {
					if (ch == con) {
						isConson = true;
						break;
					}
				}
				result[i] = isConson;
			}
		}
		return result;
	}

	public static String extractInitials(String name, String searchTerm) {
		boolean[] mask = consonantMask(searchTerm);
		return extractInitials(name, mask);
	}

	public static String extractInitials(String name, boolean[] mask) {
		StringBuilder sb = new StringBuilder();
		int[] codePoints = toCodePoints(name);
		for (int i = 0, j = codePoints.length; i < j; i++) {
			int charCode = codePoints[i];
			// Positions past the end of the mask, and every position when the mask is null, are
			// copied unchanged.
			if (mask != null && i <= mask.length - 1) {
				if (mask[i]) {
					// 한글 음절이면 초성만 추출
					if (44032 <= charCode && charCode <= 55203) {
						// 44032 to 55203 is the Unicode Hangul syllable block, where each initial
						// consonant covers 588 syllables. For example, '나' (45208) gives (45208 -
						// 44032) / 588 = 2, which is 'ㄴ'.
						int consOffset = (charCode - 44032) / 588;
						sb.append(CONSONANTS[consOffset]);
					} else {
						sb.append(intToChar(charCode));
					}
				} else {
					sb.append(intToChar(charCode));
				}
			} else {
				sb.append(intToChar(charCode));
			}
		}
		return sb.toString();
	}
}
