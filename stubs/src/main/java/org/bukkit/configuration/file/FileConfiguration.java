// Stand-in for Bukkit's FileConfiguration (see README.md): values under dotted paths, saved as YAML with a header.
// Keys read back are strings, as Bukkit's are. options() is the configuration itself here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;

	private FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public static FileConfiguration load(File file) {
		Object yaml = null;
		if (file.exists()) {
			try (InputStream stream = new FileInputStream(file)) {
				yaml = withStringKeys(new Yaml().load(stream));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new FileConfiguration(yaml instanceof Map ? (Map<String, Object>) yaml : new LinkedHashMap<>());
	}

	private static Object withStringKeys(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> map = new LinkedHashMap<>();
		((Map<?, ?>) value).forEach((key, nested) -> map.put(String.valueOf(key), withStringKeys(nested)));
		return map;
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n\n";
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), (text + new Yaml(options).dump(values)).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach((path, value) -> {
				if (!contains(path)) {
					set(path, value);
				}
			});
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Reads only stored values in this stub; Bukkit's get falls back to added defaults, which here
	 * count only after copyDefaults copies them.
	 */
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean ? (Boolean) get(path) : def;
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		// Returns the stored list uncopied and unchecked; Bukkit's builds a new list, turning
		// numbers and other simple values into strings.
		return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>();
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		return get(path) instanceof Map ? new FileConfiguration((Map<String, Object>) get(path)) : null;
	}

	/**
	 * Ignores deep and gives only top-level keys; with deep true, Bukkit's also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}
}
