/*
 * Keeps one websocket client alive inside a foreground service and, while it is open, periodically
 * reports the current navigation location over it. onStartCommand builds the client once, connects
 * it on a background thread, enters the foreground, starts GrayInnerService and takes a partial
 * wake lock. A Handler runs heartBeatRunnable once per heartbeat period. Each run reconnects a
 * client that is not open, rebuilds a null one, or sends an UP_LOCATION SocketBean as JSON.
 * Incoming messages are forwarded as an EventBus event, and bound components reach the instance
 * through WebSocketClientBinder.
 */
package com.evlavio.haodaoda.common.ws;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.ws.LocationBean;
import com.evlavio.haodaoda.common.bean.ws.SocketBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.state.SocketState;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;

import java.util.Map;

public class WebSocketHandlerService extends Service {

	/**
	 * Shared by the heartbeat, the connect threads and binder callers. closeConnect sets it to
	 * null, and the next heartbeat then rebuilds it.
	 */
	public WebSocketHandler client;
	private WebSocketClientBinder mBinder = new WebSocketClientBinder();
	/**
	 * Created on the thread that constructs the service; it schedules heartBeatRunnable.
	 */
	private Handler mHandler = new Handler();
	private static final int GRAY_SERVICE_ID = 13691;
	/**
	 * Partial wake lock held from the first start until onDestroy, so the CPU keeps running for
	 * the heartbeat.
	 */
	PowerManager.WakeLock wakeLock;

