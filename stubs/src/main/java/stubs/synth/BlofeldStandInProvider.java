/*
 * Stand-in for a Waldorf Blofeld plugged in over USB: a Java Sound device
 * provider (registered in META-INF/services) that lists the synth's MIDI input
 * and output ports as two devices with the same name. What the stand-in answers
 * is in BlofeldStandIn; it is not a synth and makes no sound.
 */
package stubs.synth;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class BlofeldStandInProvider extends MidiDeviceProvider {

	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] {
			BlofeldStandIn.INPUT.getDeviceInfo(),
			BlofeldStandIn.OUTPUT.getDeviceInfo()
		};
	}

	@Override
	public MidiDevice getDevice(MidiDevice.Info info) {
		// MidiDevice.Info compares by identity, and Java Sound may create a new
		// provider for each lookup: the two devices are shared, static ones.
		if (info == BlofeldStandIn.INPUT.getDeviceInfo()) {
			return BlofeldStandIn.INPUT;
		}
		if (info == BlofeldStandIn.OUTPUT.getDeviceInfo()) {
			return BlofeldStandIn.OUTPUT;
		}
		throw new IllegalArgumentException("not a Blofeld stand-in device: " + info);
	}
}
