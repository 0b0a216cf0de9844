/*
 * Fixes the inherited proxy's type parameter to PatchBO and adds no behavior of its own.
 */
package com.renvatra.ui.dialogs.proxy;

import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.ui.panels.proxy.AbstractProxy;

public class SelectPatchProxy extends AbstractProxy<PatchBO>{

}
