/*
 * Keeps one current OkHttp WebSocket to a fixed url and mirrors its lifecycle in status. Each
 * listener callback first checks that its socket is the current one, so events from a socket
 * replaced by reConnect are ignored. send and close do nothing until connect has run. The callback
 * can be set or removed at any time; each use reads it once into a local.
 */
package com.evlavio.haodaoda.common.ws;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rxhttp.HttpSender;

/**
 * 基于 OkHttp WebSocket 的长连接，状态见 ConnectStatus，事件经 WebSocketCallBack 回调（OkHttp 线程）
 */
public class WebSocketHandler extends WebSocketListener {

	private final String url;
	private volatile WebSocket webSocket;
	private WebSocketCallBack callBack;
	private volatile ConnectStatus status = ConnectStatus.Closed;

	public WebSocketHandler(String url) {
		this.url = url;
	}

	public void connect() {
		status = ConnectStatus.Connecting;
		// Uses HttpSender's shared client. The call returns at once, and onOpen or onFailure
		// arrives later on an OkHttp thread.
		webSocket = HttpSender.getOkHttpClient().newWebSocket(new Request.Builder().url(url).build(), this);
	}

	public void reConnect() {
		if (webSocket != null) {
			// cancel drops the old socket without a close handshake; its late events fail the
			// identity checks below.
			webSocket.cancel();
		}
		connect();
	}

	public void send(String text) {
		if (webSocket != null) {
			webSocket.send(text);
		}
	}

	public void close() {
		if (webSocket != null) {
			status = ConnectStatus.Closing;
			// 1000 is the normal-closure code. status becomes Closed only when onClosed arrives.
			webSocket.close(1000, null);
		}
	}

	public ConnectStatus getStatus() {
		return status;
	}

	public void setSocketIOCallBack(WebSocketCallBack callBack) {
		this.callBack = callBack;
	}

	public void removeSocketIOCallBack() {
		callBack = null;
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		if (webSocket != this.webSocket) return;
		status = ConnectStatus.Open;
		WebSocketCallBack callBack = this.callBack;
		if (callBack != null) callBack.onOpen();
	}

	@Override
	public void onMessage(WebSocket webSocket, String text) {
		WebSocketCallBack callBack = this.callBack;
		if (webSocket == this.webSocket && callBack != null) callBack.onMessage(text);
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		if (webSocket != this.webSocket) return;
		status = ConnectStatus.Closing;
		// Sends the peer's close code back to finish the handshake, which leads to onClosed.
		webSocket.close(code, null);
	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason) {
		if (webSocket != this.webSocket) return;
		status = ConnectStatus.Closed;
		WebSocketCallBack callBack = this.callBack;
		if (callBack != null) callBack.onClose();
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {
		if (webSocket != this.webSocket) return;
		// Any failure, including a failed connect, leaves status at Canceled.
		status = ConnectStatus.Canceled;
		WebSocketCallBack callBack = this.callBack;
		if (callBack != null) callBack.onConnectError(t);
	}
}
