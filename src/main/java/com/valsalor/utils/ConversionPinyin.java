/*
 * Turns a string into every spelling it could have. Each character maps to a list of candidate
 * strings, and paiLie joins one candidate per position in every possible way into a set. getPinyin
 * uses full readings with digits removed for Chinese characters, while getPinyinFirst uses their
 * first letters. ASCII letters, digits and '*' map to themselves, and any other character maps to
 * a fixed placeholder.
 */
package com.valsalor.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.HashSet;
import java.util.Set;

//字符串转拼音
public class ConversionPinyin {

   /**
    * Enumerates combinations like a mixed-radix counter in which the first position changes
    * slowest; the set drops repeats, such as two readings that share a first letter.
    */
   private Set<String> paiLie(String[][] pinyinArray) {
        Set<String> baseSet = new HashSet(); //建立HashSet集合

        // The product of row lengths grows quickly: ten characters with two readings each give
        // 1024 combinations.
        int last = 1; //所有组合的总数
        for (int i = 0; i < pinyinArray.length; i++) {
            last *= pinyinArray[i].length;
        }

        for (int i = 0; i < last; i++) {
            int count = 1;
            String attr = "";
            for (int j = 0; j < pinyinArray.length; j++) {
                count *= pinyinArray[j].length;
                // last / count is how many combinations each candidate of row j covers; for row
                // lengths 2 and 3 (last 6), i = 4 picks row 0 index 4/3%2 = 1 and row 1 index
                // 4/1%3 = 1.
                String group = pinyinArray[j][i / (last / count) % pinyinArray[j].length];
                attr += group;
            }
            baseSet.add(attr);
        }
        return baseSet;
    }

    //汉字转拼音
    public Set<String> getPinyin(String src) {
        char[] t1 = src.toCharArray();
        String[][] pinyinArray = new String[src.length()][]; //创建二维数组
        String[] t2 = null;
        for (int i = 0; i < t1.length; i++) {
            if (String.valueOf(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {
                t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i]);
                pinyinArray[i] = new String[t2.length];
                for (int j = 0; j < t2.length; j++) {
                    String first = t2[j].replaceAll("\\d+", "");
                    pinyinArray[i][j] = first;
                }
            } else if ((t1[i] >= 'A' && t1[i] <= 'Z') || (t1[i] >= 'a' && t1[i] <= 'z') || (t1[i] >= '0' && t1[i] <= '9') || t1[i] == '*') {
                pinyinArray[i] = new String[]{String.valueOf(t1[i])};
            } else {
                //其他字符
                pinyinArray[i] = new String[]{"#"};
            }
        }
        return paiLie(pinyinArray);
    }

    //提取每个汉字的首字母
    public Set<String> getPinyinFirst(String src) {
        char[] t1 = null;
        t1 = src.toCharArray();
        String[][] cc = new String[src.length()][]; // 创建二维数组
        String[] t2 = null;
        for (int i = 0; i < t1.length; i++) {
            if (String.valueOf(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {        //符号范围为[\\u4E00-\\u9FA5]+
                t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i]);
                cc[i] = new String[t2.length]; // 行长度
                for (int j = 0; j < t2.length; j++) {
                    cc[i][j] = String.valueOf(t2[j].substring(0, 1));
                }
            } else if ((t1[i] >= 'A' && t1[i] <= 'Z') || (t1[i] >= 'a' && t1[i] <= 'z') || (t1[i] >= '0' && t1[i] <= '9') || t1[i] == '*') {
                cc[i] = new String[]{String.valueOf(t1[i])};
            } else {
                cc[i] = new String[]{"null!"};
            }
        }
        return paiLie(cc);
    }
}
