/*
 * Abstract base that adds nothing to IPatchNameDefinition; subclasses implement all three methods.
 */
package com.renvatra.synth;

public abstract class AbstractPatchNameDefinition implements IPatchNameDefinition{
}
