// Stand-in for Bukkit's PluginManager (see README.md): loads the plug-ins of every plugin.yml on the classpath,
// enables each after those in its depend list, and hands each event to every @EventHandler that takes it.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Reads classpath plugin.yml files rather than jars in folder, unlike Bukkit.
	 */
	public void loadPlugins(File folder) throws Exception {
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			try (InputStream stream = url.openStream()) {
				PluginDescriptionFile description = new PluginDescriptionFile(stream);
				JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
				plugins.put(description.getName(), plugin.load(description, new File(folder, description.getName())));
			}
		}
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			enablePlugin(plugin);
		}
	}

	private void enablePlugin(JavaPlugin plugin) {
		if (plugin == null || plugin.isEnabled()) {
			return;
		}
		for (String depend : plugin.getDescription().getDepend()) {
			// A missing dependency is skipped here; Bukkit refuses to load the plug-in.
			enablePlugin(plugins.get(depend));
		}
		plugin.enable();
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).isEnabled();
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Handler exceptions propagate; Bukkit logs them.
	 */
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
