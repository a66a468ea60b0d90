/*
 * Listener for websocket events: messages, open, connection failure, close.
 */
package com.evlavio.haodaoda.common.ws;

/**
 * SocketIO的Call back
 */

public interface WebSocketCallBack {
	void onMessage(String message);

	void onOpen();

	void onConnectError(Throwable throwable);

	void onClose();
}
