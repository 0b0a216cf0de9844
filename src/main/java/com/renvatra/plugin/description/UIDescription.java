package com.renvatra.plugin.description;

/**
 * Empty type with no members, held by PluginDescription as its ui value.
 */
public class UIDescription {
}
