/*
 * Text helpers for a Bukkit plugin: case changes, substring counting, loose checks for numbers and
 * Roman numerals, yes-like words, array lookup, and colour markup. numeral turns an int into a
 * Roman numeral and can add underscore marks for values of 4000 and up. fixnumeral separates those
 * marks from the letters, and unnumeral reads plain letters back into an int. colorJava swaps
 * '@'-prefixed tag names for the terminal escape strings held in the two private enums, while
 * colorBukkit passes '&' codes to Bukkit's ChatColor. numeral and unnumeral both lock on one
 * shared object.
 */
package util;

import org.bukkit.ChatColor;

public class Grammar {

private enum ColorType {
		
        RESET("\033[0m", "RESET"),
                                      
        DARK_GRAY("\033[30m", "DARK_GRAY"),
        DARK_RED("\033[31m", "DARK_RED"),
        DARK_GREEN("\033[32m", "DARK_GREEN"),
        DARK_YELLOW("\033[33m", "DARK_YELLOW"),
        DARK_BLUE("\033[34m", "DARK_BLUE"),
        DARK_PURPLE("\033[35m", "DARK_PURPLE"),
        DARK_CYAN("\033[36m", "DARK_CYAN"),
        DARK_WHITE("\033[37m", "DARK_WHITE"),
                                      
        GRAY("\033[90m", "GRAY"),
        RED("\033[91m", "RED"),
        GREEN("\033[92m", "GREEN"),
        YELLOW("\033[93m", "YELLOW"),
        BLUE("\033[94m", "BLUE"),
        PURPLE("\033[95m", "PURPLE"),
        CYAN("\033[96m", "CYAN"),
        WHITE("\033[97m", "WHITE");
        
        String color;
        String orgName;
        ColorType(String color, String orgName) {
        
                this.color = color;
                this.orgName = orgName;
        }
        public String getColor() {
        
                return this.color;
        }
        protected String getOrgName() {
        
                return this.orgName;
        }
}

/**
 * Text effects and background colours with the same two-field layout as ColorType; colorJava
 * handles these only after all ColorType tags. UNEFFECT stores the same string as RESET.
 */
private enum EffectType {
        
        UNEFFECT("\033[0m", "UNEFFECT"),
        BOLD("\033[1m", "BOLD"),
        ITALIC("\033[3m", "ITALIC"),
        UNDERLINE("\033[4m", "UNDERLINE"),
        HIGHLIGHT_DARK_WHITE("\033[7m", "HIGHLIGHT_DARK_WHITE"),
        HIGHLIGHT_DARK_GRAY("\033[40m", "HIGHLIGHT_DARK_GRAY"),
        HIGHLIGHT_DARK_RED("\033[41m", "HIGHLIGHT_DARK_RED"),
        HIGHLIGHT_DARK_GREEN("\033[42m", "HIGHLIGHT_DARK_GREEN"),
        HIGHLIGHT_DARK_YELLOW("\033[43m", "HIGHLIGHT_DARK_YELLOW"),
        HIGHLIGHT_DARK_BLUE("\033[44m", "HIGHLIGHT_DARK_BLUE"),
        HIGHLIGHT_DARK_PURPLE("\033[45m", "HIGHLIGHT_DARK_PURPLE"),
        HIGHLIGHT_DARK_CYAN("\033[46m", "HIGHLIGHT_DARK_CYAN"),
        HIGHLIGHT_WHITE("\033[47m", "HIGHLIGHT_WHITE"),
        HIGHLIGHT_GRAY("\033[100m", "HIGHLIGHT_GRAY"),
        HIGHLIGHT_RED("\033[101m", "HIGHLIGHT_RED"),
        HIGHLIGHT_GREEN("\033[102m", "HIGHLIGHT_GREEN"),
        HIGHLIGHT_YELLOW("\033[103m", "HIGHLIGHT_YELLOW"),
        HIGHLIGHT_BLUE("\033[104m", "HIGHLIGHT_BLUE"),
        HIGHLIGHT_PURPLE("\033[105m", "HIGHLIGHT_PURPLE"),
        HIGHLIGHT_CYAN("\033[106m", "HIGHLIGHT_CYAN"),
        HIGHLIGHT_LIGHT_WHITE("\033[107m", "HIGHLIGHT_LIGHT_WHITE");
        
