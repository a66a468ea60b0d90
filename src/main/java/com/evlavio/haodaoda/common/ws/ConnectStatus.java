/*
 * Connection lifecycle states; only Open lets the service send.
 */
package com.evlavio.haodaoda.common.ws;

/**
 * 当前状态
 */
public enum ConnectStatus {
	Connecting,
	Open,
	Closing,
	Closed,
	Canceled,
}
