package com.ixmerex.mbstore.event;

/**
 * 订单状态改变事件
 */
public class OrderChangedEvent {
}