        String effect;
        String orgName;
        EffectType(String effect, String orgName) {
                this.effect = effect;
                this.orgName = orgName;
        }
        String getEffect() {
                return this.effect;
        }
        protected String getOrgName() {
                
                return this.orgName;
        }
}

/**
 * Shared monitor for numeral and unnumeral. Java monitors are reentrant, so the recursive calls
 * inside the synchronized blocks take the same lock again without blocking.
 */
private static Object synchLock = new Object();

/**
 * Sets first letter to uppercase and rest to lowercase.
 * @param string - String to capitalize.
 */
public static String capitilize(String string) {
        
        // An empty string is given back as it is. Example: "hELLO" becomes "Hello".
        if (string.isEmpty()) { return string; }
        String firstLetter = string.substring(0,1).toUpperCase();
        return (firstLetter + string.substring(1).toLowerCase());
}

/**
 * Returns how many characters of 'string' are taken up by 'letter'.
 * */
public static int count(String string, String letter) {
        // Removing every match and comparing lengths gives the number of matches times the length
        // of letter: count("banana", "an") is 6 - 2 = 4, two matches of two characters.
        return string.length() - string.replace(letter, "").length();
}

/**
 * Sets the first letter of every new word to uppercase.
 */
public static String capitilizeAll(String string) {
        
        // Lower-casing everything after the first character first means later words keep only
        // their new capital: "hELLO wORLD" becomes "Hello world" here and "Hello World" after the
        // loop.
        string = capitilize(string);
        // A leading or doubled space gives an empty word, which is kept as it is.
        String[] words = string.split(" ");
        for (int i = 0; i < words.length; i++) {
                if (words[i].isEmpty()) { continue; }
                String firstLetter = words[i].substring(0,1).toUpperCase();
                words[i] = firstLetter + words[i].substring(1);
        }
        // Words are joined again with single spaces, so a doubled space comes back as it was
        // through its empty word: "a  b" gives "A  B".
        String returnValue = words[0];
        for (int i = 1; i < words.length; i++) {
                
                returnValue += " " + words[i];
                
        }
                return returnValue;
        }

/**
 * Builds the numeral greedily: the largest value that still fits is emitted and the rest is
 * converted by recursion, so 1994 gives "M" + "CM" + "XC" + "IV" = "MCMXCIV". Zero or a negative
 * number gives "". When bar is true, values from 4000 up use letters followed by one underscore
 * per letter, so 14000 gives "X_" + "IV__" = "X_IV__". With bar false, thousands repeat "M", so
 * 4000 gives "MMMM".
 */
public static String numeral(int number, boolean bar) {
        synchronized (synchLock) {
                
                if(bar == true) {
                
        if (number-1000000>=0) {
        return "M_" + numeral(number-1000000, bar);}
        if (number-900000>=0) {
                return "CM__" + numeral(number-900000, bar);}
        if (number-500000>=0) {
                return "D_" + numeral(number-500000, bar);}
        if (number-400000>=0) {
                return "CD__" + numeral(number-400000, bar);}
        if (number-100000>=0) {
                return "C_" + numeral(number-100000, bar);}
        if (number-90000>=0) {
                return "XC__" + numeral(number-90000, bar);}
        if (number-50000>=0) {
                return "L_" + numeral(number-50000, bar);}
        if (number-40000>=0) {
                return "XL__" + numeral(number-40000, bar);}
        if (number-10000>=0) {
                return "X_" + numeral(number-10000, bar);}
        if (number-9000>=0) {
                return "IX__" + numeral(number-9000, bar);}
        if (number-5000>=0) {
                return "V_" + numeral(number-5000, bar);}
        if (number-4000>=0) {
                return "IV__" + numeral(number-4000, bar);}
                }
        
        // Below 4000, or whenever bar is false, the plain subtractive pairs are used. Each pair is
        // tried before the single letter it lowers, for example 900 before 500.
        if (number-1000>=0) {
                return "M" + numeral(number-1000, bar);}
        if (number-900>=0) {
                return "CM" + numeral(number-900, bar);}
        if (number-500>=0) {
                return "D" + numeral(number-500, bar);}
        if (number-400>=0) {
                return "CD" + numeral(number-400, bar);}
        if (number-100>=0) {
                return "C"  + numeral(number-100, bar);}
        if (number-90>=0) {
                return "XC" + numeral(number-90, bar);}
        if (number-50>=0) {
                return "L" + numeral(number-50, bar);}
        if (number-40>=0) {
                return "XL" + numeral(number-40, bar);}
        if (number-10>=0) {
                return "X" + numeral(number-10, bar);}
        if (number-9>=0) {
                return "IX" + numeral(number-9, bar);}
        if (number-5>=0) {
                return "V" + numeral(number-5, bar);}
        if (number-4>=0) {
                return "IV" + numeral(number-4, bar);}
        if (number-1>=0) {
                return "I" + numeral(number-1, bar);}
                return "";
        }
}

/**
 * Splits a barred numeral into two parts: all underscores go in the first element and all other
 * characters, in order, go in the second. "X_IV__" gives {"___", "XIV"}, and unnumeral on the
 * second part reads 14.
 */
public static String[] fixnumeral(String number) {
		String upper = "";
		String lower = "";
		for (int i = 0; i < number.toCharArray().length; i++) {
			if (number.toCharArray()[i] == '_') {
				upper += "_";
			} else {
				lower += number.toCharArray()[i];
			}
		}
		return new String[] {upper, lower};
	}
	
