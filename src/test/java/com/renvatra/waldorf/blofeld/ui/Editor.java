package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.facade.PluginFacade;
import com.renvatra.plugin.AbstractSysExPlugin;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Test helper: a fresh database for this JVM, and the standalone editor started the way main does.
 */
public final class Editor {

	private Editor() {
	}

	public static void freshDatabase() {
		try {
			System.setProperty("renvatra.db", Files.createTempDirectory("renvatra").resolve("renvatra").toString());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static AbstractSysExPlugin<?> start() throws Exception {
		freshDatabase();
		SwingUtilities.invokeAndWait(() -> {
			try {
				BlofeldUI.main(new String[0]);
			} catch (Throwable e) {
				throw new IllegalStateException(e);
			}
		});
		return PluginFacade.getInstance().getPluginUI();
	}

	public static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}
}
