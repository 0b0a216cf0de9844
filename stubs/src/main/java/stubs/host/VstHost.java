/*
 * Stand-in for a VST host loading a jVSTwRapper plug-in: like jVSTwRapper's
 * loader it creates the plug-in class and the editor class named on the
 * command line (as its ini file names them), shows the editor, lists the
 * parameters and applies one value, printing what the plug-in answers.
 *
 * Usage: VstHost <plug-in class> <editor class> [<parameter index> <value 0..1>]
 * Closing the editor window quits it.
 */
package stubs.host;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import jvst.wrapper.VSTPluginAdapter;
import jvst.wrapper.VSTPluginGUIAdapter;
import jvst.wrapper.gui.VSTPluginGUIRunner;

public final class VstHost {

	/** The native wrapper's handle; the plug-in only passes it on. */
	private static final long WRAPPER_HANDLE = 1L;

	private VstHost() {
	}

	public static void main(String[] args) throws Throwable {
		if (args.length != 2 && args.length != 4) {
			System.err.println("usage: VstHost <plug-in class> <editor class> [<parameter index> <value 0..1>]");
			System.exit(2);
		}
		try {
			run(args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static void run(String[] args) throws Exception {
		Constructor<? extends VSTPluginAdapter> pluginConstructor = Class.forName(args[0])
			.asSubclass(VSTPluginAdapter.class).getConstructor(long.class);
		Constructor<? extends VSTPluginGUIAdapter> editorConstructor = Class.forName(args[1])
			.asSubclass(VSTPluginGUIAdapter.class).getConstructor(VSTPluginGUIRunner.class, VSTPluginAdapter.class);

		VSTPluginAdapter plugin = pluginConstructor.newInstance(WRAPPER_HANDLE);

		VSTPluginGUIAdapter[] editor = new VSTPluginGUIAdapter[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				editor[0] = editorConstructor.newInstance(new VSTPluginGUIRunner(), plugin);
				editor[0].pack();
				editor[0].setLocationRelativeTo(null);
				// closing the editor window quits this host
				editor[0].addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
				editor[0].setVisible(true);
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}

		System.out.println("product: " + plugin.getProductString());
		System.out.println("vendor: " + plugin.getVendorString());
		int count = plugin.getNumParams();
		System.out.println("parameters: " + count);
		for (int i = 0; i < count; i++) {
			System.out.println(i + "\t" + plugin.getParameterName(i) + "\t" + plugin.getParameterLabel(i)
				+ "\t" + plugin.getParameterDisplay(i));
		}

		if (args.length == 4) {
			int index = Integer.parseInt(args[2]);
			float value = Float.parseFloat(args[3]);
			if (index < 0 || index >= count || value < 0f || value > 1f) {
				throw new IllegalArgumentException("parameter index must be 0.." + (count - 1)
					+ " and value 0..1, got " + index + " and " + value);
			}
			plugin.setParameter(index, value);
			System.out.println("setParameter(" + index + ", " + value + "): " + plugin.getParameterName(index)
				+ " = " + plugin.getParameterDisplay(index));
		}
	}
}