	/**
	 * Reads a numeral from the front by recursion, adding each symbol's value and removing its
	 * first occurrence: "MCMXCIV" gives 1000 + 900 + 90 + 4 = 1994. Each two-letter pair is
	 * checked before its own first letter, so "CM" is never read as 100 + 1000. Any other leading
	 * character, including an underscore or a lower-case letter, ends the reading with 0 for the
	 * rest.
	 */
	public static int unnumeral(String number) {
        	synchronized (synchLock) {
        	
        if (number.startsWith("M")) {
        	return 1000 + unnumeral(number.replaceFirst("M", ""));
        }
        if (number.startsWith("CM")) {
        	return 900 + unnumeral(number.replaceFirst("CM", ""));
        }
        if (number.startsWith("D")) {
        	return 500 + unnumeral(number.replaceFirst("D", ""));
        }
        if (number.startsWith("CD")) {
        	return 400 + unnumeral(number.replaceFirst("CD", ""));
        }
        if (number.startsWith("C")) {
        	return 100  + unnumeral(number.replaceFirst("C", ""));
        }
        if (number.startsWith("XC")) {
        	return 90 + unnumeral(number.replaceFirst("XC", ""));
        }
        if (number.startsWith("L")) {
        	return 50 + unnumeral(number.replaceFirst("L", ""));
        }
        if (number.startsWith("XL")) {
        	return 40 + unnumeral(number.replaceFirst("XL", ""));
        }
        if (number.startsWith("X")) {
        	return 10 + unnumeral(number.replaceFirst("X", ""));
        }
        if (number.startsWith("IX")) {
        	return 9 + unnumeral(number.replaceFirst("IX", ""));
        }
        if (number.startsWith("V")) {
        	return 5 + unnumeral(number.replaceFirst("V", ""));
        }
        if (number.startsWith("IV")) {
        	return 4+ unnumeral(number.replaceFirst("IV", ""));
        }
        if (number.startsWith("I")) {
        	return 1 + unnumeral(number.replaceFirst("I", ""));
        }
                return 0;
        }
}

/**
 * Checks that the string starts with digits, after an optional minus, and holds at most one period;
 * characters after the period are not checked.
 */
public static boolean isInteger(String s) {
        
        // Example: "12.5" and "12.ab" pass, because the digit test is skipped once a period is
        // seen. "-1" passes, "1.2.3" and "-" fail, and "." alone passes.
        if (s.isEmpty()) { return false; }
        boolean period = false;
        for (int i = 0; i < s.length(); i++) {
        	// A character fails only when it is not one of the ten digits or a period, is not a
        	// leading minus in a longer string, and no period has been seen yet.
        	if(!Character.toString(s.charAt(i)).equalsIgnoreCase("0") 
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("1")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("2")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("3")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("4")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("5")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("6")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("7")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("8")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("9")
        		&& !Character.toString(s.charAt(i)).equalsIgnoreCase(".")
        		&& !(i == 0 && s.charAt(i) == '-' && s.length() > 1)
        		&& !period) { return false; }
        	// A second period fails at any position, even though other characters after the first
        	// period are no longer checked.
        	if (Character.toString(s.charAt(i)).equalsIgnoreCase(".") && period) { return false; }
        	if (Character.toString(s.charAt(i)).equalsIgnoreCase(".") && !period) { period = true; }
        }
        return true;
}
/**
 * Checks only that every character is one of the seven numeral letters, in any order and either
 * case, so "IIM" and "xiv" pass. unnumeral matches only upper-case letters and gives 0 for "xiv".
 */
public static boolean isnumeral(String s) {
    
    if (s.isEmpty()) { return false; }
    for (int i = 0; i < s.length(); i++) {
    	if(!Character.toString(s.charAt(i)).equalsIgnoreCase("I")
    		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("V")
    		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("X")
    		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("L")
    		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("C")
    		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("D")
    		&& !Character.toString(s.charAt(i)).equalsIgnoreCase("M")) { return false; }
    }
    return true;
}

/**
 * Decodes String 's' into a boolean.
 * @param s - 'true', 'yes', 'yeah' and 't' are converted to true; anything else to false.
 */
public static boolean getBoolean(String s) {
        
        // Matching ignores case, so "YES" and "True" give true. Surrounding spaces are not
        // trimmed, so " yes" gives false.
        if(!(s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("yeah") || s.equalsIgnoreCase("t"))) { return false; }
        return true;

}

/**
 * Looks for a specified object within an array;
 */
public static boolean isInArray(String testObject, String[] array) {
        
        // Null or empty arguments give false before any scan. Matching is exact and case-sensitive
        // through equals, and the method returns at the first hit.
        if(array == null || array.length < 1 || testObject == null || testObject.length() < 1) { return false; }
        for (int i = 0; i < array.length; i++) {
                
                if (array[i].equals(testObject)) { return true; }
        }
                
        return false;
        
}
	
