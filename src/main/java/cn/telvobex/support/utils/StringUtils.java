/*
 * Null-tolerant string helpers: emptiness tests, number parsing with fallbacks, formatting of cent
 * amounts, comma-list splitting, regex validation and form checks. The parsers differ in fallback
 * and logging: parseIntQuietly is silent, while most others print the stack trace and return 0 or
 * a caller-given value. The comma-list helpers build on splitNonEmpty or the same
 * split-and-drop-empties loop. The amount helpers chain formatYuan → formatAmountFromString →
 * formatAmount, each returning "" on failure.
 */
package cn.telvobex.support.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Only null and "" count as empty; " " is not empty.
     */
    public static boolean isNotEmpty(String source) {
        return (source != null && !"".equals(source));
    }

    public static boolean isEmpty(String source) {
        return !isNotEmpty(source);
    }

    public static boolean isEmptyOrZero(String source) {
        // Only the exact text "0" counts as zero; "00" or "0.0" do not.
        return isEmpty(source) || "0".equals(source);
    }

    public static int parseIntQuietly(String source) {
        int dest = 0;
        try {
            // Null, non-numeric or out-of-range input such as "2147483648" leaves 0, which cannot
            // be told apart from "0".
            dest = Integer.parseInt(source);
        } catch (NumberFormatException e) {
            // IGNORE
        }
        return dest;
    }

    public static int addParsedInt(String destString, int toAdd) {
        int dest = parseIntQuietly(destString);
        // Example: ("5", 3) gives 8, and ("abc", 3) gives 3.
        return dest + toAdd;
    }

    public static int parseIntOrDefault(String numberString, int defaultValue) {
        int dest = defaultValue;
        try {
            dest = Integer.parseInt(numberString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dest;
    }

    public static long parseLongOrDefault(String numberString, long defaultValue) {
        long dest = defaultValue;
        try {
            dest = Long.parseLong(numberString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * 将以分为单位的金额格式化为两位小数
     */
    public static String formatAmount(int amount) {
        try {
            // NumberFormat.getInstance follows the default locale, so grouping and decimal marks
            // vary; in an English locale 123456 cents gives "1,234.56". A non-DecimalFormat
            // instance would fail the cast and return "".
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);
            return decimalFormat.format(amount / 100f);
        } catch (Exception e) {
            Log.e("StringUtils", e.getMessage(), e);
            return "";
        }
    }

    public static String formatAmountFromString(String value) {
        try {
            return formatAmount(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            Log.e("StringUtils", e.getMessage(), e);
            return "";
        }
    }

    public static String formatYuan(String amount) {
        String amountText = formatAmountFromString(amount);
        if (isEmpty(amountText)) return amountText;
        // Example: "12345" gives "123.45元"; unparseable input gives "" without the suffix.
        return amountText + "元";
    }

    public static int toCents(String amount) {
        try {
            // intValue truncates: "12.345" gives 1234.5 and then 1234, and "1.5" gives 150. Null
            // or invalid input gives 0.
            return new BigDecimal(amount).multiply(new BigDecimal(100)).intValue();

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 去除字符串结尾的‘,’（逗号）
     */
    public static String trimTrailingComma(String value) {
        if (isEmpty(value))
            return "";
        // Removes only one comma, so "a,b,," becomes "a,b,".
        if (value.length() > 0 && value.endsWith(",")) {
            value = value.substring(0, value.length() - 1);
        }
        return value.toString();
    }

    /**
     * 去除StringBuffer结尾的‘,’（逗号）
     */
    public static String toCleanString(StringBuffer value) {
        if (value == null)
            return "";
        return trimTrailingComma(value.toString());
    }

    /**
     * 按照给出的小数位数来验证
     */
    public static boolean validateDecimal(String src, String number) {
        // number acts as a template: the count of digits after its '.' sets the allowed maximum.
        // With "0.00" the pattern allows 1–2 decimals, so "12.5" passes and "12.555" fails. With 0
        // decimals, the `*` pattern also accepts "".
        int decimal = countDecimalPlaces(number);
        if (decimal == 0) {
            return matchesRegex(src, "^[0-9]*$");
        }
        return matchesRegex(src, "^[0-9]+(\\.[0-9]{1," + decimal + "})?$");
    }

    public static int countDecimalPlaces(String str) {
        int len;
        // Example: "1.23" gives 4-1-1 = 2, "5." gives 0, and no dot gives 0. Null input throws.
        int index = str.indexOf(".");
        if (index == -1) {
            len = 0;
        } else {
            len = str.length() - 1 - index;
        }
        return len;
    }

    /**
     * 正则表达式校验
     */
    public static boolean matchesRegex(String src, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(src);
        System.out.println(matcher.matches());
        return matcher.matches();
    }

    /**
     * 分割逗号分隔字符串为数组
     */
    public static String[] splitNonEmpty(String source) {
        if (source == null) {
            return new String[0];
        }

        // String.split drops only trailing empty items; the filter also removes leading and middle
        // ones, so ",a,,b," gives [a, b].
        String[] split = source.split(",");
        List<String> arrayList = new ArrayList<String>();
        for (String sp : split) {
            if (!("".equals(sp))) {
                arrayList.add(sp);
            }
        }
        return arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * 计算逗号分隔字符串中的元素数量
     */
    public static int countItems(String source) {
        return splitNonEmpty(source).length;
    }

    /**
     * 取逗号分隔字符串的第一项
     */
    public static String firstItem(String sources) {
        try {
            String[] split = splitNonEmpty(sources);
            // An empty or null source gives an empty array, whose index error is caught to return
            // null.
            return split[0];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 取逗号分隔字符串指定索引
     */
    public static String getSplitItem(String sources, int index) {
        splitNonEmpty(sources);
        String item = null;
        try {
            // An out-of-range or negative index yields null.
            item = splitNonEmpty(sources)[index];
        } catch (Exception e) {
            //ignore
        }
        return item;
    }

    /**
     * 分割逗号字符串为list
     */
    public static List<String> splitToList(String source) {
        List<String> arrayList = new ArrayList<String>();
        if (source != null) {
            String[] split = source.split(",");
            for (String sp : split) {
                if (!("".equals(sp))) {
                    arrayList.add(sp);
                }
            }
        }
        return arrayList;
    }

    /**
     * List to String[]
     */
    public static String[] listToArray(List<String> list) {
        return list.toArray(new String[list.size()]);
    }


    /**
     * Is index item in split string
     */
    public static boolean containsIgnoreCase(String checkItem, String[] split) {
        // Scans every entry without stopping early. split must be non-null, and a null checkItem
        // gives false.
        boolean result = false;
        if (checkItem != null) {
            for (int i = 0; i < split.length; i++) {
                result |= checkItem.equalsIgnoreCase(split[i]);
            }
        }
        return result;
    }

    /**
     * parseInt
     */
    public static int parseIntOrZero(String num) {
        int result;
        try {
            result = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * parseFloat
     */
    public static float parseFloatOrZero(String num) {
        float result;
        try {
            result = Float.parseFloat(num);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0f;
        }
        return result;
    }

    /**
     * parseDouble
     */
    public static double parseDoubleOrZero(String num) {
        double result;
        // Only NumberFormatException is caught; null input makes Double.parseDouble throw
        // NullPointerException, which propagates.
        try {
            result = Double.parseDouble(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = 0d;
        }
        return result;
    }

    /**
     * 字符串是否等于"1"
     */
    public static boolean isOne(String string) {
        boolean result;
        try {
            result = "1".equals(string);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 是否为正整数
     */
    public static boolean isPositiveInt(String num) {
        boolean is = false;
        try {
            if (Integer.parseInt(num) > 0) {
                is = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * parseInt not change source string at exception
     */
    public static int parseIntOrKeep(String num, int keep) {
        int result;
        try {
            result = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = keep;
        }
        return result;
    }

    public static String formatBankCard(String bankCard) {
        try {
            // Example: "1234567890123456789" gives "1234    5678    9012    3456    789". Input
            // shorter than 16 characters throws inside and comes back unchanged.
            bankCard = bankCard.substring(0, 4) + "    " + bankCard.substring(4, 8) + "    " + bankCard.substring(8, 12) +
                    "    " + bankCard.substring(12, 16) + "    " + bankCard.substring(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankCard;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1, optionally after +86 or 86; spaces and
     * dashes, as in contacts, are ignored.
     */
    public static boolean isMobileNumber(String number) {
        // Separators are stripped before matching, so "+86 138-0000-0000" is tested as
        // "+8613800000000" and passes.
        return isNotEmpty(number) && matchesRegex(number.replace(" ", "").replace("-", ""), "^(\\+?86)?1[0-9]{10}$");
    }

    /**
     * 两个字符串都不为空且相等返回 true;
     */
    public static boolean equalsNonEmpty(String str1, String str2) {
        return !isEmpty(str1) && !isEmpty(str2) && str1.equals(str2);
    }

    /**密码不合法校验*/
    public static String getPasswordError(String password, String confirmPassword) {
        // Both arguments must be non-null. The length rule (6–16 inclusive) is checked before
        // equality, only the first failing message is returned, and null means valid.
        if (password.length() < 6)
            return "亲，密码要最少6位！";
        if (password.length() > 16)
            return "亲，密码最多16位！";
        if (!confirmPassword.equals(password))
            return "亲，两次输入的密码不一致！";
        return null;
    }
}
