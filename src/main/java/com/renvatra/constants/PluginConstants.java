/*
 * Holds fixed codes and a tree of node and attribute names for describing a plugin. Two enums
 * carry plugin and synth codes, and State lists release stages. Description nests classes so that
 * each level's names sit under the node they belong to, as in
 * Description.Plugin.Parameters.Parameter.CC.VALUE.
 */
package com.renvatra.constants;

public final class PluginConstants {

	/**
	 * Each code string equals its constant's name. Each plugin code is the matching synth code
	 * with SK_ in front.
	 */
	public enum PluginCode {
		SK_NOVATION_NOVA_II("SK_NOVATION_NOVA_II"), SK_WALDORF_BLOFELD("SK_WALDORF_BLOFELD"), SK_STUDIO_ELECTRONICS_ATCX("SK_STUDIO_ELECTRONICS_ATCX"), SK_CRUMAR_BIT99("SK_CRUMAR_BIT99");

		private final String code;

		public String getCode() {
			return code;
		}

		PluginCode(String code) {
			this.code = code;
		}
	}

	public enum SynthCode {
		NOVATION_NOVA_II("NOVATION_NOVA_II"), WALDORF_BLOFELD("WALDORF_BLOFELD"), STUDIO_ELECTRONICS_ATCX("STUDIO_ELECTRONICS_ATCX"), CRUMAR_BIT99("CRUMAR_BIT99");

		private final String code;

		public String getCode() {
			return code;
		}

		SynthCode(String code) {
			this.code = code;
		}
	}

	/**
	 * Release stage labels. The class is not final, so StateValues below can extend it and expose
	 * the same constants under Description.Plugin.
	 */
	public static class State {
		public static final String GA = "ga";
		public static final String RC = "rc";
		public static final String BETA = "beta";
		public static final String ALPHA = "alpha";
	}

	public static final class Description {

		public static final class Plugin {
			public static final String NODE = "plugin";
			public static final String NAME = "name";
			public static final String VERSION = "version";
			public static final String STATE = "state";

			/**
			 * Empty subclass: through the inherited static fields,
			 * Description.Plugin.StateValues.GA names the same value as State.GA.
			 */
			public static final class StateValues extends State {
			}

			public static final class Converters {
				public static final String NODE = "converters";

				public static final class Custom {
					public static final String NODE = "custom";
					public static final String NAME = "name";
					public static final String PATH = "path";
				}
			}

			public static final class Parameters {
				public static final String NODE = "parameters";

				public static final class Parameter {
					public static final String NODE = "parameter";
					public static final String NAME = "name";
					public static final String LABEL = "label";
					public static final String INDEX = "index";
					/**
					 * This attribute name is lowercase "cc", while the CC class below uses the
					 * uppercase node name "CC". The two strings differ.
					 */
					public static final String CC = "cc";

					public static final class CC {
						public static final String NODE = "CC";
						public static final String VALUE = "value";
						public static final String IN = "in";
						public static final String OUT = "out";
					}

					public static final class SysEx {
						public static final String NODE = "sysex";
						public static final String INDEX = "index";
						public static final String BYTES = "bytes";
					}

					/**
					 * Input's cc and sysex names reuse the same text as Parameter.CC and
					 * SysEx.NODE.
					 */
					public static final class Input {
						public static final String NODE = "input";
						public static final String CC = "cc";
						public static final String SYSEX = "sysex";
					}

					public static final class Output {
						public static final String NODE = "output";
						public static final String CONVERTER = "converter";
					}

					/**
					 * MIN, MAX and DEFAULT name a parameter's bounds and its initial value.
					 */
					public static final class Value {
						public static final String NODE = "value";
						public static final String MIN = "min";
						public static final String MAX = "max";
						public static final String DEFAULT = "default";
					}
				}
			}

			public static final class UI {
				public static final String NODE = "UI";
			}
		}
	}
}
