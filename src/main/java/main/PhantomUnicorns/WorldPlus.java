/*
 * Plugin entry point and static helpers for world folders. onEnable sets configFileName, registers
 * WorldM for "world", and either writes a default configuration or parses it. Each line is read as
 * "worldName:x,z" or "worldName:x,y,z": worlds whose folder exists are loaded and their spawn
 * stored in spawnLocals, and a DupePlayerData line sets dupePlayerData. spawnPoints() repeats this
 * parse on each call, so it relies on onEnable having set configFileName first. The other helpers
 * load, unload, delete, copy and list worlds by name relative to the working directory.
 */
package main.PhantomUnicorns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import util.Grammar;
import util.Read;
import util.Write;

public class WorldPlus extends JavaPlugin implements Listener {
	/**
	 * Set from the DupePlayerData line; WorldM's dupe reads it to decide whether playerdata is
	 * copied.
	 */
	public static boolean dupePlayerData = false;
	public static String configFileName;
	/**
	 * Shared cache keyed by world name; parsing only adds or replaces entries.
	 */
	public static Map<String, Location> spawnLocals =  new HashMap<String, Location>();

	/**
	 * If the configuration is missing, it writes the defaults and returns a new empty map, not
	 * spawnLocals; otherwise it reloads listed worlds and returns the updated spawnLocals.
	 */
	public static Map<String, Location> spawnPoints() {// the key is the name of the world, the location is the world's spawn point
		if (!Read.exists(configFileName)) {
			Write.write(new String[]{
				"DupePlayerData:false",
				"exampleworld:x,y,z (x,z delete this if you don't want it or you have a world named exampleworld)"
			}, configFileName); return new HashMap<String, Location>();
		} for (int i = 1; i < Read.getLineAmount(configFileName); i++) {
			String wName = Read.getLine(configFileName, i).split(":")[0];
			double x = 0;
			double y = -1;
			double z = 0;
			// Lines whose name is not an existing directory are skipped, except DupePlayerData; a
			// line with no ":" value gives false.
			if (!new File(wName).exists() || !new File(wName).isDirectory()) {
				if (wName.equalsIgnoreCase("DupePlayerData")) {
					String[] parts = Read.getLine(configFileName, i).split(":");
					dupePlayerData = parts.length > 1 && Grammar.getBoolean(parts[1]);
				}
				continue;
			} loadWorld(wName);
			// Only parts that pass Grammar.isInteger are used, so "survival:100,abc" gives x=100
			// and z=0, with y left at -1 for the ground search.
			String[] cords = Read.getLine(configFileName, i).split(":")[1].split(",");
			if (cords.length == 2) {
				if (Grammar.isInteger(cords[0])) {
					x = Double.valueOf(cords[0]);
				} if (Grammar.isInteger(cords[1])) {
					z = Double.valueOf(cords[1]);
				}
			} else if (cords.length == 3) {
				if (Grammar.isInteger(cords[0])) {
					x = Double.valueOf(cords[0]);
				} if (Grammar.isInteger(cords[1])) {
					y = Double.valueOf(cords[1]);
				} if (Grammar.isInteger(cords[2])) {
					z = Double.valueOf(cords[2]);
				}
			} if (y == -1) {
				y = 256;
				Location tLocal = new Location(Bukkit.getWorld(wName), x, y, z);
				while (tLocal.getBlock().getType() == Material.AIR && tLocal.getY() > 0) {
					// Location.subtract changes the location in place and returns it, so the
					// reassignment keeps the same object.
					tLocal = tLocal.subtract(0,1,0);
				} y = tLocal.getY() + 1;
			} spawnLocals.put(wName, new Location(Bukkit.getWorld(wName), x, y, z));
		} return spawnLocals;
	}