	/**
	 * Every color will start with an '@'. Same goes for effects.
	 */
	public static String colorJava(String s, boolean remove) {
				
		// Each tag is looked for in the original s, while the replacements build up in finalV. The
		// leading '@' keeps short tags from matching inside longer ones: "@RED" is not found in
		// "@DARK_RED". With remove true the tags are deleted instead. For example, "@REDHi@RESET"
		// becomes the RED escape string, then "Hi", then the RESET escape string.
		String finalV = s;
		for(ColorType ct: ColorType.values()) {
			if(s.contains("@" + ct.getOrgName())) {
				if(remove) {finalV = finalV.replaceAll("@" + ct.getOrgName(), ""); }
				else {finalV = finalV.replaceAll("@" + ct.getOrgName(), ct.getColor()); }
			}
		}
		for(EffectType et: EffectType.values()) {
			if(s.contains("@" + et.getOrgName())) {
				if(remove) {finalV = finalV.replaceAll("@" + et.getOrgName(), ""); }
				else {finalV = finalV.replace("@" + et.getOrgName(), et.getEffect()); }
			}
		}
		return finalV;
	}
	/**
	 * Every color will start with an '&'.
	 */
	public static String colorBukkit(String s) {
	
		// Bukkit turns each '&' that is followed by a valid colour or format code character into
		// its section-sign code, as in "&cHi". Any other '&' is left as it is.
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
