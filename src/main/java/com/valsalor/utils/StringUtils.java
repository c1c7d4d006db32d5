/*
 * Collects static string helpers: emptiness checks, digit checks, pinyin prefix matching, full-
 * and half-width conversion, link text and JSON extraction, MD5, truncation for display and URL
 * encoding. Most methods stand alone but share isEmpty or checkNull. checkNull also counts
 * whitespace and the text "null" as empty. Pinyin lookups go through one shared ConversionPinyin
 * instance, and getHome turns EntityHomeDetail rows into a room summary.
 */
package com.valsalor.utils;

import com.valsalor.bean.EntityHomeDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
	static ConversionPinyin pinyin = new ConversionPinyin(); // 汉字转拼音

	/**
	 * 判断号码是否非空
	 * 
	 * @param tellphone
	 * @return boolean
	 */

	public static boolean PhoneCheck(String tellphone) {
		// Returns true whenever checkNull is false, so only blank input or the text "null" fails;
		// no number format is checked.
		if (checkNull(tellphone)) {
			return false;
		}
		{
			return true;
		}
	}

	/**
	 * 中文首字母转大写(返回大写字母的拼音和中文的首字母比较)
	 */
	public static Boolean PinYin(String hanzi, String first) {
		// This is a case-insensitive prefix test: it returns true as soon as any pinyin entry of
		// hanzi starts with first.
		Object[] pin = pinyin.getPinyin(hanzi).toArray();
		for (int i = 0; i < pin.length; i++) {
			if (pin[i].toString().toUpperCase()
					.startsWith(first.toString().toUpperCase())) {
				return true;
			}
		}
		return false;
	}
