/*
 * Declares no fields or methods and has no behavior.
 */
package com.renvatra.midi;

public class MidiBytes {
}
