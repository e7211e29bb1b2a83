package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.regex.Pattern;

public class Write {

public static boolean write(String[] lines, String fileName) {
        
        // Creates or truncates the file. Null or empty lines leave it empty and still return true.
        try(BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName)))) {
        	if (lines != null && lines.length > 0) {
        		int i = 0;
        		while (i < lines.length) {
        			// Empty strings still get a newline below, while null entries write nothing
        			// and add no newline. {"a", "", "b"} gives "a\n\nb", and {"a", "b", null}
        			// gives "a\nb\n".
        			if (lines[i] != null && lines[i].length() > 0) {
        				writer.write(lines[i]);
        			}
        			if (lines[i] != null && i != lines.length - 1) {
        				writer.newLine();
        			}
        			
        			i++;
        		}
        	}
        	
			writer.close();
			return true;
        } catch (FileNotFoundException e) {
                return false;
                }
        catch (IOException e) {
                return false;
        }
}

/**
 * Adds a line to the bottom of the file.
 * @param line - The line to be added
 */
public static boolean addLine(String line, String fileName) {	
	// getLineAmount is lines + 1 and getRawText ends in null, so a file "a","b" becomes {a, b,
	// null, line}, written as "a\nb\nline". A missing file gives an array of one, so the file is
	// created holding only line.
	String[] lines = new String[Read.getLineAmount(fileName) + 1];
		// The file is read again twice on every pass of this loop.
		for (int i = 0; i < Read.getLineAmount(fileName); i++) {
			lines[i] = Read.getRawText(fileName)[i];
		}
		lines[lines.length - 1] = line;
		
		return write(lines, fileName);
}
/**
 * Adds additional lines to bottom of the file.
 * This function only accepts a string array
 * @param moreLines - The lines to be added
 */
public static boolean addLines(String[] moreLines, String fileName) {
	// Same layout as addLine: the null sits at slot getLineAmount-1 and moreLines follow it.
	// moreLines must be non-null.
	String[] lines = new String[Read.getLineAmount(fileName) + moreLines.length];
	
	for (int i = 0; i < Read.getLineAmount(fileName); i++) {
		lines[i] = Read.getRawText(fileName)[i];
	}
	for (int i = 0; i < moreLines.length; i++) {
		lines[i + Read.getLineAmount(fileName)] = moreLines[i];
	}
	
	return write(lines, fileName);
} 
/** 
 * Copy each file to designated directory.
 */
public static void copyPaste(String toCopy, String whereTo) {
	// Paths are split and joined on File.separator. mkdir creates only the last directory of whereTo.
	File file = new File(toCopy + File.separator);
	new File(whereTo + File.separator).mkdir();
	
	if (file.isFile()) {
		// Splitting and joining again drops trailing separators before the file name is added:
		// whereTo "out/" with toCopy "src/a.txt" gives "out/a.txt".
		String[] paths = whereTo.split(Pattern.quote(File.separator));
		String newP = paths[0];
		
		for (int i = 1; i < paths.length; i++) {
			newP += File.separator + paths[i];
		}
		newP += File.separator + toCopy.split(Pattern.quote(File.separator))[toCopy.split(Pattern.quote(File.separator)).length - 1];
		System.out.println(newP);
		copy(toCopy, newP);
		return;
	} else if (file.isDirectory()) {
		for (File files: file.listFiles()) {
			// Each child goes under whereTo plus this directory's name, so the tree is kept one
			// level down.
			copyPaste(toCopy + File.separator + files.getName(), whereTo + File.separator + file.getName());
		}
		return;
	}
}
/**
 * Copies a single file to whereTo, then writes it again under whereTo
 * with its last extension replaced by newExtention.
 */
public static void copyPasteSingle(String toCopy, String whereTo, String newExtention) {
	File file = new File(toCopy);
	new File(whereTo).getAbsoluteFile().getParentFile().mkdir();
	
	if (file.isFile()) {
		copy(toCopy, whereTo);
		// newExtention is appended without a dot, so it should carry its own: whereTo "out\\a.txt"
		// with ".bak" gives "out\\a.bak". Text after the last dot is dropped. With no dot at all,
		// newExtention is added to the whole path.
		String[] filePath = whereTo.split("\\.");
		String fileName = filePath[0];
		for (int i = 1; i < filePath.length - 1; i++) {
			fileName += "." + filePath[i];
		} 
		fileName += newExtention;
		copy(toCopy, fileName);
		return;
	}
}
/**
 * Copies the file's bytes as they are, replacing whereTo if it exists.
 */
private static void copy(String toCopy, String whereTo) {
	try {
		Files.copy(Paths.get(toCopy), Paths.get(whereTo), StandardCopyOption.REPLACE_EXISTING);
	} catch (IOException e) { }
}
}