	public void onEnable() {
		configFileName = getDataFolder().getAbsolutePath() + File.separator + "Configuration.txt";
		getCommand("world").setExecutor(new WorldM(this));
		// mkdir does nothing when the folder already exists.
		new File("plugins" + File.separator + this.getName()).mkdir();
		if (!Read.exists(configFileName)) {
			Write.write(new String[]{
				"DupePlayerData:false",
				"exampleworld:x,y,z (x,z delete this if you don't want it or you have a world named exampleworld)"
			}, configFileName);
		} else {
			for (int i = 1; i < Read.getLineAmount(configFileName); i++) {
				String wName = Read.getLine(configFileName, i).split(":")[0];
				double x = 0;
				double y = -1;
				double z = 0;
				if (new File(wName).exists() && new File(wName).isDirectory()) {
					loadWorld(wName);
					String[] cords = Read.getLine(configFileName, i).split(":")[1].split(",");
					if (cords.length == 2) {
						if (Grammar.isInteger(cords[0])) {
							x = Double.valueOf(cords[0]);
						} if (Grammar.isInteger(cords[1])) {
							z = Double.valueOf(cords[1]);
						}
					} else if (cords.length == 3) {
						if (Grammar.isInteger(cords[0])) {
							x = Double.valueOf(cords[0]);
						} if (Grammar.isInteger(cords[1])) {
							y = Double.valueOf(cords[1]);
						} if (Grammar.isInteger(cords[2])) {
							z = Double.valueOf(cords[2]);
						}
					} if (y == -1) {
						y = 256;
						Location tLocal = new Location(Bukkit.getWorld(wName), x, y, z);
						while (tLocal.getBlock().getType() == Material.AIR && tLocal.getY() > 0) {
							tLocal.subtract(0,1,0);
						} y = tLocal.getY();
					} spawnLocals.put(wName, new Location(Bukkit.getWorld(wName), x, y, z));
				} else if (wName.equalsIgnoreCase("DupePlayerData")) {
					String[] parts = Read.getLine(configFileName, i).split(":");
					dupePlayerData = parts.length > 1 && Grammar.getBoolean(parts[1]);
				}
			}
		}
	}

    /**
     * createWorld loads an existing world folder of that name or generates a new one; the world is
     * then looked up by name.
     */
    public static World loadWorld(String worldName) { 
        //prepare the creation of the world 
        WorldCreator worldCreater=new WorldCreator(worldName); 
 
        //create / load the world 
        Bukkit.getServer().createWorld(worldCreater); 
 
        //World exist now ? 
        return Bukkit.getWorld(worldName); 
    } 
    /**
     * It saves the world while unloading and returns false when no world of that name is loaded.
     */
    public static boolean unloadWorld(String worldName) { 
        boolean result=false; 
 
        if (Bukkit.getWorld(worldName)!=null) { 
 
            result=Bukkit.getServer().unloadWorld(Bukkit.getWorld(worldName),true); 
        } 
 
        return result; 
    } 
	/**
	 * Depth first: files are deleted, subdirectories are emptied by recursion, then the folder
	 * itself is deleted; only that last delete decides the result, which is false for a path that
	 * does not exist.
	 */
	public static boolean deleteWorld(String worldName) {
	    File path = new File(worldName);
	    if(path.exists()) {
	        for(File file : path.listFiles()) {
	            if(file.isDirectory())
	            	deleteWorld(worldName + File.separator + file.getName());
	            else
	                file.delete();
	        }
	    } return(path.delete());
	}
	/**
	 * Ignored names are matched against each entry's own name at every depth, and newLocation may
	 * end with or without a separator.
	 */
	public static void copyWorld(String worldName, String newLocation, String... ignore) {
    	ArrayList<String> ignored = new ArrayList<String>(Arrays.asList(ignore));
    	new File(newLocation).mkdirs();
    	for (File file : new File(worldName).listFiles()) {
    		if (!ignored.contains(file.getName())) {
    			if (file.isDirectory()) {
    				new File(newLocation + File.separator + file.getName()).mkdirs();
            		copyWorld(worldName + File.separator + file.getName(), newLocation + File.separator + file.getName() + File.separator, ignore);
    			} else {
            		try {
            			InputStream in  = new FileInputStream(file.getAbsolutePath());
            			OutputStream out = new FileOutputStream((newLocation.endsWith(File.separator)?newLocation + file.getName():newLocation + File.separator + file.getName()));
            			byte[] buffer = new byte[1024];
            			int read;
            			// read returns -1 at end of stream; the loop copies 1024-byte chunks until
            			// then.
            			while ((read = in.read(buffer)) > 0) {
            				out.write(buffer, 0, read);
            			} in.close();
            			out.close();
            		} catch(IOException e) {
            			e.printStackTrace();
            		}
    			}
    		}
    	}
	}
	/**
	 * Returns a fresh list of the names of currently loaded worlds, so callers see a snapshot.
	 */
	public static ArrayList<String> getWorldNames() {
		ArrayList<String> worldNames = new ArrayList<String>();
		for (World w : Bukkit.getWorlds())
			worldNames.add(w.getName());
		return worldNames;
	}
}
