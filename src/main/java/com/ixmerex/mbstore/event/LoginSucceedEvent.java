package com.ixmerex.mbstore.event;

/**
 * 登录/注册成功事件
 */
public class LoginSucceedEvent {
}
