/*
 * Empty model for the login host screen; it adds nothing to AppBaseModel.
 */
package com.ixmerex.mbstore.ui.login.model;

import com.ixmerex.mbstore.ui.login.contract.LoginContract;

public class LoginModel extends LoginContract.Model {
}