	/**
	 * The null check means the lock is created and acquired only on the first call, so repeated
	 * starts do not stack acquisitions.
	 */
	private void acquireWakeLock() {
		if (null == wakeLock) {
			PowerManager pm = (PowerManager)this.getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
					"PostLocationService");
			if (null != wakeLock) {
				wakeLock.acquire();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Does nothing when a client already exists, so repeated starts reuse the existing
		// connection.
		initSocketClient();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel chan = new NotificationChannel("com.primedu.cn", "Channel One", NotificationManager.IMPORTANCE_HIGH);
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.createNotificationChannel(chan);
			Notification notification = new Notification.Builder(this)
					.setChannelId("com.primedu.cn").build();
			notification.flags |= Notification.FLAG_NO_CLEAR;
			startForeground(GRAY_SERVICE_ID, notification);
		} else {
			startForeground(GRAY_SERVICE_ID, new Notification());
		}
		// 同一通知 id 的内部服务随即停止前台，带走常驻通知
		startService(new Intent(this, GrayInnerService.class));
		acquireWakeLock();
		// START_STICKY lets the system recreate the service after it is killed, and onStartCommand
		// then rebuilds the client.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (null != wakeLock) {
			wakeLock.release();
		}
		// Also cancels pending heartbeats, so nothing reschedules after the service is destroyed.
		closeConnect();
		super.onDestroy();
	}

	/**
	 * 初始化websocket连接 socketUrl是服务器地址
	 */
	private void initSocketClient() {
		if (client == null) {
			// Example: travel id 12 and vehicle id 7 give base + "?travelId=12&vehicleId=7".
			String mSocketUrl = com.evlavio.haodaoda.common.profile.ProfileManager.profile().getWsServiceBase() + "?travelId=" + AppCache.getTravelId() + "&vehicleId="
					+ AppCache.getVehicleId();
			client = new WebSocketHandler(mSocketUrl);
			//给WebSocketHandler设置回调，收到的消息通过EventBus发出
			client.setSocketIOCallBack(new WebSocketCallBack() {

				@Override
				public void onMessage(String message) {
					EventBusUtils.sendEvent("event_web_socket", message);
				}

				@Override
				public void onOpen() {
					if (client != null && client.getStatus() == ConnectStatus.Open) {
						// Sends an empty string as soon as the socket opens; sendMsg passes it on
						// without logging it.
						sendMsg("");
					}
				}

				@Override
				public void onConnectError(Throwable throwable) {
				}

				@Override
				public void onClose() {
				}
			});
			connect();
			// The first heartbeat runs one period after connecting; after that the runnable
			// reschedules itself.
			mHandler.postDelayed(heartBeatRunnable, AppCache.getHeartBeatRate(getApplicationContext()));
		}
	}

	/**
	 * 在子线程中连接socket
	 */
	private void connect() {
		// Keeps the connect call off the thread that called initSocketClient.
		new Thread() {
			@Override
			public void run() {
				// Read into a local so that a concurrent closeConnect setting the field to null
				// cannot cause a NullPointerException after the check.
				WebSocketHandler c = client;
				if (c != null) c.connect();
			}
		}.start();
	}

	/**
	 * Drops the message silently unless a client exists and reports Open. Empty messages are still
	 * sent but not logged.
	 */
	public void sendMsg(String msg) {
		if (client != null && client.getStatus() == ConnectStatus.Open) {
			if (!TextUtils.isEmpty(msg)) {
				Logger.e("发送的消息：" + msg);
			}
			client.send(msg);
		}
	}

	/**
	 * If close throws, the remaining steps are skipped, but the finally block still sets client to
	 * null.
	 */
	public void closeConnect() {
		try {
			if (client != null) {
				client.close();
				client.removeSocketIOCallBack();
			}
			if (mHandler != null) {
				mHandler.removeCallbacks(heartBeatRunnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client = null;
		}
	}

	/**
	 * Returned from onBind so a bound component can call sendMsg or closeConnect on this instance.
	 */
	public class WebSocketClientBinder extends Binder {

		public WebSocketHandlerService getService() {
			return WebSocketHandlerService.this;
		}
	}

	private Runnable heartBeatRunnable = new Runnable() {
		@Override
		public void run() {
			if (client != null) {
				if (client.getStatus() != ConnectStatus.Open) {
					// Reconnection is tried only while a travel id is cached.
					if (!TextUtils.isEmpty(AppCache.getTravelId())) {
						reconnectWs();
					} else {
						if (null != mHandler) mHandler.removeCallbacks(heartBeatRunnable);
					}
				} else {
					// 连接正常时上报导航位置
					Map<String, Object> navigationMsg = BaseApplication.i().getNavigationMsg();
					if (navigationMsg != null) {
						// Values are cast by key. A missing distance or time becomes "-1", and
						// nothing is sent when location is null.
						BNaviLocation location = (BNaviLocation)navigationMsg.get("location");
						String roadName = (String)navigationMsg.get("roadName");
						Object disObj = navigationMsg.get("distance");
						String distance = disObj != null ? disObj.toString() : "-1";
						Object timeObj = navigationMsg.get("time");
						String time = timeObj != null ? timeObj.toString() : "-1";
						// cuid is fixed at -1; the cached Baidu cuid is sent separately through
						// setBaiduCuid.
						int cuid = -1;
						String baiduCuid = AppCache.getBaiduCuid();
						SocketBean socketBean = new SocketBean();
						socketBean.setMsgType(SocketState.UP_LOCATION.getIndex());
						if (location != null) {
							LocationBean locationBean = new LocationBean(location.direction, location.latitude, location.longitude,
									location.time, location.speed, roadName, cuid, distance, time);
							locationBean.setBaiduCuid(baiduCuid);
							socketBean.setData(locationBean);
							sendMsg(JsonUtils.toJson(socketBean));
						}
					}
				}
			} else {
				// A null client, for example after closeConnect, is rebuilt here with a fresh URL
				// and callback.
				client = null;
				initSocketClient();
			}
			// Reposts itself after every run, whichever branch ran, so the loop continues until
			// closeConnect or onDestroy removes a pending post.
			mHandler.postDelayed(this, AppCache.getHeartBeatRate(getApplicationContext()));
		}
	};

	/**
	 * Calls reConnect on a new thread, reading client into a local for the same null-safety reason
	 * as connect.
	 */
	private void reconnectWs() {
		mHandler.removeCallbacks(heartBeatRunnable);
		new Thread() {
			@Override
			public void run() {
				Logger.e("开启重连");
				WebSocketHandler c = client;
				if (c != null) c.reConnect();
			}
		}.start();
	}

	/**
	 * Enters the foreground under the outer service's notification id, then leaves the foreground,
	 * removing that notification, and stops itself.
	 */
	public static class GrayInnerService extends Service {

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel chan = new NotificationChannel("com.primedu.cn", "Channel One", NotificationManager.IMPORTANCE_LOW);
				NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				manager.createNotificationChannel(chan);
				Notification notification = new Notification.Builder(this)
						.setChannelId("com.primedu.cn").build();
				notification.flags |= Notification.FLAG_NO_CLEAR;
				startForeground(GRAY_SERVICE_ID, notification);
			} else {
				startForeground(GRAY_SERVICE_ID, new Notification());
			}
			stopForeground(true);
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}

		@Override
		public void onCreate() {
			super.onCreate();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel chan = new NotificationChannel("com.primedu.cn", "Channel One", NotificationManager.IMPORTANCE_LOW);
				NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				manager.createNotificationChannel(chan);
				Notification notification = new Notification.Builder(this)
						.setChannelId("com.primedu.cn").build();
				notification.flags |= Notification.FLAG_NO_CLEAR;
				startForeground(GRAY_SERVICE_ID, notification);
			} else {
				startForeground(GRAY_SERVICE_ID, new Notification());
			}
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}
	}
}
