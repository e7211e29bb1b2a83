/*
 * Reads text files by path, giving a line count, all lines, a single line, or whether the path
 * exists. Each method opens the file itself, so getRawText reads it twice and getLine three or
 * more times. Read failures give 0, an empty array or "".
 */
package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Read {

/**
 * The counter starts at 1 and also counts the final null read, so a two-line file gives 3 and an
 * empty file gives 1. Only a failure to open or read gives 0.
 */
public static int getLineAmount(String fileName) {
        
        try (BufferedReader bufferReader = new BufferedReader(new FileReader(fileName))) {
                
        String line = bufferReader.readLine();
        int where = 1;
        while(line != null) {
                
                line = bufferReader.readLine();
                where++;
                
        }
        return where;
        } catch (IOException e) { }
        return 0;
        
}

public static String[] getRawText(String fileName) {
        
        try (BufferedReader bufferReader = new BufferedReader(new FileReader(fileName))) {
                
                // The array is sized by getLineAmount, so it has one slot more than the file has
                // lines, and that last slot stays null.
                String[] lines = new String[(getLineAmount(fileName))];

                int where = 0;

        String line = bufferReader.readLine();

        while(line != null) {
        lines[where] = line;
        where++;          
        line = bufferReader.readLine();
        }

        return lines;
        } catch (Exception e) {
                return new String[0];
        }
}

public static boolean exists(String fileName) {
        try {
                File test = new File(fileName);
                if (!test.exists()) { return false; }
                return true;
        } catch (Exception e) {
                return false;
        }
}

public static String getLine(String fileName, int whichLine) {
        try {
                String[] lines = getRawText(fileName);
                // whichLine is 1-based. Values past the count are clamped to getLineAmount, and
                // zero or negative values end in the catch and give "".
                if (getLineAmount(fileName)<whichLine) { whichLine = getLineAmount(fileName); }        
                return lines[whichLine-1];
        }catch(Exception e) {
                return "";
        }
}
}
