package library.common.util;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringChangeTool {
    /**
     * Each character's index equals its nibble value, so indexOf turns a hex digit into 0 to 15.
     */
    private static final String mHexStr = "0123456789ABCDEF";

    /**十六进制字符串转换成字符串
     */
    public static String hexStr2Str(String hexStr) {
        // Spaces are removed and letters uppercased so that inputs like "4a 42" still match the
        // uppercase table.
        hexStr = hexStr.toString().trim().replace(" ", "").toUpperCase(Locale.US);
        char[] hexs = hexStr.toCharArray();
        // Two characters make one byte, so with an odd length the last character is ignored.
        byte[] bytes = new byte[hexStr.length() / 2];
        int iTmp = 0x00000000;
        for (int i = 0; i < bytes.length; i++) {
            // For "4A", '4' gives 4 shifted to 0x40, then 'A' ORs in 10 for 0x4A; a non-hex low
            // digit gives -1, whose set bits turn the byte into 0xFF.
            iTmp = mHexStr.indexOf(hexs[2 * i]) << 4;
            iTmp |= mHexStr.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (iTmp & 0xFF);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    /**字符串转换成十六进制字符串,不足26位时末尾补0
     */
    public static String str2HexStr(String InString) {

        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // Encodes with the default charset, then writes the high and low nibble of each byte, so
        // "A" (0x41) becomes "41" before padding.
        byte[] bs = InString.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        // The result is padded with zeros on the right to 26 characters, so "A" becomes "41" plus
        // 24 zeros; longer results are left as they are.
        int tp = 26 - sb.toString().trim().length();
        for (int j = 0; j < tp; j++) {
            sb.append("0");
        }
        return sb.toString().trim();
    }

    /**byte类型的进制转换成字符串(16进制)
     */
    public static String byte2HexStr(byte[] bytes) {
        String str = "";
        StringBuilder sb = new StringBuilder("");

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff keeps negative bytes to two digits, so -1 gives "ff" and not
            // "ffffffff"; {1, -1} becomes "01 FF".
            int tmp = bytes[i] & 0xff;
            str = Integer.toHexString(tmp);
            if (str.length() == 1) {
                sb.append(0 + str);
            } else {
                sb.append(str);
            }
            sb.append(" ");
        }
        return sb.toString().toUpperCase().trim();
    }

    /**
     * Gives -1 for any character outside the uppercase table, lowercase letters included.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    /**字符转换成16进制形式的unicode
     *
     * @throws Exception
     */
    public static String strToUnicode(String string) throws Exception {
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            String hex = Integer.toHexString(c);
            if(c > 128){
               unicode.append("\\u" + bu0(hex, 4));
            }else{
              unicode.append("\\u" + bu0(hex, 4));
            }
        }
        return unicode.toString();

    }

    /**unicode转码成字符串*/
    public static String unicodeToString(String unicodeStr) {
        int length = unicodeStr.length()/6;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++){
            String tempStr = unicodeStr.substring(i*6,(i+1)*6);
            String calStr = tempStr.substring(2, 4) + "00";
            String calStr2 = tempStr.substring(4);
            int charStr = Integer.valueOf(calStr,16)+Integer.valueOf(calStr2,16);
            char[] chars = Character.toChars(charStr);
            stringBuilder.append(new String(chars));
        }
        return stringBuilder.toString();
    }

    /**
     * Parses the hex text as an int and returns its binary digits without leading zeros, e.g. "0A"
     * gives "1010"; values above 7FFFFFFF throw NumberFormatException.
     */
    public static String hexStringToByte(String hex) {
        int num = Integer.parseInt(hex, 16);
        String binary = Integer.toBinaryString(num);

        return binary;
    }

    /**将16进制字符串转换为byte数组
     */
    public static byte[] parseHexStr2Byte(String hexString) {
        // An empty string gives null and an odd length drops the last digit. Each digit is parsed
        // on its own, so both cases work, but non-hex throws NumberFormatException. "FF" gives
        // 15*16+15 = 255, stored as byte -1.
        if (hexString.length() < 1)
            return null;
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; i++) {
            int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1),
                    16);
            int low = Integer.parseInt(
                    hexString.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**将byte数组转换成16进制字符串
     */
    public static String parseByte2HexStr(byte buf[]) {
        // Writes two uppercase digits per byte with no separator, e.g. {-1, 10} gives "FF0A",
        // which parseHexStr2Byte turns back into the same bytes.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 小于某长度不够补充0,补到指定长度为止
     *
     * @param str 字符串
     * @param strLength 指定长度
     */
    public static String add0(String str, int strLength) {
        // Pads on the right, so add0("12", 4) gives "1200"; strings already long enough come back
        // unchanged.
        while (str.length() < strLength) {
            str += "0";
        }
        return str;
    }

    /**小于某长度前面补0,补到指定长度为止
     *
     * @param str 字符串
     * @param strLength 指定长度
     * @return 返回新的str
     */
    public static String bu0(String str, int strLength) {
        // Null or empty input becomes "", so the result is all zeros; otherwise the string is
        // padded on the left, e.g. bu0("2d", 4) gives "002d".
        if (TextUtils.isEmpty(str))
            str = "";
        while (str.length() < strLength) {
            str = "0" + str;
        }
        return str;
    }

    /**使用 Integer.toHexString(int) 将byte数组转换为十六进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Returns null for a null or empty array and otherwise gives lowercase digits with no
        // separators.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /** 按每2个字符一组反向排列字符串
     */
    public static String changeHeightToLow(String str){
        int baseLen = 2;
        int key = 0, key2 = 0;
        // Splits the string into 2-character pairs and joins them in reverse order, so "A1B2C3"
        // gives "C3B2A1". With an odd length, the last substring runs past the end and throws
        // StringIndexOutOfBoundsException.
        String [] tch1 = new String[str.length()/baseLen];
        StringBuffer sbf = new StringBuffer();
        for (int i = 0;i<str.length();){
            key2 = i+baseLen;
            String sub = str.substring(i,key2);
            tch1[key]=sub;
            key++;
            i=key2;
        }
        for (int i = tch1.length-1;i>=0;i--) {
            sbf.append(tch1[i]);
        }
        return sbf.toString();
    }

    /**按位反向排列
     */
    public static String changeHeightToLow1(String str){
        // With groups of one character, this just reverses the string: "1100" gives "0011".
        int baseLen = 1;
        int key = 0, key2 = 0;
        String [] tch1 = new String[str.length()/baseLen];
        StringBuffer sbf = new StringBuffer();
        for (int i = 0;i<str.length();){
            key2 = i+baseLen;
            String sub = str.substring(i,key2);
            tch1[key]=sub;
            key++;
            i=key2;
        }
        for (int i = tch1.length-1;i>=0;i--) {
            sbf.append(tch1[i]);
        }
        return sbf.toString();
    }

    public static String binaryToHex(String s) {
        LogUtils.i(" 原始  temp ："+ s);
        // Pads on the right to a multiple of 8. For example, "101" becomes "10100000", and each
        // 4-bit group then becomes one lowercase hex digit, giving "a0". Characters other than 0
        // or 1 throw NumberFormatException.
        while (s.length()%8!=0){
          s +="0";
        }
        LogUtils.i(" 修改后的  temp ："+ s);
        List<String> listStr = getListStr(s, 4);  //每4位一截
        LogUtils.i(" 先切除 8位一份："+ listStr);

        StringBuffer stringBuffer = new StringBuffer();
        for (String str: listStr){
            //指定进制转换
            int tempInt = Integer.parseInt(str, 2);
            String tempHex = Integer.toHexString(tempInt);
            LogUtils.i(" 4位 转成二进制 ："+str +" 十六进制 : " +tempHex);
            stringBuffer.append(tempHex);
        }
        LogUtils.i(" End ："+ stringBuffer.toString());
        return stringBuffer.toString();
    }

    /** 按指定长度切分字符串,越界异常时结束切分 */
    public static List<String> getListStr(String str, int i) {
        List<String> list = new ArrayList<String>();
        int end = i;
        int length = str.length();
        int start = 0;
        try {
            // Ends only when substring throws because start has passed the length. i must be positive,
            // or the loop never ends. For example, ("abcdefghij", 4) gives [abcd, efgh, ij].
            do {
                // The last chunk is cut at the string's end, so it may be shorter than i.
                if (end >= length) {
                    String da = str.substring(start, length);
                    if (!TextUtils.isEmpty(da)) {
                        list.add(da);
                    }
                } else {
                    String da = str.substring(start, end);
                    if (!TextUtils.isEmpty(da)) {
                        list.add(da);
                    }
                }

                start = end;
                end = end + i;

            } while (true);
        } catch (Exception e) {
            LogUtils.i("拆分完毕", "");
        }
        return list;
    }

    /**String转Bytes
     * 返回值：二进制bytes[]串：
     */
    public static byte[] toBytes(String s) {
        // Stores the ASCII characters '1' (0x31) and '0' (0x30), not bit values. Any character
        // other than '1' becomes '0', so "1x0" gives {0x31, 0x30, 0x30}.
        int i = 0;
        byte[] bytes = new byte[s.length()];
        while (i < s.length()) {
            if ("1".equals(s.substring(i, i + 1))) {
                bytes[i] = (byte) '1';
            } else {
                bytes[i] = (byte) '0';
            }
            i++;
        }
        return bytes;
    }


    /** 十进制字符串转换为指定位数的十六进制字符串,前面补0 */
    public static String formatYearToHex(String year,int i) {
        int ye = Integer.parseInt(year, 10);
        // Pads on the left with zeros to at least i lowercase digits, so ("255", 4) gives "00ff";
        // wider values are not truncated.
        return String.format("%0" + i + "x", ye);
    }

    /**格式化年依 对调顺序 高 低字
     */
    public static String changeYear(String year, String year2) {
        // If either part is empty, "0000" is returned. Otherwise the swap puts year2 first, so
        // ("E8", "07") gives "07E8".
        if (TextUtils.isEmpty(year)){
            return "0000";
        }
        if (TextUtils.isEmpty(year2)){
            return "0000";
        }
        List<String> numbers = new ArrayList<>();
        numbers.add(year);
        numbers.add(year2);
        Collections.swap(numbers, 0, 1);
        StringBuilder sb = new StringBuilder();
        sb.append(numbers.get(0)).append(numbers.get(1));
        return sb.toString();
    }


    /**
     * description：解析十六进制转十进制
     *
     * @param str 十六进制字符串
     *
     * @return 十进制字符串
     */
    public static String hexToDec(String str) {
        // For example, "ff" gives "255"; input above 7FFFFFFF throws NumberFormatException.
        return Integer.toString(Integer.parseInt(str, 16), 10);
    }


    /**
     * description：获取随机的100-999的流水号
     *
     * @return 流水号
     */
    public static String GetStreamNumber() {
        // Math.random()*900 + 100, cut to an int, falls in 100 to 999. These three digits come
        // after the serial and the timestamp.
        return getStringDate() + (int) (Math.random() * (999 - 100 + 1) + 100);
    }

    /**
     * description：获取设备序列号加当前时间字符串
     *
     * @return 时间字符串
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        // Builds a new formatter on each call, giving 14 digits in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        // If getSerialNumber returns null, string concatenation puts the text "null" in front of
        // the timestamp.
        return getSerialNumber() + dateString;
    }
    public static String getStringDate(long data) {
        // Formats epoch milliseconds in the default time zone, with the same pattern that
        // stringToDate parses, so the two round-trip to the second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(data));
    }

    /**
     * description：将时间字符串转为long值,解析失败时返回当前时间
     */
    public static long stringToDate(String str) {
        long dateLong = 0;
        try {
            LogUtils.i("查询排序 str ： " + str);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Unparseable text lands in the catch and yields the current time rather than an
            // error.
            Date date = sdf.parse(str);
            dateLong = date.getTime();
            LogUtils.i("查询排序 dateLong1 ： " + dateLong);
        } catch (ParseException e) {
            dateLong = new Date().getTime();
            LogUtils.i("查询排序 dateLong2 ： " + dateLong);
        }
        return dateLong;
    }

    /**
     * description：获取设备序列号
     *
     * @return 设备序列号
     */
    public static String getSerialNumber() {
        String serial = null;
        try {
            // Reads the ro.serialno system property through reflection on SystemProperties.get.
            // Any failure is printed and the result stays null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }
}
