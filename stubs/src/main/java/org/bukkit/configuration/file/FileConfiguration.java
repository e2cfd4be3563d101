// Stand-in for Bukkit's FileConfiguration: flat keys, kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.bukkit.Location;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * This ignores deep and keeps paths as flat keys; Bukkit splits paths at dots into nested
	 * sections.
	 */
	public Set<String> getKeys(boolean deep) { return values.keySet(); }

	public boolean contains(String path) { return values.containsKey(path); }

	public Object get(String path) { return values.get(path); }

	public void set(String path, Object value) {
		if (value == null) values.remove(path);
		else values.put(path, value);
	}

	public void load(File file) throws IOException {
		LoaderOptions options = new LoaderOptions();
		options.setTagInspector(tag -> tag.getClassName().equals(Location.class.getName()));
		try (Reader in = new FileReader(file)) {
			Map<String, Object> read = new Yaml(options).load(in);
			if (read != null) values.putAll(read);
		}
	}

	public void save(File file) throws IOException {
		try (Writer out = new FileWriter(file)) { new Yaml().dump(values, out); }
	}
}
