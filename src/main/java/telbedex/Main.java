/*
 * Stores named warp locations as top-level keys in the plugin config and serves the /warp command
 * from them. onCommand turns away non-players and sends "warp" to warp(), which branches on
 * argument count. No arguments lists the stored keys. An operator with two arguments sets or
 * removes a warp. A single name is either help or reset for operators, or else a teleport lookup.
 * The config field must be refreshed by onEnable after any reload, so set and reset both call it.
 */
package telbedex;

import java.io.File;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public FileConfiguration config;
    void unknownCommand(Player player) {
        player.sendMessage(ChatColor.RED + "Unknown command. Type " + '"' + "/help" + '"' + " for help.");	                
	}

    /**
     * reloadConfig re-reads config.yml from disk, and getConfig then returns that fresh object, so
     * the cached field always follows this call.
     */
    public void onEnable() {
    	//CONFIG.YML
    	reloadConfig();
    	config = getConfig();
    }
    
    @Override
    public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args)   
    {
    if (!(sender instanceof Player)){
        sender.sendMessage(ChatColor.RED + "Only players can warp");
        return true;
    }
    Player player = (Player)sender;    
           
    // Command names other than "warp" reach the final return true and send nothing.
    switch (cmd.getName().toLowerCase()) { 
	    case "warp":
				return warp(player, args);
	    default:
	    	break;
	    }
    return true;
    }
        
        boolean help(Player p) {    	
        	p.sendMessage(ChatColor.YELLOW + "--------- " + ChatColor.WHITE + "Help: ServerSpawns Config" + ChatColor.YELLOW + " -------------");
        	p.sendMessage(ChatColor.GRAY + "Below is a list of all ServerSpawns config commands:");
        	p.sendMessage(ChatColor.GOLD + "/warp " + ChatColor.WHITE + "<" + ChatColor.RED + "set" + ChatColor.WHITE + ":" + ChatColor.RED + "remove"
        			+ ChatColor.WHITE + "> " + ChatColor.WHITE + "<" + ChatColor.RED + "warp name" + ChatColor.WHITE + ">");
        	p.sendMessage(ChatColor.GOLD+ "/warp " + ChatColor.WHITE + "<" + ChatColor.RED + "warp name" + ChatColor.WHITE + ">");
        	return true;
        }

    /**
     * Deleting the file before onEnable makes reloadConfig find nothing on disk, so every warp is
     * dropped.
     */
    boolean reset(Player p) {
	    	File configfile = new File(getDataFolder(), "config.yml");
	    	configfile.delete();
	    	onEnable();
	    	p.sendMessage(ChatColor.RED + "ServerWarps settings reset");
	    	return true;
	    }   

    boolean warp(Player p, String[] args) {
    if (args.length == 0){
    	// An empty key set means nothing has been set, or a reset has just happened.
    	Set<String> warps = config.getKeys(true);
    	if (warps.isEmpty()){
     	   p.sendMessage(ChatColor.RED + "No warps available");
            return true;
    	}
    	p.sendMessage(ChatColor.GOLD + "Available Warps");
    	for (int i=0; i<=warps.size()-1; i++){
    	   p.sendMessage(ChatColor.WHITE + "- " + ChatColor.RED + warps.toArray()[i].toString());
    	}
    	return true;
    }
    
    // Non-operators with two arguments skip this block and are handled by the single-name lookup
    // on args[0].
    if(p.isOp() && args.length == 2){
	    
    	    switch(args[0].toLowerCase()){
            case "remove":
                // Names are stored lowercased, so "/warp remove Spawn" removes the key "spawn".
                if (config.contains(args[1].toLowerCase())){
                    config.set(args[1].toLowerCase(), null);
                    saveConfig();
                    p.sendMessage(ChatColor.GOLD + "Warp " + ChatColor.RED + args[1] + ChatColor.GOLD + " has been " +  ChatColor.RED + "removed");
                    return true;
                }
                else{
            	    p.sendMessage(ChatColor.RED + "Warp does not exist");
                    return true;
                }            	

            case "set":
            	
            	// An existing key blocks overwriting, so moving a warp takes a remove and then a
            	// set.
            	if (config.contains(args[1].toLowerCase())){
                	p.sendMessage(ChatColor.RED + "This warp already exist");
    	        	return true;
            	}
            	config.set(args[1].toLowerCase(), p.getLocation());
            	saveConfig();
	        	// Saving first means the reload reads back the warp just written.
	        	onEnable();
                p.sendMessage(ChatColor.GOLD + "Warp " + '"' + ChatColor.RED + args[1] + ChatColor.GOLD +'"' + " has been created");
                return true;
    	}
        // Reached by an operator whose first of two arguments is neither set nor remove.
        p.sendMessage(ChatColor.WHITE + "Usage: " + ChatColor.GOLD + "/warp " + ChatColor.WHITE + "<" + ChatColor.RED + "set" + ChatColor.WHITE + ":" + ChatColor.RED + "remove"
                + ChatColor.WHITE + "> " + ChatColor.WHITE + "<" + ChatColor.RED + "warp name" + ChatColor.WHITE + ">");
        return true;
    }
    	
   	Set<String> warps = config.getKeys(true);
    	
    // non-operators asking for "help" fall through to a normal warp lookup
    if (args[0].equalsIgnoreCase("help") && p.isOp()){
        return help(p);
    }
    if (args[0].equalsIgnoreCase("reset") && p.isOp()){
        return reset(p);
    }

    // Lowercasing matches how set stored the key, so "/warp SPAWN" finds "spawn".
    if(warps.contains(args[0].toLowerCase())){
        // The cast assumes the value under this key is the Location that set stored.
        Location loc = (Location) config.get(args[0].toLowerCase());
        p.teleport(loc);
    	p.sendMessage(ChatColor.GOLD + "Warped to "  + ChatColor.RED + args[0]);
       	  return true;
    }
    	
    p.sendMessage(ChatColor.RED + "This warp does not exist");
    return true;
    }    
}
