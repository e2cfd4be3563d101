// Stand-in for a Minecraft server: loads the plug-ins in plugins/ and hands them one player's commands.
package stubs;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] args) throws Exception {
		Map<String, JavaPlugin> commands = new HashMap<>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) { description = new Yaml().load(in); }
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
			plugin.init(new File("plugins", (String) description.get("name")));
			plugin.onEnable();
			// Only command names are registered; aliases listed in plugin.yml are ignored, unlike
			// Bukkit.
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) command, plugin);
		}
		Player player = new Player(Arrays.asList(args).contains("op"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			String name = words[0].replaceFirst("/", "");
			JavaPlugin plugin = words[0].startsWith("/") ? commands.get(name) : null;
			// Any player may teleport here, though on a real server /tp needs operator rights.
			if (words[0].equals("/tp") && words.length == 4)
				player.teleport(new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			else if (plugin != null)
				plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
			else
				System.out.println("Unknown command");
		}
	}
}
