/*
 * Presenter for the login host screen, with no behaviour beyond BasePresenter.
 */
package com.ixmerex.mbstore.ui.login.presenter;

import com.ixmerex.mbstore.ui.login.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {
}
