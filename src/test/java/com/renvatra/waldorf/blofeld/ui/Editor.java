package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.plugin.AbstractSysExPlugin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Test helper: a fresh database for this JVM, and the standalone editor started the way main does.
 */
public final class Editor {

	private Editor() {
	}

	public static void freshDatabase() {
		try {
			// Each call picks a new temporary directory, with the database named renvatra inside
			// it; the directory is left behind when the JVM ends.
			System.setProperty("renvatra.db", Files.createTempDirectory("renvatra").resolve("renvatra").toString());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static AbstractSysExPlugin<?> start() throws Exception {
		freshDatabase();
		return open();
	}

	/** Starts the editor on the database already chosen, e.g. one holding saved settings. */
	public static AbstractSysExPlugin<?> open() throws Exception {
		// main runs on the event thread, and invokeAndWait returns only after it has finished, so
		// getPluginUI below reads the finished editor. Errors from main reach the caller wrapped
		// in InvocationTargetException.
		SwingUtilities.invokeAndWait(() -> {
			try {
				BlofeldUI.main(new String[0]);
			} catch (Throwable e) {
				throw new IllegalStateException(e);
			}
		});
		return PluginFacade.getInstance().getPluginUI();
	}

	/**
	 * Waits until a showing window (e.g. a modal dialog the editor opened) is or holds a component of that type.
	 */
	public static <T extends Component> T waitFor(Class<T> type) throws Exception {
		List<T> found = new ArrayList<T>();
		// 600 polls 50 ms apart, so it gives up after about 30 seconds. The window list is read on
		// the event thread.
		for (int i = 0; i < 600 && found.isEmpty(); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window.isShowing()) {
						// The window itself comes before its descendants, so a matching window
						// wins over matching children.
						if (type.isInstance(window)) {
							found.add(type.cast(window));
						}
						found.addAll(find(window, type));
					}
				}
			});
		}
		if (found.isEmpty()) {
			throw new AssertionError("no " + type.getSimpleName() + " shown");
		}
		return found.get(0);
	}

	/** The control the editor shows for the GUI control of that name. */
	public static JPanel control(String name) {
		for (GuiBO gui : PluginFacade.getInstance().getPlugin().getPanels()) {
			for (GuiBlockBO block : gui.getBlocks()) {
				for (GuiControlBO control : block.getControls()) {
					if (name.equals(control.getName())) {
						// The first control of that name across panels and blocks wins; later ones
						// with the same name are never reached.
						return PluginFacade.getInstance().getGuiBuilder().getControl(control);
					}
				}
			}
		}
		throw new AssertionError("no control " + name);
	}

	/** A user's left click at (x, y): press, release, click, queued on the event thread. */
	public static void click(Component component, int x, int y) {
		// invokeLater returns before the events are handled, so a modal dialog opened by the click
		// does not block the caller; use waitFor to get it.
		SwingUtilities.invokeLater(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
				// Only the press carries the button-down mask; on release and click the button is
				// already up.
				int modifiers = id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
				component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/** A user's left-button drag down a column, from (x, fromY) to (x, toY), done on the event thread. */
	public static void drag(Component component, int x, int fromY, int toY) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// One MOUSE_DRAGGED event jumps straight to toY with no positions in between; a drag
			// event has no button and a click count of 0.
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, fromY, 1, false, MouseEvent.BUTTON1));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, toY, 0, false, MouseEvent.NOBUTTON));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, 0, 0, x, toY, 1, false, MouseEvent.BUTTON1));
		});
	}

	public static void click(Component component) {
		// Integer division: a width of 25 gives x = 12.
		click(component, component.getWidth() / 2, component.getHeight() / 2);
	}

	/**
	 * Depth-first, and the container itself is never included.
	 */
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
