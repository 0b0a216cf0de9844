package com.renvatra.ui.library.controllers;

import com.renvatra.controllers.AbstractBankController;

/**
 * Delegate class to separate UI from controller
 */
public class BankController extends AbstractBankController{
}
