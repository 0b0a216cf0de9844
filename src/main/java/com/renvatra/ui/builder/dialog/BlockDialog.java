package com.renvatra.ui.builder.dialog;

import javax.swing.JFrame;

/**
 * The Class BlockDialog.
 */
public class BlockDialog extends JFrame {
}