/**
 * 汉字是不是首字母
 * @param hanzi
 * @param first
 * @return
 */
	public static Boolean PinYinFirst(String hanzi, String first) {

		Object[] hanziFirstLetters = pinyin.getPinyinFirst(hanzi).toArray();

		for (int i = 0; i < hanziFirstLetters.length; i++) {
			if (hanziFirstLetters[i].toString().toUpperCase()
					.startsWith(first.toString().toUpperCase())) {

				return true;
			}
		}
		return false;
	}

	/**
	 * 去掉0
	 * 
	 * @param StockCount
	 * @return
	 */
	public static String StringZero(String StockCount) {
		// Strips all leading zeros, one per call: "007" becomes "7" and "000" becomes ""; input
		// must not be null.
		if (StockCount.startsWith("0")) {
			StockCount = StockCount.substring(1, StockCount.length());
		} else {
			return StockCount;
		}
		if (StockCount.startsWith("0")) {
			return StringZero(StockCount);
		} else {

			return StockCount;
		}
	}

	/**
	 * 首字母大写
	 * 
	 * @param name
	 * @return
	 */
	public static String capitalizeFirstLetter(String name) {
		if (!StringUtils.isEmpty(name)) {
			char init = name.charAt(0);
			// Only a first letter that is not already uppercase changes: "abc" gives "Abc", while
			// "1abc" comes back as is.
			if (Character.isLetter(init) && !Character.isUpperCase(init)) {
				StringBuilder builder = new StringBuilder(name.length());
				builder.append(Character.toUpperCase(init));
				builder.append(name.substring(1));
				name = builder.toString();
			}
		}
		return name;
	}

	/**
	 * 验证是否为纯数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean checkMath(String str) {
		// The empty string is rejected here because the pattern's * would accept it; only ASCII
		// 0-9 pass.
		if (str != null && !"".equals(str)) {
			Pattern pattern = Pattern.compile("^[0-9]*$");
			return pattern.matcher(str).matches();
		}
		return false;
	}

	/**
	 * Treats null, empty, whitespace-only and the trimmed text "null" as null, unlike isBlank,
	 * which returns false for "null".
	 */
	public static boolean checkNull(String art) {
		if (art == null) {
			return true;
		}
		if ("".equals(art)) {
			return true;
		}

		if ("".equals(art.trim())) {
			return true;
		}
		if ("null".equals(art.trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 全角转半角
	 * 
	 * @param input
	 * @return
	 */
	public static String fullWidthToHalfWidth(String input) {
		if (!StringUtils.isEmpty(input)) {
			char[] c = input.toCharArray();
			for (int i = 0; i < c.length; i++) {
				// 12288 is the ideographic space U+3000, mapped to an ASCII space.
				if (c[i] == 12288) {
					c[i] = (char) 32;
					continue;
				}
				// U+FF01 to U+FF5E sit 65248 above ASCII 33 to 126, so fullwidth 'Ａ' (65313)
				// becomes 'A' (65).
				if (c[i] > 65280 && c[i] < 65375) {
					c[i] = (char) (c[i] - 65248);
				} else {
					c[i] = c[i];
				}
			}
			return new String(c);
		} else {
			return input;
		}
	}

	public static String getHome(List<Object> homes) {
		int s = 0;
		int t = 0;
		int k = 0;
		int w = 0;
		if (homes != null) {
			// Each element must be an EntityHomeDetail; types "1" to "4" count 室, 厅, 厨 and 卫, and
			// any other type is ignored.
			for (int i = 0; i < homes.size(); i++) {
				EntityHomeDetail detail = (EntityHomeDetail) homes.get(i);
				if ("1".equals(detail.getHome_detail_type())) {
					s += 1;
				} else if ("2".equals(detail.getHome_detail_type())) {
					t += 1;
				} else if ("3".equals(detail.getHome_detail_type())) {
					k += 1;
				} else if ("4".equals(detail.getHome_detail_type())) {
					w += 1;
				}
			}
			// Zero counts are left out: types [1, 1, 2, 4] give "2室1厅1卫", an empty list gives ""
			// and a null list gives null.
			String home = "";
			if (s != 0) {
				home += s + "室";
			}
			if (t != 0) {
				home += t + "厅";
			}
			if (k != 0) {
				home += k + "厨";
			}
			if (w != 0) {
				home += w + "卫";
			}
			return home;
		}
		return null;
	}

	/**
	 * 取href的内容 若不满足条件，则原文返回
	 * 
	 * @param origin
	 *            eg. <a id="a_rdir_link"
	 *            href="http://trade.taobao.com/trade/md/buy.jhtml?index=%CE%DB%D1%A9%D0%A1%B1%E3+%C7%E5%D6%A3%BC%D2%D1%D0%D0%B5%C2%CC%EF%BF%D5%B5%F7+sink+trade+310+%D2%A3%C6%F7%BD%F0+60+%C7%E5%BD%E0%B2%BB%B7%B4%B8%B4%BE%B5">奶粉销量排行</a>
	 * @return 奶粉销量排行
	 */
	public static String getHrefInnerHtml(String origin) {
		if (isEmpty(origin)) {
			return "";
		}

		// matches() must cover the whole input and '.' does not cross line breaks. Text with a
		// newline, or with no <a ...>...</a> pair, is therefore returned unchanged; the tag match
		// ignores case.
		Pattern p = Pattern.compile(".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(origin);
		if (m.matches()) {
			String s = m.group(1);
			return s;
		}
		return origin;
	}

	/**
	 * 将string 转为JSONObject
	 * 
	 * @param json
	 *            json 串
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject getJson(String json) throws JSONException {
		if (checkNull(json)) {
			return null;
		}
		// Keeps only the span from the first '{' to the last '}', so 'cb({"a":1});' becomes
		// '{"a":1}'. The input must contain a '{' before a '}'.
		int mm = json.indexOf("{");
		int ma = json.lastIndexOf("}") + 1;
		json = json.substring(mm, ma);
		JSONObject object = new JSONObject(json);
		return object;
	}

	/**
	 * 将string 转为JSONArray
	 * 
	 * @param json
	 *            json 串
	 * @return
	 * @throws JSONException
	 */
	public static JSONArray getJsonArray(String json) throws JSONException {
		if (checkNull(json)) {
			return null;
		}
		// Uses the same trimming as getJson, with the first '[' and the last ']'.
		int mm = json.indexOf("[");
		int ma = json.lastIndexOf("]") + 1;
		json = json.substring(mm, ma);
		JSONArray object = new JSONArray(json);
		return object;
	}

	/**
	 * 半角转全角
	 * 
	 * @param input
	 * @return
	 */
	public static String halfWidthToFullWidth(String input) {
		if (!StringUtils.isEmpty(input)) {
			char[] c = input.toCharArray();
			for (int i = 0; i < c.length; i++) {
				if (c[i] == 32) {// 半角空格
					c[i] = (char) 12288;
					continue;
				}

				// Printable ASCII 33 to 126 plus 65248 gives their fullwidth forms, so '!' (33)
				// becomes U+FF01.
				if (c[i] >= 33 && c[i] <= 126) { // 其他符号都全角化
					c[i] = (char) (c[i] + 65248);
				} else {
					c[i] = c[i];
				}
			}
			return new String(c);
		} else {
			return input;
		}
	}

	/**
	 * 对输入的字符串进行解码工作
	 * 
	 * @param source
	 *            是需要进行解码的字符串
	 * @return 解码之后的字符串
	 */
	public static String htmlEscapeCharsToString(String source) {
		// &amp; is replaced last, so "&amp;lt;" becomes "&lt;", not "<".
		return StringUtils.isEmpty(source) ? source : source.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
				.replaceAll("&amp;", "&").replaceAll("&quot;", "\"");
	}

	/**
	 * 如果str为null或只含空白,返回true;否则返回false
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isBlank(String str) {
		if (str == null || str.trim().length() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 如果str为空返回true;否则返回false
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		return (str == null || str.length() == 0);
	}

	/**
	 * 两个字符比较是否相等
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEquals(String str1, String str2) {
		return ObjectUtils.isEquals(str1, str2);
	}

	/**
	 * 获取字符的md5值
	 * 
	 * @param str
	 * @return
	 */
	public static String md5(String str) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		// MD5 yields 16 bytes, so the result is 32 lowercase hex characters.
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// b & 0xFF maps the signed byte to 0-255 (-1 becomes 255, "ff"). Values below 0x10 get
			// a leading zero, so 0x0A gives "0a", not "a".
			if ((b & 0xFF) < 0x10) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

	/**
	 * 如果str为null,返回"";否则返回str
	 * 
	 * @param str
	 * @return
	 */
	public static String nullStrToEmpty(String str) {
		return (str == null ? "" : str);
	}

	/**
	 * 截取汉字和字符串
	 * @param orstr 字符串
	 * @param maxLength 截取的长度
	 * @return  返回截取后的字符串
	 */
	public static String subStringCN(String orstr, int maxLength) {
		if (orstr != null) {
			int cutLength = "...".length();
			StringBuffer b = new StringBuffer();
			char[] toCharArray = orstr.trim().toCharArray();
			int tempLength = 0;
			for (int i = 0; i < toCharArray.length; i++) {
				// Characters at or above 161 count as width 2 and others as 1. If the total fits
				// maxLength, the untrimmed original is returned.
				if (toCharArray[i] >= 161) {
					tempLength += 2;
				} else {
					tempLength += 1;
				}
			}
			if (tempLength > maxLength) {
				tempLength = 0;
				for (int i = 0; i < toCharArray.length; i++) {
					if (toCharArray[i] >= 161) {
						tempLength += 2;
						// Three units are reserved for "...": with maxLength 6, "中文字符串" (width 10)
						// keeps 中 (2+3) and stops at 文 (4+3 > 6), giving "中...".
						if (tempLength + cutLength > maxLength) {
							return b.append("...").toString();
						}
						b.append(toCharArray[i]);
					} else {
						tempLength += 1;
						if (tempLength + cutLength > maxLength) {
							return b.append("...").toString();
						}
						b.append(toCharArray[i]);
					}
				}
			}
			return orstr;
		}
		return orstr;
	}

	/**
	 * utf8Encode(null) = null
	 * <p>
	 * 编码
	 * 
	 * @param str
	 * @return
	 */
	public static String utf8Encode(String str) {
		// Encodes only when the default-charset byte count differs from the char count, that is,
		// when the text has multi-byte characters. "a b" comes back unchanged, space included, and
		// null and "" are returned as is.
		if (!isEmpty(str) && str.getBytes().length != str.length()) {
			try {
				return URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
			}
		}
		return str;
	}

	/**
	 * utf8Encode(null) = null，编码失败时返回defaultReturn
	 * 
	 * @param str
	 * @param defaultReturn
	 * @return
	 */
	public static String utf8Encode(String str, String defaultReturn) {
		// Uses the same test as the one-argument form, but an encoding failure returns
		// defaultReturn instead of throwing.
		if (!isEmpty(str) && str.getBytes().length != str.length()) {
			try {
				return URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return defaultReturn;
			}
		}
		return str;
	}

}// end class
