package app.countryselect;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * First letter of a country name for the letter side bar: a Latin initial as it is, the pinyin
 * initial of a common Chinese character (GB2312 level 1 is ordered by pinyin), "#" for anything
 * else.
 */
public class PinyinHelper {

    /** First GB2312 code of each initial below, and the end of level 1. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if (c < 0x80) {
            String letter = String.valueOf(c).toUpperCase(Locale.US);
            return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return "#";
    }
}
